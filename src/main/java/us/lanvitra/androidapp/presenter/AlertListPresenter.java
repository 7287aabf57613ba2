package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.c.ListScreenPresenter;
import us.lanvitra.androidapp.c.ListScreenView;

public class AlertListPresenter implements ListScreenView {

    /**
     * Null until createDisposables is called. ListDataObserver dereferences it in onSubscribe.
     */
    a_2 disposables;
    ListScreenPresenter view;

    /**
     * Constructor calls the view's setPresenter method.
     */
    public AlertListPresenter(ListScreenPresenter view) {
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
     * ListDataObserver drops any status other than 200 without reporting an error.
     */
    public void loadAlerts(String screenerId) {
        ApiClient.INSTANCE.createService(ScreenerService.class)
                .getScreener(screenerId)
                .b(c.a.h.b_2.c())
                .a(b_2.a())
                .a(new ListDataObserver(AlertListPresenter.this));
    }
}
