/*
 * Receives ScreenSettingModel replies for a ScreenSettingPresenter and adds the subscription to
 * that presenter's disposables. On status 200 it gives the view both the loaded settings and a
 * FilterRequestModel built from them; failures show the throwable's message.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import com.google.gson.Gson;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.FilterRequestModel;
import us.lanvitra.androidapp.model.ScreenSettingModel;

class ScreenSettingObserver2 implements Observer<ScreenSettingModel> {
    final ScreenSettingPresenter presenter;

    ScreenSettingObserver2(ScreenSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(ScreenSettingModel screenSettingModel) {
        if (screenSettingModel.get_status() == 200) {
            // Convert the loaded settings into a filter request through a JSON round trip
            Gson gson = new Gson();
            // Only fields whose JSON names match between the two models are copied; any others
            // keep the values FilterRequestModel gets when Gson creates it.
            FilterRequestModel requestModel = gson.fromJson(gson.toJson(screenSettingModel), FilterRequestModel.class);

            presenter.view.showScreenSettings(screenSettingModel, requestModel);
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
