/*
 * Observer for StockQuotePresenter.fetchStockQuote: shows the price through the view only when the
 * status is 200, shows the error message on failure, and adds its subscription to the presenter's
 * composite, so disposeAll can cancel an unfinished request.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.StockPriceModel;

class StockQuotePriceObserver implements Observer<StockPriceModel> {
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
    public void onSubscribe(Disposable disposable) {
        this.presenter.disposables.add(disposable);
    }
}
