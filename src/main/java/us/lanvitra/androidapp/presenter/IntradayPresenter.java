package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.TrendService;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.c.IndexPresenter;
import us.lanvitra.androidapp.c.IndexView;

/**
 * Presenter for index trend and intraday data. The constructor registers this presenter with the
 * view, so the view must not be null.
 */
public class IntradayPresenter implements IndexView {

    a_2 disposables;

    IndexPresenter view;

    public IntradayPresenter(IndexPresenter view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * Call this before any load. Observers add their subscriptions to disposables, which is
     * created only here.
     */
    public void attach() {
        this.disposables = new a_2();
    }


    public void detach() {
        this.disposables.dispose();
    }

    public void loadIndex(String symbol) {
        ApiClient.INSTANCE.createService(TrendService.class)
                .getTrendAnalysis(symbol)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new IndexObserver(this));
    }


    /**
     * Makes three requests in chain order: industry intraday, then stocks intraday for sector,
     * then for ticker. Each response is shown through its own view method.
     */
    public void loadIntradayChain(String symbol, int period, int range, String rangeType, int offset, String sector, String ticker) {
        TrendService service = ApiClient.INSTANCE.createService(TrendService.class);
        service.getIndustryIntraday(symbol, period, range, rangeType)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new IntradayConsumerAlt(this))
                .a(c.a.h.b_2.b())
                .a(new IntradayMapperAlt(this, service, sector, symbol, offset, range, rangeType))
                .a(b_2.a())
                .a(new IntradayConsumer(this))
                .a(c.a.h.b_2.b())
                .a(new IntradayMapper(this, service, ticker, symbol, offset, range, rangeType))
                .a(b_2.a())
                .a(new IntradayObserver(this));
    }
}
