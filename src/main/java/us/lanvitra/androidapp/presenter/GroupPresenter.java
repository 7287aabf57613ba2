package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.GroupApi;
import us.lanvitra.androidapp.c.GroupSummaryPresenter;
import us.lanvitra.androidapp.c.GroupSummaryView;

public class GroupPresenter implements GroupSummaryView {

    /**
     * Null until createDisposables is called. ResultCodeObserver dereferences it in onSubscribe.
     */
    a_2 disposables;
    GroupSummaryPresenter view;

    /**
     * Constructor calls the view's setPresenter method.
     */
    public GroupPresenter(GroupSummaryPresenter view) {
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
     * ResultCodeObserver judges the outcome. It needs status 200 and error code "0" before it
     * hides the loading indicator.
     */
    public void createGroup(String accessKey, String originalString, String groupName, String groupType) {
        ApiClient.INSTANCE.createService(GroupApi.class)
                .createGroup(accessKey, originalString, groupName, groupType)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new ResultCodeObserver(GroupPresenter.this));
    }
}
