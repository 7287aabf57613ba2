package us.lanvitra.androidapp.presenter;

import c.a.d.d_2;

import us.lanvitra.androidapp.model.StockList;

class StockListConsumer3 implements d_2<StockList> {
    final ListScreenPresenter presenter;

    StockListConsumer3(ListScreenPresenter presenter1) {
        this.presenter = presenter1;
    }

    @Override
    public void accept(StockList stockList) {
        // Only status 200 shows stocks, passing both getTotal and getTotal1. Anything else shows
        // "unknown error".
        if (stockList.get_status() == 200) {
            presenter.view.showStockList(stockList.getData(), stockList.getTotal(), stockList.getTotal1());
        } else {
            presenter.view.showError("unknown error");
        }
    }
}
