package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.NotifyModel;

class NotifyObserver implements c.a.l<NotifyModel> {

    final LoginPresenter presenter;

    NotifyObserver(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows notifications with their total only for status 200. Other statuses are dropped without
     * a message.
     */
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
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }

    @Override
    public void onComplete() {
    }
}
