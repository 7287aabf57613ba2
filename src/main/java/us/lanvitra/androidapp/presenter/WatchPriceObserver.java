package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.StockPriceModel;

class WatchPriceObserver implements c.a.l<StockPriceModel> {
    final IndustryPresenter presenter;

    WatchPriceObserver(IndustryPresenter industryPresenter) {
        this.presenter = industryPresenter;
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
        // Disposal is checked first, so a price arriving after disposeAll never reaches the view.
        if (!this.presenter.disposables.isDisposed() && stockPriceModel.get_status() == 200) {
            this.presenter.view.showStockPrice(stockPriceModel);
        }
    }

    @Override
    public void onSubscribe(b_2 disposable) {
        // IndustryPresenter's disposables must exist before subscribing.
        this.presenter.disposables.b(disposable);
    }
}
