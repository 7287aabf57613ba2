package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.c.ScreenSettingPresenter;
import us.lanvitra.androidapp.c.ScreenSettingView;

public class OrderPresenter implements ScreenSettingView {
    ScreenSettingPresenter view;
    a_2 disposables;


    public OrderPresenter(ScreenSettingPresenter view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        disposables = new a_2();
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    /**
     * Observers need disposables from subscribe(), so call subscribe() before loading. key, locale
     * and screenId are forwarded in order.
     */
    @Override
    public void loadScreenSetting(String key, String locale, String screenId) {
        ApiClient.INSTANCE.createService(ScreenerService.class).getScreenSetting(key, locale, screenId)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new ScreenSettingObserver(this));
    }
}
