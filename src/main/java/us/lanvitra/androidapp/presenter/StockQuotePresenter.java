/*
 * Requests a stock price by id and language from EarningsService and hands the reply to
 * StockQuotePriceObserver. The constructor sets view before calling setPresenter, so the view can
 * call back at once; createDisposables must run before fetchStockQuote or disposeAll because
 * disposables starts null.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.EarningsService;
import us.lanvitra.androidapp.c.StockChartPresenter;
import us.lanvitra.androidapp.c.StockChartView;

public class StockQuotePresenter implements StockChartView {
    CompositeDisposable disposables = null;
    StockChartPresenter view = null;

    public StockQuotePresenter(StockChartPresenter presenter) {
        this.view = presenter;
        presenter.setPresenter(this);
    }

    public void createDisposables() {
        this.disposables = new CompositeDisposable();
    }

    public void disposeAll() {
        this.disposables.dispose();
    }

    public void fetchStockQuote(int stockID, String langID) {
        // io for the network call, main thread for the observer that updates the view.
        ApiClient.INSTANCE.createService(EarningsService.class).getStockPrice(stockID, langID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StockQuotePriceObserver(this));
    }
}
