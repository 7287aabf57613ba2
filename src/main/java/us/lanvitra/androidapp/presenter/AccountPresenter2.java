/*
 * Drives the account screen. Each load method builds a service through ApiClient, runs the request
 * on the io scheduler and delivers results on the Android main thread to an observer that calls
 * back into view. SettingsObserver, PurchasedObserver2 and NotifyObserver2 add their subscriptions
 * to disposables, which start creates and stop disposes. So start must run before any load, and
 * after stop a new start is needed before loading again.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.GroupApi;
import us.lanvitra.androidapp.api.NotifyService;
import us.lanvitra.androidapp.api.PurchaseService;
import us.lanvitra.androidapp.c.UserAccountPresenter;
import us.lanvitra.androidapp.c.UserAccountView;

public class AccountPresenter2 implements UserAccountView {
    CompositeDisposable disposables;
    UserAccountPresenter view;

    public AccountPresenter2(UserAccountPresenter view) {
        this.view = view;

        view.setPresenter(this);
    }

    @Override
    public void stop() {
        this.disposables.dispose();
    }

    @Override
    public void loadUserAccount() {
        // Two requests run in sequence. AccountObserver2 shows the account on the main thread,
        // then the chain moves back to io so that AccountSettingsMapper can start the settings
        // request, and SettingsObserver shows its result on the main thread. An error from the
        // account request skips the settings request and reaches SettingsObserver.onError.
        ApiClient.INSTANCE.createService(GroupApi.class)
                .getUserAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new AccountObserver2(this))
                .observeOn(Schedulers.io())
                .flatMap(new AccountSettingsMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SettingsObserver(this));
    }

    @Override
    public void start() {
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void loadPurchased(String token) {
        ApiClient.INSTANCE.createService(PurchaseService.class)
                .getUserPurchases(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PurchasedObserver2(this));
    }

    @Override
    public void loadNotifications(String token) {
        // The history is requested with offset 0 and both trailing arguments null, since
        // NotifyObserver2 reads only the unread count from the reply.
        ApiClient.INSTANCE.createService(NotifyService.class)
                .getNotifyHistory(token, 0, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotifyObserver2(this));
    }

}
