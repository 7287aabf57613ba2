/*
 * Screen-settings presenter with the same lifecycle as the other presenters here: the constructor
 * registers it with the view, subscribe() creates the container, and unsubscribe() cancels pending
 * work. loadScreenSetting fetches settings through a new ScreenerService on the IO scheduler and
 * hands the reply to ScreenSettingObserver on the main thread.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.c.ScreenSettingPresenter;
import us.lanvitra.androidapp.c.ScreenSettingView;

public class OrderPresenter implements ScreenSettingView {
    ScreenSettingPresenter view;
    CompositeDisposable disposables;


    public OrderPresenter(ScreenSettingPresenter view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    @Override
    public void loadScreenSetting(String key, String locale, String screenId) {
        // subscribe() must have run first, because ScreenSettingObserver adds its Disposable to
        // disposables when this subscription starts.
        ApiClient.INSTANCE.createService(ScreenerService.class).getScreenerSettings(key, locale, screenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScreenSettingObserver(this));
    }
}
