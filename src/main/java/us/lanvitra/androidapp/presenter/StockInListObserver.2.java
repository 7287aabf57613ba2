package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.StockInListModel;

/**
 * Shows the stock-in-list data only for status 200. Any other status is dropped and the view gets
 * no message.
 */
class StockInListObserver implements c.a.l<StockInListModel> {

    final StockPresenter presenter;

    StockInListObserver(StockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(StockInListModel stockInListModel) {
        if (stockInListModel.get_status() == 200) {
            presenter.view.showStockInList(stockInListModel.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        // getMessage() may return null, and it reaches the view unchanged.
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }

    @Override
    public void onComplete() {

    }
}
