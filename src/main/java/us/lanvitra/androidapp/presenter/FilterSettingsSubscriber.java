package us.lanvitra.androidapp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import us.lanvitra.androidapp.model.FilterSettingModel;

/**
 * Its subscription goes to the presenter's disposables, like the observers of the other presenters
 * here, so disposeAll stops the chain.
 */
class FilterSettingsSubscriber implements Observer<Object> {
    final StockScreenPresenter presenter;

    FilterSettingsSubscriber(StockScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(Object value) {
        Gson gson = new Gson();
        // The top-level "data" key is renamed. {"data":[…]} becomes
        // {"settings":[…]}, so the list lands in the settings field.
        JsonElement setting = gson.toJsonTree(value);
        if (setting.isJsonObject() && setting.getAsJsonObject().has("data")) {
            JsonObject object = setting.getAsJsonObject();
            object.add("settings", object.remove("data"));
        }
        FilterSettingModel filterSetting = gson.fromJson(setting, FilterSettingModel.class);
        if (filterSetting.get_status() == 200) {
            presenter.view.showFilter(filterSetting.getSettings());
        } else {
            presenter.view.showError("unknown error");
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
