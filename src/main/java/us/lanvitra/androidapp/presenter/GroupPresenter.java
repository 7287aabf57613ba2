package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.GroupApi;
import us.lanvitra.androidapp.c.GroupSummaryPresenter;
import us.lanvitra.androidapp.c.GroupSummaryView;

/**
 * Creates a group through GroupApi and reports the outcome through ResultCodeObserver, which hides
 * loading only when the reply has status 200 and error code "0". The observer stores its
 * subscription in disposables, so createDisposables must be called before createGroup and again
 * after disposeAll.
 */
public class GroupPresenter implements GroupSummaryView {

    CompositeDisposable disposables;
    GroupSummaryPresenter view;

    /**
     * Constructor calls the view's setPresenter method.
     */
    public GroupPresenter(GroupSummaryPresenter view) {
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
     * The four arguments go to GroupApi.createGroup in the same order; the call runs on the IO
     * scheduler and reports on the main thread.
     */
    public void createGroup(String accessKey, String originalString, String groupName, String groupType) {
        ApiClient.INSTANCE.createService(GroupApi.class)
                .createGroup(accessKey, originalString, groupName, groupType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultCodeObserver(GroupPresenter.this));
    }
}
