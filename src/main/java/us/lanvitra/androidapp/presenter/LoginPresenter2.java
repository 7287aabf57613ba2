package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.GroupApi;
import us.lanvitra.androidapp.c.ProfilePresenter;
import us.lanvitra.androidapp.c.ProfileView;

public class LoginPresenter2 implements ProfileView {
    private a_2 disposables = null;
    ProfilePresenter view = null;

    public LoginPresenter2(ProfilePresenter presenter) {
        this.view = presenter;
        presenter.setPresenter(this);
    }

    /**
     * Throws NullPointerException unless createDisposables ran first.
     */
    public void disposeAll() {
        this.disposables.dispose();
    }

    public void createDisposables() {
        this.disposables = new a_2();
    }

    /**
     * login works without createDisposables, because LoginObserver2 never touches disposables.
     */
    public void login(String userName, String password) {
        ApiClient.INSTANCE.createService(GroupApi.class).login(userName, password).b(c.a.h.b_2.b()).a(b_2.a()).a(new LoginObserver2(this));
    }
}
