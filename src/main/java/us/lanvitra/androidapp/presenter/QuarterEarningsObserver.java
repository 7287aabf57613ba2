/*
 * Delivers the quarter earnings reply of EarningsPresenter.loadQuarterEarnings. Its subscription
 * joins the presenter's disposables so that stop cancels it, status 200 shows the data, and a
 * failure shows the throwable's message.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import us.lanvitra.androidapp.model.QuarterEarningModel;

/**
 * Observer for Quarter Earnings loading.
 */
class QuarterEarningsObserver implements Observer<QuarterEarningModel> {
    final EarningsPresenter presenter;

    QuarterEarningsObserver(EarningsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(QuarterEarningModel value) {
        // Other statuses are dropped without any message to the view.
        if (value.get_status() == 200) {
            presenter.view.showQuarterEarnings(value.getData());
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
