package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.c.ListScreenPresenter;
import us.lanvitra.androidapp.c.ListScreenView;

/**
 * Loads a screener's data from ScreenerService and hands the reply to ListDataObserver, which
 * shows the items on the view. Call createDisposables before loadAlerts, because the observer adds
 * its subscription to disposables in onSubscribe; disposeAll then cancels any request still
 * running.
 */
public class AlertListPresenter implements ListScreenView {

    CompositeDisposable disposables;
    ListScreenPresenter view;

    /**
     * Constructor calls the view's setPresenter method.
     */
    public AlertListPresenter(ListScreenPresenter view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void createDisposables() {
        disposables = new CompositeDisposable();
    }

    public void disposeAll() {
        disposables.dispose();
    }

    /**
     * The request runs on a new thread and its result is delivered on the Android main thread, so
     * the observer may touch the view.
     */
    public void loadAlerts(String screenerId) {
        ApiClient.INSTANCE.createService(ScreenerService.class)
                .getScreener(screenerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListDataObserver(AlertListPresenter.this));
    }
}
