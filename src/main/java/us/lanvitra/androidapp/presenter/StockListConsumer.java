/*
 * Consumer for StockListPresenter that forwards every StockList it receives to view.showStockList,
 * with no status check, so failed replies reach the view too.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

import us.lanvitra.androidapp.model.StockList;

class StockListConsumer implements Consumer<StockList> {
    final StockListPresenter presenter;

    StockListConsumer(StockListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(StockList stockList) {
        presenter.view.showStockList(stockList);
    }
}
