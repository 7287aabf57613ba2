/*
 * Loads data for a stock detail screen: price and wisdom in single requests, and chart details
 * followed by chart patterns in a chained pair. Each request runs on io and reports on the main
 * thread to an observer or lambda that writes to the view field. Each observer adds its
 * subscription to disposables, so createDisposables must run before any fetch or disposeAll.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ChartService;
import us.lanvitra.androidapp.api.EarningsService;
import us.lanvitra.androidapp.c.StockWisdomPresenter;
import us.lanvitra.androidapp.c.StockWisdomView;

public class StockDetailPresenter2 implements StockWisdomView {
    CompositeDisposable disposables = null;
    StockWisdomPresenter view = null;

    /**
     * The view field is set before setPresenter, so callbacks made during attach see it.
     */
    public StockDetailPresenter2(StockWisdomPresenter presenter) {
        this.view = presenter;
        presenter.setPresenter(this);
    }

    public void createDisposables() {
        this.disposables = new CompositeDisposable();
    }

    public void disposeAll() {
        this.disposables.dispose();
    }

    public void fetchStockPrice(int stockID, String langID) {
        ApiClient.INSTANCE.createService(EarningsService.class).getStockPrice(stockID, langID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StockDetailPriceObserver(this));
    }

    public void fetchStockWisdom(int id, String langID) {
        ApiClient.INSTANCE.createService(EarningsService.class).getStockWisdom(id, langID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StockWisdomObserver(this));
    }

    public void fetchStockDetail(int stockID, String urlDetail, String date, String langID) {
        ChartService chartService = ApiClient.INSTANCE.createService(ChartService.class);
        // Chart details reach showWarning on the main thread first; the hop back to io keeps the
        // getChartPatterns request off the main thread. flatMap ignores the details and reuses the
        // same four arguments, and StockDetailResultObserver receives the patterns.
        chartService.getChartDetails(stockID, urlDetail, date, langID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(result -> {
            this.view.showWarning(result.toString());
        }).observeOn(Schedulers.io()).flatMap(result -> {
            return chartService.getChartPatterns(stockID, urlDetail, date, langID);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new StockDetailResultObserver(this));
    }
}
