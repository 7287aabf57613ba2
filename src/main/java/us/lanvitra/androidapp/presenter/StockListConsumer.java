package us.lanvitra.androidapp.presenter;

import c.a.d.d_2;

import us.lanvitra.androidapp.model.StockList;

class StockListConsumer implements d_2<StockList> {
    final StockListPresenter presenter;

    StockListConsumer(StockListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Forwards every list, whatever its status, to the view.
     */
    @Override
    public void accept(StockList stockList) {
        presenter.view.onStockListLoaded(stockList);
    }
}
