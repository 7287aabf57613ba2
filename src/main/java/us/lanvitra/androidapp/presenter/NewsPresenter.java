package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.EarningsService;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.c.NewsView;

/**
 * Presenter for news. attach() must run before loadNews, and detach() only after attach(), or
 * disposables is null.
 */
public class NewsPresenter implements NewsView {

    a_2 disposables;

    us.lanvitra.androidapp.c.NewsPresenter view;

    public NewsPresenter(us.lanvitra.androidapp.c.NewsPresenter view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    public void attach() {
        this.disposables = new a_2();
    }


    public void detach() {
        this.disposables.dispose();
    }

    /**
     * page and ticker go to the request unchanged, with no range check here.
     */
    public void loadNews(int page, String ticker) {
        ApiClient.INSTANCE.createService(EarningsService.class)
                .getNews(page, ticker)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new NewsObserver(this));
    }
}
