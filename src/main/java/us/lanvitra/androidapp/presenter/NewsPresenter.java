/*
 * Loads one page of news for a ticker through EarningsService on the io scheduler and hands the
 * result to NewsObserver on the main thread. attach must run first, because the observer adds its
 * subscription to the disposables attach creates.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.EarningsService;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.c.NewsView;

public class NewsPresenter implements NewsView {

    CompositeDisposable disposables;

    /**
     * Qualified by package since this class's own simple name is NewsPresenter.
     */
    us.lanvitra.androidapp.c.NewsPresenter view;

    public NewsPresenter(us.lanvitra.androidapp.c.NewsPresenter view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    public void attach() {
        this.disposables = new CompositeDisposable();
    }


    public void detach() {
        this.disposables.dispose();
    }

    public void loadNews(int page, String ticker) {
        ApiClient.INSTANCE.createService(EarningsService.class)
                .getNews(page, ticker)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewsObserver(this));
    }
}
