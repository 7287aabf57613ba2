package us.lanvitra.androidapp.presenter;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import us.lanvitra.androidapp.model.FilterSettingModel;

/**
 * Its subscription is not added to any disposables container, unlike the observers of the other
 * presenters here.
 */
class FilterSettingObserver2 implements Observer<Object> {
    final StockScreenPresenter presenter;

    FilterSettingObserver2(StockScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
        Gson gson = new Gson();
        // replace changes every "data" in the text, keys and values alike. {"data":[…]} becomes
        // {"settings":[…]}, so the list lands in the settings field.
        String json = gson.toJson(value).replace("data", "settings");
        FilterSettingModel filterSetting = gson.fromJson(json, FilterSettingModel.class);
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
