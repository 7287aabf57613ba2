package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.GroupApi;
import us.lanvitra.androidapp.c.PortfolioPresenter;
import us.lanvitra.androidapp.c.PortfolioView;

/**
 * loadData relies on disposables set in subscribe(); call subscribe() before loading and
 * unsubscribe() to dispose.
 */
public class SettingFragmentPresenter implements PortfolioView {
    PortfolioPresenter view;
    a_2 disposables;


    public SettingFragmentPresenter(PortfolioPresenter view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        disposables = new a_2();
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    @Override
    public void loadData() {
        ApiClient.INSTANCE.createService(GroupApi.class).fetch()
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new SettingFragmentObserver(this));
    }

}
