/*
 * Observer for a StockInListModel request from StockPresenter. It passes getData() to
 * view.showStockInList on status 200, shows the exception message on failure, makes no view call
 * for other statuses, and registers its Disposable with the presenter.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.StockInListModel;

class StockInListObserver implements Observer<StockInListModel> {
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

    @Override
    public void onNext(StockInListModel stockInListModel) {
        if (stockInListModel.get_status() == 200) {
            presenter.view.showStockInList(stockInListModel.getData());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }
}
