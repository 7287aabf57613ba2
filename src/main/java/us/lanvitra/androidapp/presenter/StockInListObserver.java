package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.StockInListModel;

class StockInListObserver implements c.a.l<StockInListModel> {
    final StockPresenter presenter;

    StockInListObserver(StockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }

    /**
     * Only status 200 forwards the data.
     */
    @Override
    public void onNext(StockInListModel stockInListModel) {
        if (stockInListModel.get_status() == 200) {
            presenter.view.onStockInListLoaded(stockInListModel.getData());
        }
    }

    @Override
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }
}
