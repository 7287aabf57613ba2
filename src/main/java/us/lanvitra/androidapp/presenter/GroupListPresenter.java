package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.c.GroupDetailPresenter;
import us.lanvitra.androidapp.c.GroupDetailView;

/**
 * Fetches a screener's groups from ScreenerService and routes the reply through GroupObserver to
 * the view. createDisposables has to run before loadGroups, because GroupObserver adds its
 * subscription to disposables. After disposeAll, anything added to the composite is disposed at
 * once, so a later load needs createDisposables again.
 */
public class GroupListPresenter implements GroupDetailView {

    CompositeDisposable disposables;
    GroupDetailPresenter view;

    /**
     * Constructor calls the view's setPresenter method.
     */
    public GroupListPresenter(GroupDetailPresenter view) {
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
     * The request runs on the IO scheduler and the reply is observed on the Android main thread.
     */
    public void loadGroups(String screenerId) {
        ApiClient.INSTANCE.createService(ScreenerService.class)
                .getScreenerGroups(screenerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupObserver(GroupListPresenter.this));
    }
}
