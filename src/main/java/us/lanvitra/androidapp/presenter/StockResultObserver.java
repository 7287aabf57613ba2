package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

/**
 * Final observer of StockPresenter2.fetchStockDetail. The chart data result is shown through
 * showEmpty as its toString text.
 */
class StockResultObserver implements c.a.l<b.c.b.x> {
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
    public void onNext(b.c.b.x result) {
        this.presenter.view.showEmpty(result.toString());
    }

    @Override
    public void onSubscribe(b_2 disposable) {
        this.presenter.disposables.b(disposable);
    }
}
