package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.BaseModel;

/**
 * Handles the reply to StockDetailPresenter.updateStockDetail. A 200 status hides the loading
 * indicator, and other statuses leave the view untouched.
 */
class ResetObserver  implements c.a.l<BaseModel> {

    final StockDetailPresenter presenter;

    ResetObserver(StockDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }

    @Override
    public void onNext(BaseModel baseModel) {
        if (baseModel.get_status() == 200) {
            presenter.view.hideLoading();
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
