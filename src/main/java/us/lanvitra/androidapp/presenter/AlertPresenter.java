/*
 * Fetches alerts for a vendor code and language and routes them to the attached view through
 * AlertObserver2. createDisposables must run before loadAlerts and disposeAll, because disposables
 * starts null and the observer adds each subscription to it.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.AlertService;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.c.AlertsPresenter;
import us.lanvitra.androidapp.c.AlertsView;

public class AlertPresenter implements AlertsView {
    CompositeDisposable disposables = null;
    AlertsPresenter view = null;

    /**
     * The view field is set before setPresenter, so the view can call back into this presenter
     * straight away.
     */
    public AlertPresenter(AlertsPresenter presenter) {
        this.view = presenter;
        presenter.setPresenter(this);
    }

    public void createDisposables() {
        this.disposables = new CompositeDisposable();
    }

    public void disposeAll() {
        this.disposables.dispose();
    }

    public void loadAlerts(String vendorCode, String langID) {
        // The request runs on the io scheduler and the reply comes back on the Android main
        // thread, where the view may be updated.
        ApiClient.INSTANCE.createService(AlertService.class).getAlert(vendorCode, langID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AlertObserver2(this));
    }
}
