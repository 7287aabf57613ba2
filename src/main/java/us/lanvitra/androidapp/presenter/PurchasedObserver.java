/*
 * Observer for the purchases request from AccountPresenter. On status 200 it shows the purchase
 * data. A failure whose message is exactly "HTTP 401 Unauthorized" clears the stored subscribe
 * flag and three chart settings. Any other failure shows the exception message.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.lanvitra.chartview.helper.ChartSettings;

import us.lanvitra.androidapp.model.Purchased;
import us.lanvitra.androidapp.util.AppPreferences;

class PurchasedObserver implements Observer<Purchased> {
    final AccountPresenter presenter;

    PurchasedObserver(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // Only this exact text matches; a different message for the same failure falls through to
        // showError. On a match the view gets no error call, and only the preference and chart
        // settings change.
        if("HTTP 401 Unauthorized".equals(e.getMessage())){
            AppPreferences.setSubscribe(false);
            ChartSettings.getInstance().setPatternCognition(false);
            ChartSettings.getInstance().setDisplayTightAreas(false);
            ChartSettings.getInstance().setDisplayKeyPrice(false);
        }else {
            presenter.view.showError(e.getMessage());
        }
    }

    @Override
    public void onNext(Purchased purchased) {
        if (purchased.get_status() == 200) {
            presenter.view.showPurchases(purchased.getData());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }
}
