package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.BaseModel;

/**
 * Handles the reply to StockDetailPresenter.addStockDetail. A 200 status calls showLoading, and
 * other statuses leave the view untouched.
 */
class ActionDoneObserver implements c.a.l<BaseModel> {

    final StockDetailPresenter presenter;

    ActionDoneObserver(StockDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }

    @Override
    public void onNext(BaseModel baseModel) {
        if (baseModel.get_status() == 200) {
            presenter.view.showLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
