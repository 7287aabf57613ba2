/*
 * Delivers the annual earnings reply of EarningsPresenter.loadAnnualEarnings to the view. The
 * subscription joins the presenter's disposables so that stop cancels it, status 200 shows the
 * data, and a failure shows the throwable's message.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import us.lanvitra.androidapp.model.AnnualEarningModel;

/**
 * Observer for Annual Earnings loading.
 */
class AnnualEarningsObserver implements Observer<AnnualEarningModel> {
    final EarningsPresenter presenter;

    AnnualEarningsObserver(EarningsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(AnnualEarningModel value) {
        // Any other status is dropped: nothing is shown and no error is reported.
        if (value.get_status() == 200) {
            presenter.view.showAnnualEarnings(value.getData());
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
