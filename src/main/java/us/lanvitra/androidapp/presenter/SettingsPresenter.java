/*
 * Sends a delete request to AlertService and reports the reply through ChangeObserver, which calls
 * the view's showLoading on status 200. ChangeObserver adds its subscription to disposables, so
 * createDisposables must precede loadSettings and must be repeated after disposeAll.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.AlertService;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.c.ReportPresenter;
import us.lanvitra.androidapp.c.ReportView;

public class SettingsPresenter implements ReportView {

    CompositeDisposable disposables;
    ReportPresenter view;

    /**
     * Constructor calls the view's setPresenter method.
     */
    public SettingsPresenter(ReportPresenter view) {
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
     * Only originalString reaches AlertService.deleteAlert; the request runs on the IO scheduler
     * and reports on the main thread.
     */
    public void loadSettings(String originalString, int i) {
        ApiClient.INSTANCE.createService(AlertService.class)
                .deleteAlert(originalString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangeObserver(SettingsPresenter.this));
    }
}
