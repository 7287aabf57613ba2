/*
 * Presenter with the shared lifecycle: the constructor registers it with the view, subscribe()
 * creates the container, and unsubscribe() cancels pending work. loadData runs one GroupApi fetch
 * on the IO scheduler and hands the reply to SettingFragmentObserver on the main thread.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.GroupApi;
import us.lanvitra.androidapp.c.PortfolioPresenter;
import us.lanvitra.androidapp.c.PortfolioView;

public class SettingFragmentPresenter implements PortfolioView {
    PortfolioPresenter view;
    CompositeDisposable disposables;


    public SettingFragmentPresenter(PortfolioPresenter view) {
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
    public void loadData() {
        // subscribe() must have run first, since SettingFragmentObserver adds its Disposable to
        // disposables on subscription.
        ApiClient.INSTANCE.createService(GroupApi.class).fetch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SettingFragmentObserver(this));
    }

}
