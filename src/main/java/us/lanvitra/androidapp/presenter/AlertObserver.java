package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.AlertModel;

/**
 * Receives the alert settings requested by StockDetailPresenter.loadAlertSettings and adds the
 * subscription to the presenter's disposables. On status 200 it passes the alert data to the
 * view's showAlerts.
 */
class AlertObserver implements Observer<AlertModel> {

    final StockDetailPresenter presenter;

    AlertObserver(StockDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(AlertModel alertModel) {
        if (alertModel.get_status() == 200) {
            presenter.view.showAlerts(alertModel.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed request shows the throwable's message, which may be null, through showError.
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
