/*
 * Delivers the reply of StockDetailPresenter2.fetchStockWisdom: on status 200 the view gets both
 * the extracted wisdom data and the whole model, other statuses are dropped, and errors show their
 * message. Its Disposable goes into the presenter's composite.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.StockWisdomModel;

class StockWisdomObserver implements Observer<StockWisdomModel> {
    final StockDetailPresenter2 presenter;

    StockWisdomObserver(StockDetailPresenter2 stockDetailPresenter2) {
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
    public void onNext(StockWisdomModel stockWisdomModel) {
        if (stockWisdomModel.get_status() == 200) {
            this.presenter.view.showWisdom(stockWisdomModel.getStockWisdomData(), stockWisdomModel);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.disposables.add(disposable);
    }
}
