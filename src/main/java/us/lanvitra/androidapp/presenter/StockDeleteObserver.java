package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.MSApplication;
import us.lanvitra.androidapp.model.BaseModel;

class StockDeleteObserver implements c.a.l<BaseModel> {
    final StockPresenter presenter;

    StockDeleteObserver(StockPresenter presenter) {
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
     * Only status 200 counts as success; the error code is ignored. The messages come from raw
     * string resource ids.
     */
    @Override
    public void onNext(BaseModel accountModel) {
        if (accountModel.get_status() == 200) {
            presenter.view.showSuccess(MSApplication.getInstance().getString(2131624131));
        } else {
            presenter.view.showError(MSApplication.getInstance().getString(2131624129));
        }
    }

    @Override
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }
}
