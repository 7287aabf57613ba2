/*
 * Observer for a ListScreenModel request from StockListPresenter. It adds its Disposable to the
 * presenter's container, passes getData() to view.showListItems when the status is 200, shows the
 * exception message on failure, and gives the view no call for any other status.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.ListScreenModel;

class ListScreenObserver implements Observer<ListScreenModel> {
    final StockListPresenter presenter;

    ListScreenObserver(StockListPresenter presenter) {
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
    public void onNext(ListScreenModel listScreenModel) {
        if (listScreenModel.get_status() == 200) {
            presenter.view.showListItems(listScreenModel.getData());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }
}
