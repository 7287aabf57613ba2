package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.StockPriceModel;

/**
 * Price handler for StockQuotePresenter.fetchStockQuote. Non-200 results show nothing, and errors
 * show their message.
 */
class StockQuotePriceObserver implements c.a.l<StockPriceModel> {
    final StockQuotePresenter presenter;

    StockQuotePriceObserver(StockQuotePresenter stockQuotePresenter) {
        this.presenter = stockQuotePresenter;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.showError(e.getMessage());
    }

    @Override
    public void onNext(StockPriceModel stockPriceModel) {
        if (stockPriceModel.get_status() == 200) {
            this.presenter.view.showStockPrice(stockPriceModel);
        }
    }

    @Override
    public void onSubscribe(b_2 disposable) {
        // Throws on the null field unless createDisposables ran first.
        this.presenter.disposables.b(disposable);
    }
}
