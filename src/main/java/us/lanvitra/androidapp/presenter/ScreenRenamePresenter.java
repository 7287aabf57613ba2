package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.GroupApi;
import us.lanvitra.androidapp.c.DividendPresenter;
import us.lanvitra.androidapp.c.DividendView;

/**
 * Renames a screen through GroupApi and hands the reply to ReturnObserver, which hides loading on
 * status 200. Because ReturnObserver adds its subscription to disposables, createDisposables must
 * run before renameScreen. It must run again after disposeAll, whose dispose also disposes
 * anything added later.
 */
public class ScreenRenamePresenter implements DividendView {
    CompositeDisposable disposables;
    DividendPresenter view;

    public ScreenRenamePresenter(DividendPresenter view) {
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
     * screenerId and originalString go to GroupApi.renameScreen in that order; the call runs on
     * the IO scheduler and reports on the main thread.
     */
    public void renameScreen(String screenerId, String originalString) {
        ApiClient.INSTANCE.createService(GroupApi.class)
                .renameScreen(screenerId, originalString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReturnObserver(ScreenRenamePresenter.this));
    }
}
