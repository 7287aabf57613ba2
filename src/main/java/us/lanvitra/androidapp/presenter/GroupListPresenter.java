package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.c.GroupDetailPresenter;
import us.lanvitra.androidapp.c.GroupDetailView;

public class GroupListPresenter implements GroupDetailView {

    /**
     * Null until createDisposables is called. GroupObserver dereferences it in onSubscribe.
     */
    a_2 disposables;
    GroupDetailPresenter view;

    /**
     * Constructor calls the view's setPresenter method.
     */
    public GroupListPresenter(GroupDetailPresenter view) {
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
     * Only a 200 reply reaches showGroup. Failed calls surface only through onError.
     */
    public void loadGroups(String screenerId) {
        ApiClient.INSTANCE.createService(ScreenerService.class)
                .getScreenerGroups(screenerId)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new GroupObserver(GroupListPresenter.this));
    }
}
