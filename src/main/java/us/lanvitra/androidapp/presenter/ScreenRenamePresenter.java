package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.GroupApi;
import us.lanvitra.androidapp.c.DividendPresenter;
import us.lanvitra.androidapp.c.DividendView;

public class ScreenRenamePresenter implements DividendView {
    /**
     * Null until createDisposables is called. ReturnObserver dereferences it in onSubscribe.
     */
    a_2 disposables;
    DividendPresenter view;

    public ScreenRenamePresenter(DividendPresenter view) {
        this.view = view;
        // The view gets this presenter while disposables is still null.
        view.setPresenter(this);
    }

    public void createDisposables() {
        disposables = new a_2();
    }

    public void disposeAll() {
        disposables.dispose();
    }

    /**
     * ReturnObserver hides the loading indicator only for status 200.
     */
    public void renameScreen(String screenerId, String originalString) {
        ApiClient.INSTANCE.createService(GroupApi.class)
                .renameScreen(screenerId, originalString)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new ReturnObserver(ScreenRenamePresenter.this));
    }
}
