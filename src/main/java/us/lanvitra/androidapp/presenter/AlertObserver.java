package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.AlertModel;

/**
 * Shows the alert settings loaded by StockDetailPresenter.loadAlertSettings.
 */
class AlertObserver implements c.a.l<AlertModel> {

    final StockDetailPresenter presenter;

    AlertObserver(StockDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }

    @Override
    public void onNext(AlertModel alertModel) {
        // A non-200 status is dropped, so the view gets neither data nor an error.
        if (alertModel.get_status() == 200) {
            presenter.view.showAlerts(alertModel.getData());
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
