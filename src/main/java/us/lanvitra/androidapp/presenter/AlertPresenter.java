package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.AlertService;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.c.AlertsPresenter;
import us.lanvitra.androidapp.c.AlertsView;

public class AlertPresenter implements AlertsView {
    a_2 disposables = null;
    AlertsPresenter view = null;

    /**
     * The view field is set before setPresenter, so the view can call back into this presenter
     * straight away.
     */
    public AlertPresenter(AlertsPresenter presenter) {
        this.view = presenter;
        presenter.setPresenter(this);
    }

    /**
     * Must run before loadAlerts, because AlertObserver2 registers its handle in this field.
     */
    public void createDisposables() {
        this.disposables = new a_2();
    }

    /**
     * Throws NullPointerException if createDisposables was never called.
     */
    public void disposeAll() {
        this.disposables.dispose();
    }

    public void loadAlerts(String vendorCode, String langID) {
        ApiClient.INSTANCE.createService(AlertService.class).getAlert(vendorCode, langID).b(c.a.h.b_2.b()).a(b_2.a()).a(new AlertObserver2(this));
    }
}
