package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.c.ScreenFilterPresenter;
import us.lanvitra.androidapp.c.ScreenFilterView;

public class ScreenSettingPresenter implements ScreenFilterView {

    /**
     * Null until createDisposables is called. ScreenSettingObserver2 dereferences it in
     * onSubscribe.
     */
    CompositeDisposable disposables;
    ScreenFilterPresenter view;

    /**
     * Constructor calls the view's setPresenter method.
     */
    public ScreenSettingPresenter(ScreenFilterPresenter view) {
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
     * The arguments go to getScreenerSettings in the same order. ScreenSettingObserver2 turns a 200
     * reply into both the settings and a filter request.
     */
    public void loadScreenSettings(String context, String screenId, String listId) {

        ApiClient.INSTANCE.createService(ScreenerService.class)
                .getScreenerSettings(context, screenId, listId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScreenSettingObserver2(ScreenSettingPresenter.this));
    }
}
