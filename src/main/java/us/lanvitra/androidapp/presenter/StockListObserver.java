/*
 * Delivers StockListPresenter2's stock list reply to the view: the data on status 200, or the
 * fixed text "unknown error" otherwise. Its subscription joins the presenter's disposables.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import us.lanvitra.androidapp.model.StockList;

class StockListObserver implements Observer<StockList> {
    final StockListPresenter2 presenter;

    StockListObserver(StockListPresenter2 presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(StockList value) {
        if (value.get_status() == 200) {
            presenter.view.showStockList(value.getData());
        } else {
            presenter.view.showError("unknown error");
        }
    }

    /**
     * Errors are passed to the view, like a non-200
     * response.
     */
    @Override
    public void onError(Throwable e) {
        // The throwable's own message is not shown, so the view gets the same text as for a
        // non-200 status.
        presenter.view.showError("unknown error");
    }

    @Override
    public void onComplete() {

    }
}
