/*
 * Shows the ratios reply of EarningsPresenter.loadRatios on status 200 and the throwable's message
 * on failure, registering its subscription so that the presenter's stop cancels it.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import us.lanvitra.androidapp.model.RatiosModel;

class RatiosObserver implements Observer<RatiosModel> {
    final EarningsPresenter presenter;

    RatiosObserver(EarningsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(RatiosModel value) {
        if (value.get_status() == 200) {
            // The header and the data come from the same reply but reach the view as two separate
            // arguments.
            presenter.view.showRatios(value.getHeader(), value.getData());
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
