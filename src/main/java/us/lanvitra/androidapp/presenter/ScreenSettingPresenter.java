package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.c.ScreenFilterPresenter;
import us.lanvitra.androidapp.c.ScreenFilterView;

public class ScreenSettingPresenter implements ScreenFilterView {

    /**
     * Null until createDisposables is called. ScreenSettingObserver dereferences it in
     * onSubscribe.
     */
    a_2 disposables;
    ScreenFilterPresenter view;

    /**
     * Constructor calls the view's setPresenter method.
     */
    public ScreenSettingPresenter(ScreenFilterPresenter view) {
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
     * The arguments go to getScreenerSettings in the same order. ScreenSettingObserver turns a 200
     * reply into both the settings and a filter request.
     */
    public void loadScreenSettings(String context, String screenId, String listId) {

        ApiClient.INSTANCE.createService(ScreenerService.class)
                .getScreenerSettings(context, screenId, listId)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new ScreenSettingObserver(ScreenSettingPresenter.this));
    }
}
