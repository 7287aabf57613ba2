/*
 * Handles each stock list reply as a side effect in a StockScreenPresenter chain. Status 200 sends
 * the data, both totals, the description and the sort to the view, and any other status shows
 * "unknown error".
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

import us.lanvitra.androidapp.model.StockList;

class StockListConsumer2 implements Consumer<StockList> {
    final StockScreenPresenter presenter;

    StockListConsumer2(StockScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(StockList stockList) {
        if (stockList.get_status() == 200) {
            presenter.view.showStockPicks(stockList.getData(), stockList.getTotal(), stockList.getTotal1(), stockList.getDescription(), stockList.getSort());
        } else {
            presenter.view.showError("unknown error");
        }
    }
}
