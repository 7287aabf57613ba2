/*
 * Shows a StockPriceModel from StockDetailPresenter2.fetchStockPrice on the view when its status
 * is 200 and otherwise drops it. Errors surface their message. onSubscribe adds to the presenter's
 * composite, so disposeAll cancels a pending request.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.StockPriceModel;

class StockDetailPriceObserver implements Observer<StockPriceModel> {
    final StockDetailPresenter2 presenter;

    StockDetailPriceObserver(StockDetailPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.disposables.add(disposable);
    }

    @Override
    public void onNext(StockPriceModel stockPriceModel) {
        if (stockPriceModel.get_status() == 200) {
            this.presenter.view.showStockPrice(stockPriceModel);
        }
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.showError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
