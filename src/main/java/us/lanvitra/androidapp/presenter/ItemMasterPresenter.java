package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.EarningsService;
import us.lanvitra.androidapp.c.StockFilterPresenter;
import us.lanvitra.androidapp.c.StockFilterView;

/**
 * Each call builds a new service and registers its observer with disposables. Call subscribe()
 * first so disposables exists.
 */
public class ItemMasterPresenter implements StockFilterView {
    StockFilterPresenter view;
    a_2 disposables;

    public ItemMasterPresenter(StockFilterPresenter view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        disposables = new a_2();
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    @Override
    public void loadItemMaster(int id, String locale) {
        ApiClient.INSTANCE.createService(EarningsService.class).getItemMaster(id, locale)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new ItemMasterListObserver(this));
    }

    @Override
    public void loadStockPrice(int id, String key) {
        ApiClient.INSTANCE.createService(EarningsService.class).getStockPrice(id, key)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new StockPriceObserver2(this));
    }

    /**
     * The key is used only for checkStatus; the item request then uses id and locale. The status
     * result is ignored by the mapper, so it sets only the order of the two calls.
     */
    @Override
    public void loadItemMasterSettings(String key, int id, String locale) {
        EarningsService service = ApiClient.INSTANCE.createService(EarningsService.class);
        service.checkStatus(key).b(c.a.h.b_2.b()).a(b_2.a()).a(new ItemMasterEmptyConsumer(this))
                .a(c.a.h.b_2.b()).a(new ItemMasterRequestMapper(this, service, id, locale))
                .a(b_2.a()).a(new ItemMasterSettingsObserver(this));
    }
}
