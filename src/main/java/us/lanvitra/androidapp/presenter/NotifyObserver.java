/*
 * Passes a status-200 notification response to the LoginPresenter view as its data together with
 * its total. Other statuses are ignored, errors show their message, and the subscription joins the
 * presenter's disposables so detach can cancel it.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.NotifyModel;

class NotifyObserver implements Observer<NotifyModel> {

    final LoginPresenter presenter;

    NotifyObserver(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(NotifyModel response) {
        if (response.get_status() == 200) {
            presenter.view.showNotifications(response.getData(), response.getTotal());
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
