/*
 * Loads trend and intraday data through TrendService for an IndexPresenter view. loadIndex is a
 * single request, while loadIntradayChain runs three requests in sequence, showing each result on
 * the main thread before the next request starts on io. attach must run before either load,
 * because the observers add their subscriptions to the disposables that attach creates and detach
 * disposes.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.TrendService;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.c.IndexPresenter;
import us.lanvitra.androidapp.c.IndexView;

public class IntradayPresenter implements IndexView {

    CompositeDisposable disposables;

    IndexPresenter view;

    public IntradayPresenter(IndexPresenter view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    public void attach() {
        this.disposables = new CompositeDisposable();
    }


    public void detach() {
        this.disposables.dispose();
    }

    public void loadIndex(String symbol) {
        ApiClient.INSTANCE.createService(TrendService.class)
                .getTrendAnalysis(symbol)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IndexObserver(this));
    }


    /**
     * Industry intraday data goes to showIntradayOpen, the sector request's data to
     * showIntradayRange and the ticker request's data to showIntradayData; a failure at any stage
     * stops the later ones.
     */
    public void loadIntradayChain(String symbol, int period, int range, String rangeType, int offset, String sector, String ticker) {
        // One service instance is shared by the first request and both mappers.
        TrendService service = ApiClient.INSTANCE.createService(TrendService.class);
        service.getIndustryIntraday(symbol, period, range, rangeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new IntradayConsumerAlt(this))
                .observeOn(Schedulers.io())
                .flatMap(new IntradayMapperAlt(this, service, sector, symbol, offset, range, rangeType))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new IntradayConsumer(this))
                .observeOn(Schedulers.io())
                .flatMap(new IntradayMapper(this, service, ticker, symbol, offset, range, rangeType))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IntradayObserver(this));
    }
}
