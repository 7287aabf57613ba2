/*
 * Sends a user name and password to GroupApi.login on the io scheduler and passes the reply, on
 * the main thread, to LoginObserver2. disposeAll needs createDisposables first, as disposables
 * starts null; LoginObserver2 does not add its subscription to this composite.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.GroupApi;
import us.lanvitra.androidapp.c.ProfilePresenter;
import us.lanvitra.androidapp.c.ProfileView;

public class LoginPresenter2 implements ProfileView {
    private CompositeDisposable disposables = null;
    ProfilePresenter view = null;

    public LoginPresenter2(ProfilePresenter presenter) {
        this.view = presenter;
        presenter.setPresenter(this);
    }

    public void disposeAll() {
        this.disposables.dispose();
    }

    public void createDisposables() {
        this.disposables = new CompositeDisposable();
    }

    public void login(String userName, String password) {
        ApiClient.INSTANCE.createService(GroupApi.class).login(userName, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginObserver2(this));
    }
}
