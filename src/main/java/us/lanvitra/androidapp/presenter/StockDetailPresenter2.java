package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ChartService;
import us.lanvitra.androidapp.api.EarningsService;
import us.lanvitra.androidapp.c.StockWisdomPresenter;
import us.lanvitra.androidapp.c.StockWisdomView;

public class StockDetailPresenter2 implements StockWisdomView {
    a_2 disposables = null;
    StockWisdomPresenter view = null;

    /**
     * The view field is set before setPresenter, so callbacks made during attach see it.
     */
    public StockDetailPresenter2(StockWisdomPresenter presenter) {
        this.view = presenter;
        presenter.setPresenter(this);
    }

    /**
     * Must run before any fetch, because every observer of this presenter registers with
     * disposables.
     */
    public void createDisposables() {
        this.disposables = new a_2();
    }

    public void disposeAll() {
        this.disposables.dispose();
    }

    public void fetchStockPrice(int stockID, String langID) {
        ApiClient.INSTANCE.createService(EarningsService.class).getStockPrice(stockID, langID).b(c.a.h.b_2.b()).a(b_2.a()).a(new StockDetailPriceObserver(this));
    }

    public void fetchStockWisdom(int id, String langID) {
        ApiClient.INSTANCE.createService(EarningsService.class).getStockWisdom(id, langID).b(c.a.h.b_2.b()).a(b_2.a()).a(new StockWisdomObserver(this));
    }

    public void fetchStockDetail(int stockID, String urlDetail, String date, String langID) {
        ChartService chartService = ApiClient.INSTANCE.createService(ChartService.class);
        // Details are shown first, then getChartData runs with the same four arguments, and its
        // result ends in StockDetailResultObserver.
        chartService.getChartDetails(stockID, urlDetail, date, langID).b(c.a.h.b_2.b()).a(b_2.a()).a(result -> {
            // Shows the raw toString of the details result, with no status check.
            this.view.showWarning(result.toString());
        }).a(c.a.h.b_2.b()).a(result -> {
            return chartService.getChartData(stockID, urlDetail, date, langID);
        }).a(b_2.a()).a(new StockDetailResultObserver(this));
    }
}
