/*
 * Completes StockPresenter2.fetchStockPrice: a StockPriceModel with status 200 goes to the view's
 * showStockPrice, any other status is ignored, and a stream error shows its message. Subscribing
 * adds the Disposable to the presenter's composite, which createDisposables must have built.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.StockPriceModel;

class StockPriceObserver implements Observer<StockPriceModel> {
    final StockPresenter2 presenter;

    StockPriceObserver(StockPresenter2 stockPresenter2) {
        this.presenter = stockPresenter2;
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
