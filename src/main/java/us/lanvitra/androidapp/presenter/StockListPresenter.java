package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.c.StockListView;

/**
 * Presenter for screener lists and filters. It registers itself with the view on construction and
 * needs attach() before any load.
 */
public class StockListPresenter implements StockListView {

    a_2 disposables;

    us.lanvitra.androidapp.c.StockListPresenter view;

    public StockListPresenter(us.lanvitra.androidapp.c.StockListPresenter view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    public void attach() {
        this.disposables = new a_2();
    }


    public void detach() {
        // Throws NullPointerException if attach() was never called.
        this.disposables.dispose();
    }

    public void loadStockDetail(String symbol) {
        ApiClient.INSTANCE.createService(ScreenerService.class)
                .getScreener(symbol)
                .b(c.a.h.b_2.c())
                .a(b_2.a())
                .a(new ScreenerObserver(this));
    }


    /**
     * The screener result is shown first, with no status check. Then filter settings are fetched
     * for net, and a status other than 200 is dropped.
     */
    public void loadStockSummary(String net, String addtnl, String sps, String cps, String roles) {
        ScreenerService service = ApiClient.INSTANCE.createService(ScreenerService.class);
        service.getScreenerResult(net, addtnl, sps, cps, roles)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new StockListConsumer(this))
                .a(c.a.h.b_2.b())
                .a(new FilterSettingMapper(this, service, net))
                .a(b_2.a())
                .a(new FilterSettingObserver(this));
    }

    /**
     * After the screener is created, the view shows its empty state. CreatedScreenerMapper then
     * makes a follow-up request with filter.
     */
    public void loadStockChart(String symbol, String name, String market, String region, String type, String extra, String filter) {
        ScreenerService service = ApiClient.INSTANCE.createService(ScreenerService.class);
        service.createScreener(symbol, name, market, region, type)
                .b(c.a.h.b_2.c())
                .a(b_2.a())
                .a(new ListRefreshConsumer(this))
                .a(c.a.h.b_2.b())
                .a(new CreatedScreenerMapper(this, service, filter))
                .a(b_2.a())
                .a(new CreatedScreenerObserver(this));
    }

    /**
     * Makes three requests in order: update the filter, reload the stock list for symbol and
     * listKey, then fetch filter settings. If the final status is not 200, the view shows "unknown
     * error".
     */
    public void loadStockFull(String symbol, String name, String market, String region, String type, String extra, String filter, String listKey) {
        ScreenerService service = ApiClient.INSTANCE.createService(ScreenerService.class);
        service.updateScreenerFilter(symbol, name, market, region, type, extra, filter)
                .b(c.a.h.b_2.c())
                .a(b_2.a())
                .a(new UpdatedFilterConsumer(this))
                .a(c.a.h.b_2.b())
                .a(new UpdatedFilterMapper(this, service, symbol, listKey))
                .a(b_2.a())
                .a(new UpdatedStockListConsumer(this))
                .a(c.a.h.b_2.b())
                .a(new FilterSettingMapperAlt(this, service, symbol))
                .a(b_2.a())
                .a(new FilterSettingErrorObserver(this));
    }
}
