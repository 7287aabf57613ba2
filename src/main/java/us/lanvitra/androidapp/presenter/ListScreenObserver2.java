/*
 * Receives a ListScreenModel for a ListScreenPresenter and adds the subscription to the
 * presenter's disposables. Status 200 passes the data to the view's showScreenList, and failures
 * show the throwable's message.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.ListScreenModel;

class ListScreenObserver2 implements Observer<ListScreenModel>  {
    final ListScreenPresenter presenter;

    ListScreenObserver2(ListScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(ListScreenModel listScreenModel) {
        // Any other status leaves the view as it is.
        if (listScreenModel.get_status() == 200) {
            presenter.view.showScreenList(listScreenModel.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
