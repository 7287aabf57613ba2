package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.AlertService;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.c.ReportPresenter;
import us.lanvitra.androidapp.c.ReportView;

public class SettingsPresenter implements ReportView {

    /**
     * Null until createDisposables is called. ChangeObserver dereferences it in onSubscribe.
     */
    a_2 disposables;
    ReportPresenter view;

    /**
     * Constructor calls the view's setPresenter method.
     */
    public SettingsPresenter(ReportPresenter view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void createDisposables() {
        disposables = new a_2();
    }

    public void disposeAll() {
        disposables.dispose();
    }

    /**
     * Only originalString is sent. A 200 reply calls showLoading through ChangeObserver.
     */
    public void loadSettings(String originalString, int i) {
        ApiClient.INSTANCE.createService(AlertService.class)
                .deleteAlert(originalString)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new ChangeObserver(SettingsPresenter.this));
    }
}
