/*
 * Fetches ownership data for one stock through EarningsService.getOwnership and hands the reply to
 * OwnerShipObserver on the Android main thread. disposables is created by start and disposed by
 * stop.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.EarningsService;
import us.lanvitra.androidapp.c.OwnershipPresenter;
import us.lanvitra.androidapp.c.OwnershipView;

public class SecurityPresenter implements OwnershipView {
    CompositeDisposable disposables;
    OwnershipPresenter view;

    public SecurityPresenter(OwnershipPresenter view) {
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
    public void fetchSecurityNote(int stockId, String token) {
        ApiClient.INSTANCE.createService(EarningsService.class)
                .getOwnership(stockId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OwnerShipObserver(this));
    }
}
