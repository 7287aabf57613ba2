package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.AlertModel;

/**
 * Receives AlertPresenter's getAlert result. Only status 200 reaches showAlerts; any other status
 * is dropped with no message.
 */
class AlertObserver2 implements c.a.l<AlertModel> {
    final AlertPresenter presenter;

    AlertObserver2(AlertPresenter alertPresenter) {
        this.presenter = alertPresenter;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.showError(e.getMessage());
    }

    @Override
    public void onNext(AlertModel alertModel) {
        if (alertModel.get_status() == 200) {
            this.presenter.view.showAlerts(alertModel.getData());
        }
    }

    @Override
    public void onSubscribe(b_2 disposable) {
        // Needs createDisposables to have been called first, since the field starts null.
        this.presenter.disposables.b(disposable);
    }
}
