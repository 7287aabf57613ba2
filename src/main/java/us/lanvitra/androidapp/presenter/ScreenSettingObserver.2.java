package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.FilterRequestModel;
import us.lanvitra.androidapp.model.ScreenSettingModel;

/**
 * Shows the loaded screen settings together with a FilterRequestModel built from them.
 */
class ScreenSettingObserver implements c.a.l<ScreenSettingModel> {
    final ScreenSettingPresenter presenter;

    ScreenSettingObserver(ScreenSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }

    @Override
    public void onNext(ScreenSettingModel screenSettingModel) {
        // Only status 200 builds the request model. Any other status sends nothing to the view.
        if (screenSettingModel.get_status() == 200) {
            // Convert the loaded settings into a filter request through a JSON round trip
            b.c.b.p gson = new b.c.b.p();
            FilterRequestModel requestModel = gson.a(gson.a(screenSettingModel), FilterRequestModel.class);

            // The view receives both the loaded model and the converted request.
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
