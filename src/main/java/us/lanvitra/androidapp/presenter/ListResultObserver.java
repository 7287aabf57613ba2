/*
 * Feeds a StockPresenter's view from a stream of ListScreenModel replies: a 200 reply's data goes
 * to showRemovedItems and a failure's message goes to showError.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.ListScreenModel;

class ListResultObserver implements Observer<ListScreenModel> {

    final StockPresenter presenter;

    ListResultObserver(StockPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows list screens only for status 200. Other statuses are dropped and the view gets no
     * message.
     */
    @Override
    public void onNext(ListScreenModel listScreenModel) {
        if (listScreenModel.get_status() == 200) {
            presenter.view.showRemovedItems(listScreenModel.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The message may be null and is passed on as is.
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored in the presenter's disposables so the presenter can end this subscription
        // together with its others.
        presenter.disposables.add(d);
    }

    @Override
    public void onComplete() {

    }
}
