/*
 * Takes the notification history reply from AccountPresenter2.loadNotifications and shows only its
 * unread count when the status is 200. The subscription goes into the presenter's disposables, and
 * a failure shows the throwable's message.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import us.lanvitra.androidapp.model.NotifyModel;

/**
 * Observer for the unread notification count.
 */
class NotifyObserver2 implements Observer<NotifyModel> {
    final AccountPresenter2 presenter;

    NotifyObserver2(AccountPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(NotifyModel value) {
        if (value.get_status() == 200) {
            presenter.view.showStatus(value.getUnreadnum());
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
