/*
 * Gets the chart-pattern JsonObject from StockPresenter2.fetchStockDetail and shows its toString
 * through showEmpty without checking any status. Errors from either chained request reach onError,
 * and the subscription joins the presenter's composite.
 */
package us.lanvitra.androidapp.presenter;

import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class StockResultObserver implements Observer<JsonObject> {
    final StockPresenter2 presenter;

    StockResultObserver(StockPresenter2 stockPresenter2) {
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
    public void onNext(JsonObject result) {
        this.presenter.view.showEmpty(result.toString());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.disposables.add(disposable);
    }
}
