/*
 * Observer for OrderPresenter.loadScreenSetting. On status 200 it copies the reply into a
 * FilterRequestModel and passes both objects to view.showScreenSettings. Failures show the
 * exception message, and other statuses make no view call.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import com.google.gson.Gson;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.FilterRequestModel;
import us.lanvitra.androidapp.model.ScreenSettingModel;

class ScreenSettingObserver implements Observer<ScreenSettingModel> {
    final OrderPresenter presenter;

    ScreenSettingObserver(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onNext(ScreenSettingModel screenSettingModel) {
        if (screenSettingModel.get_status() == 200) {
            Gson gson = new Gson();
            // Gson round trip copies fields whose JSON names match into a new FilterRequestModel;
            // fields it lacks are dropped, and fields absent from the JSON keep the value the new
            // object starts with. A new Gson is built on every reply.
            String json = gson.toJson(screenSettingModel);
            FilterRequestModel model = gson.fromJson(json, FilterRequestModel.class);
            presenter.view.showScreenSettings(screenSettingModel, model);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }
}
