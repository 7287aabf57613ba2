/*
 * Handles the purchases reply of AccountPresenter2.loadPurchased and shows the purchased data on
 * status 200. Its subscription is added to the presenter's disposables, so the presenter's stop
 * cancels a pending load.
 */
package us.lanvitra.androidapp.presenter;

import com.lanvitra.chartview.helper.ChartSettings;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import us.lanvitra.androidapp.model.Purchased;
import us.lanvitra.androidapp.util.AppPreferences;

/**
 * Observer for loading the purchased items.
 * An unauthorized response turns the subscription features off.
 */
class PurchasedObserver2 implements Observer<Purchased> {
    final AccountPresenter2 presenter;

    PurchasedObserver2(AccountPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(Purchased value) {
        if (value.get_status() == 200) {
            presenter.view.showPurchases(value.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The match is on the exact message text. An unauthorized error is not shown to the user;
        // it only clears the subscribe preference and the three chart options. Any other message,
        // including null, goes to the view instead.
        if ("HTTP 401 Unauthorized".equals(e.getMessage())) {
            AppPreferences.setSubscribe(false);
            ChartSettings.getInstance().setPatternCognition(false);
            ChartSettings.getInstance().setDisplayTightAreas(false);
            ChartSettings.getInstance().setDisplayKeyPrice(false);
        } else {
            presenter.view.showError(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
