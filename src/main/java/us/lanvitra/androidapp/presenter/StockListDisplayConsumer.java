package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

import us.lanvitra.androidapp.model.StockList;

/**
 * Shows each StockList on a ListScreenPresenter's view. Status 200 passes the data, getTotal and
 * getTotal1 to showStockList in that order, and other statuses show "unknown error".
 */
class StockListDisplayConsumer implements Consumer<StockList>  {
    final ListScreenPresenter presenter;

    StockListDisplayConsumer(ListScreenPresenter presenter1) {
        this.presenter = presenter1;
    }

    @Override
    public void accept(StockList stockList) {
        if (stockList.get_status() == 200) {
            presenter.view.showStockList(stockList.getData(), stockList.getTotal(), stockList.getTotal1());
        } else {
            presenter.view.showError("unknown error");
        }
    }
}
