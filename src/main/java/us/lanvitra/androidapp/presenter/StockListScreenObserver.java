/*
 * Observer for a ListScreenModel request from StockListPresenter. It passes getData() to
 * view.showListItems on status 200, shows the exception message on failure, ignores other
 * statuses, and registers its Disposable with the presenter's container.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.ListScreenModel;

class StockListScreenObserver implements Observer<ListScreenModel> {
    final StockListPresenter presenter;

    StockListScreenObserver(StockListPresenter presenter) {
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
    public void onNext(ListScreenModel screenings) {
        if (screenings.get_status() == 200) {
            presenter.view.showListItems(screenings.getData());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }
}
