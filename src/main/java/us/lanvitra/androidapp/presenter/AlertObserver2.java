/*
 * Receives the alert list that AlertPresenter.loadAlerts requests and hands it, on the main
 * thread, to the presenter's view. Its subscription joins the presenter's composite, so disposeAll
 * cancels an unfinished request.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.AlertModel;

class AlertObserver2 implements Observer<AlertModel> {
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
        // Any status other than 200 is dropped without feedback; only onError reports failures.
        if (alertModel.get_status() == 200) {
            this.presenter.view.showAlerts(alertModel.getData());
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.disposables.add(disposable);
    }
}
