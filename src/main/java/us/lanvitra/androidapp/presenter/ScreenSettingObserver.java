package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.FilterRequestModel;
import us.lanvitra.androidapp.model.ScreenSettingModel;

class ScreenSettingObserver implements c.a.l<ScreenSettingModel> {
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

    /**
     * The view receives both the raw model and a FilterRequestModel derived from it. Non-200
     * responses are dropped silently.
     */
    @Override
    public void onNext(ScreenSettingModel screenSettingModel) {
        if (screenSettingModel.get_status() == 200) {
            b.c.b.p gson = new b.c.b.p();
            String json = gson.a(screenSettingModel);
            FilterRequestModel model = gson.a(json, FilterRequestModel.class);
            presenter.view.showScreenSettings(screenSettingModel, model);
        }
    }

    @Override
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }
}
