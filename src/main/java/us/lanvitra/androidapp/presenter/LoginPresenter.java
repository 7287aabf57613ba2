package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.NotifyService;
import us.lanvitra.androidapp.c.NotifyPresenter;
import us.lanvitra.androidapp.c.NotifyView;

/**
 * Handles notice requests: loading a page of notice history, deleting notices and marking one
 * read. The delete path reports through LoginObserver, which adds its subscription to disposables,
 * so start must come before deleting and stop cancels a pending delete.
 */
public class LoginPresenter implements NotifyView {
    /**
     * Created by start and disposed by stop; observers that register with it need start to have
     * run first.
     */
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
    public void loadNotices(String lang, int msgType, String offset, String limit) {
        // The four arguments are passed through unchanged and in order, with offset and limit as
        // strings.
        ApiClient.INSTANCE.createService(NotifyService.class)
                .getNotifyHistory(lang, msgType, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotifyObserver(this));
    }

    /**
     * The list type becomes LoginObserver's first value and the notice id its second, so an empty
     * list type is checked before an empty notice id.
     */
    @Override
    public void deleteNotices(String noticeId, String listType) {
        ApiClient.INSTANCE.createService(NotifyService.class)
                .deleteNotifyHistory(noticeId, listType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginObserver(this, listType, noticeId));
    }

    @Override
    public void markRead(String noticeKey) {
        // Marking a notice read is fire and forget. Both the result and any error are ignored, and
        // the returned subscription is not added to disposables, so stop does not cancel it.
        ApiClient.INSTANCE.createService(NotifyService.class)
                .markNotifyRead(noticeKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> { }, throwable -> { });
    }
}
