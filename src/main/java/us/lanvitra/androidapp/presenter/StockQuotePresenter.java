package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.EarningsService;
import us.lanvitra.androidapp.c.StockChartPresenter;
import us.lanvitra.androidapp.c.StockChartView;

public class StockQuotePresenter implements StockChartView {
    a_2 disposables = null;
    StockChartPresenter view = null;

    public StockQuotePresenter(StockChartPresenter presenter) {
        this.view = presenter;
        presenter.setPresenter(this);
    }

    /**
     * Must run before fetchStockQuote, because StockQuotePriceObserver registers here.
     */
    public void createDisposables() {
        this.disposables = new a_2();
    }

    /**
     * Throws NullPointerException if createDisposables was never called.
     */
    public void disposeAll() {
        this.disposables.dispose();
    }

    public void fetchStockQuote(int stockID, String langID) {
        // Same getStockPrice call as the other price presenters; only the observer differs.
        ApiClient.INSTANCE.createService(EarningsService.class).getStockPrice(stockID, langID).b(c.a.h.b_2.b()).a(b_2.a()).a(new StockQuotePriceObserver(this));
    }
}
