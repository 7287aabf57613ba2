package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

/**
 * Last stage of StockDetailPresenter2.fetchStockDetail. The chart data arrives as its toString
 * text through showEmpty.
 */
class StockDetailResultObserver implements c.a.l<b.c.b.x> {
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
    public void onNext(b.c.b.x result) {
        this.presenter.view.showEmpty(result.toString());
    }

    @Override
    public void onSubscribe(b_2 disposable) {
        this.presenter.disposables.b(disposable);
    }
}
