package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.ListScreenModel;

/**
 * Receives the ListScreenModel fetched by AlertListPresenter.loadAlerts and adds the subscription
 * to that presenter's disposables. On status 200 it passes the model's data to the view's
 * showListItems.
 */
class ListDataObserver implements Observer<ListScreenModel> {
    final AlertListPresenter presenter;

    ListDataObserver(AlertListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(ListScreenModel listScreenModel) {
        if (listScreenModel.get_status() == 200) {
            presenter.view.showListItems(listScreenModel.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors surface as the throwable's message through showError; a non-200 status makes no
        // view call.
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
