/*
 * Drives screener requests for a StockListPresenter view through ScreenerService. Each load method
 * subscribes on a background scheduler, runs view work on the main thread, and chains follow-up
 * requests with flatMap so each runs only after the previous response was handled. Every observer
 * adds its subscription to disposables, so attach must run before any load, and detach cancels all
 * of them.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.c.StockListView;

public class StockListPresenter implements StockListView {

    CompositeDisposable disposables;

    /**
     * Fully qualified because this class shares its simple name with the view type it talks to.
     */
    us.lanvitra.androidapp.c.StockListPresenter view;

    public StockListPresenter(us.lanvitra.androidapp.c.StockListPresenter view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    public void attach() {
        this.disposables = new CompositeDisposable();
    }


    public void detach() {
        this.disposables.dispose();
    }

    /**
     * Uses Schedulers.newThread, so each call gets a fresh thread for its request rather than one
     * from the io pool.
     */
    public void loadStockDetail(String symbol) {
        ApiClient.INSTANCE.createService(ScreenerService.class)
                .getScreener(symbol)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListScreenObserver(this));
    }


    /**
     * The net argument is reused as the symbol for the filter settings request, which starts only
     * after StockListConsumer has handled the screener result on the main thread.
     */
    public void loadStockSummary(String net, String addtnl, String sps, String cps, String roles) {
        ScreenerService service = ApiClient.INSTANCE.createService(ScreenerService.class);
        service.getScreenerResult(net, addtnl, sps, cps, roles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new StockListConsumer(this))
                .observeOn(Schedulers.io())
                .flatMap(new FilterSettingMapper(this, service, net))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSettingObserver(this));
    }

    /**
     * After the screener is created, the view shows its empty state. ScreenerListMapper then
     * makes a follow-up request with filter.
     */
    public void loadStockChart(String symbol, String name, String market, String region, String type, String extra, String filter) {
        ScreenerService service = ApiClient.INSTANCE.createService(ScreenerService.class);
        service.createScreener(symbol, name, market, region, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new ListRefreshConsumer(this))
                .observeOn(Schedulers.io())
                .flatMap(new ScreenerListMapper(this, service, filter))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StockListScreenObserver(this));
    }

    /**
     * Runs three steps in order: the filter update, then StockFilterRequestMapper's request with
     * symbol and listKey, then a fresh filter settings request for symbol.
     * FilterSettingErrorObserver shows an error for a non-200 final status as well as for any
     * failure upstream.
     */
    public void loadStockFull(String symbol, String name, String market, String region, String type, String extra, String filter, String listKey) {
        ScreenerService service = ApiClient.INSTANCE.createService(ScreenerService.class);
        service.updateScreenerFilter(symbol, name, market, region, type, extra, filter)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new FilterSettingConsumer(this))
                .observeOn(Schedulers.io())
                .flatMap(new StockFilterRequestMapper(this, service, symbol, listKey))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new StockListConsumer(this))
                .observeOn(Schedulers.io())
                .flatMap(new FilterSettingMapperAlt(this, service, symbol))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSettingErrorObserver(this));
    }
}
