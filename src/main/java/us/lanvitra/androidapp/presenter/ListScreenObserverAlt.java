/*
 * Ends a ListScreenModel stream for a StockPresenter view by showing status-200 data as favorites.
 * Other statuses make no view call, errors show their message, and the subscription joins the
 * presenter's disposables so detach cancels it.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.ListScreenModel;

class ListScreenObserverAlt implements Observer<ListScreenModel> {

    final StockPresenter presenter;

    ListScreenObserverAlt(StockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ListScreenModel listScreenModel) {
        if (listScreenModel.get_status() == 200) {
            presenter.view.showFavorites(listScreenModel.getData());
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
