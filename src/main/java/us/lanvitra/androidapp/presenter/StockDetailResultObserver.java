/*
 * Receives the chart-pattern JSON at the end of StockDetailPresenter2.fetchStockDetail and passes
 * its string form to the view's showEmpty; no status is checked. A failure in either chained
 * request reaches onError and shows its message.
 */
package us.lanvitra.androidapp.presenter;

import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class StockDetailResultObserver implements Observer<JsonObject> {
    final StockDetailPresenter2 presenter;

    StockDetailResultObserver(StockDetailPresenter2 stockDetailPresenter2) {
        this.presenter = stockDetailPresenter2;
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
