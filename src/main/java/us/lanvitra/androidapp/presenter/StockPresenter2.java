/*
 * Fetches a stock's price, and its chart details followed by chart patterns, with requests on io
 * and results on the main thread. The observers add their subscriptions to disposables, so
 * createDisposables must come before any fetch or disposeAll, since the field starts null.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ChartService;
import us.lanvitra.androidapp.api.EarningsService;
import us.lanvitra.androidapp.c.StockPricePresenter;
import us.lanvitra.androidapp.c.StockPriceView;

public class StockPresenter2 implements StockPriceView {
    CompositeDisposable disposables = null;
    StockPricePresenter view = null;

    /**
     * The view field is set before setPresenter, so the view can call back immediately.
     */
    public StockPresenter2(StockPricePresenter presenter) {
        this.view = presenter;
        presenter.setPresenter(this);
    }

    public void createDisposables() {
        this.disposables = new CompositeDisposable();
    }

    public void disposeAll() {
        this.disposables.dispose();
    }

    public void fetchStockPrice(String urlPrice, int stockID, String langID) {
        ApiClient.INSTANCE.createService(EarningsService.class).getStockPrice(stockID, langID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StockPriceObserver(this));
    }

    public void fetchStockDetail(int stockID, String urlDetail, String date, String langID) {
        ChartService chartService = ApiClient.INSTANCE.createService(ChartService.class);
        // Two requests in sequence: details go to showWarning on the main thread, then the chain
        // hops to io so flatMap can start getChartPatterns with the same four arguments, and
        // StockResultObserver shows the patterns. An error in either request skips the rest of the
        // chain and reaches the observer's onError.
        chartService.getChartDetails(stockID, urlDetail, date, langID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(result -> {
            this.view.showWarning(result.toString());
        }).observeOn(Schedulers.io()).flatMap(result -> {
            return chartService.getChartPatterns(stockID, urlDetail, date, langID);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new StockResultObserver(this));
    }
}
