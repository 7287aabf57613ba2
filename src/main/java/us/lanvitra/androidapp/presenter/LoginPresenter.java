package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.NotifyService;
import us.lanvitra.androidapp.c.NotifyPresenter;
import us.lanvitra.androidapp.c.NotifyView;

/**
 * start() must come before stop() and before the requests, since disposables is null until start()
 * creates it.
 */
public class LoginPresenter implements NotifyView {
    CompositeDisposable disposables;
    NotifyPresenter view;

    public LoginPresenter(NotifyPresenter view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void stop() {
        this.disposables.dispose();
    }

    @Override
    public void register(String deviceId, int userId, String sessionId, String token) {
        ApiClient.INSTANCE.createService(NotifyService.class)
                .getNotifyHistory(deviceId, userId, sessionId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotifyObserver(this));
    }

    /**
     * The session id becomes LoginObserver's first value and the user id its second, so an empty
     * session id is checked before an empty user id.
     */
    @Override
    public void verifyAccount(String userId, String sessionId) {
        ApiClient.INSTANCE.createService(NotifyService.class)
                .deleteNotifyHistory(userId, sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginObserver(this, sessionId, userId));
    }

    /**
     * Unlike the other requests here, no observer of this presenter is attached to the result.
     */
    @Override
    public void logout(String token) {
        ApiClient.INSTANCE.createService(NotifyService.class)
                .markNotifyRead(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> { }, throwable -> { });
    }
}
