/*
 * Finishes a ListScreenModel stream for a StockPresenter view: status-200 data is shown as list
 * items, other statuses produce no view call, and stream errors show their message. Its
 * subscription is added to the presenter's disposables so detach cancels it.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.ListScreenModel;

class ListScreenErrorObserver implements Observer<ListScreenModel> {

    final StockPresenter presenter;

    ListScreenErrorObserver(StockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ListScreenModel listScreenModel) {
        if (listScreenModel.get_status() == 200) {
            presenter.view.showListItems(listScreenModel.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onComplete() {

    }
}
