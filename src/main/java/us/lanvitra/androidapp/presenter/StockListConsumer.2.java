package us.lanvitra.androidapp.presenter;

import c.a.d.d_2;

import us.lanvitra.androidapp.model.StockList;

class StockListConsumer implements d_2<StockList> {

    final StockListPresenter presenter;

    StockListConsumer(StockListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Passes the screener result to the view without any status check.
     */
    @Override
    public void accept(StockList s) {
        presenter.view.showStockList(s);
    }
}
