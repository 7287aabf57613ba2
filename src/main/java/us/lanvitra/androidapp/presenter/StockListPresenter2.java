package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.c.StockListItemsPresenter;
import us.lanvitra.androidapp.c.StockListItemsView;

public class StockListPresenter2 implements StockListItemsView {

    /**
     * Null until createDisposables is called. Every observer's onSubscribe dereferences it, so
     * call createDisposables before any load or save.
     */
    a_2 disposables;
    StockListItemsPresenter view;

    /**
     * Constructor calls the view's setPresenter method.
     */
    public StockListPresenter2(StockListItemsPresenter view) {
        this.view = view;
        // The view gets this presenter before the constructor returns, while disposables is still
        // null.
        view.setPresenter(this);
    }

    public void createDisposables() {
        disposables = new a_2();
    }

    /**
     * Throws NullPointerException if createDisposables was never called.
     */
    public void disposeAll() {
        disposables.dispose();
    }

    /**
     * StockListObserver handles the reply. saveFilter below reports through ScreenSaveObserver
     * instead.
     */
    public void loadStockList(int pageKey, String sd_timestamp, String type, String dollar,
                              String sorting) {

        ApiClient.INSTANCE.createService(ListService.class)
                .getListItems(pageKey, sd_timestamp, type, dollar, sorting)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new StockListObserver(StockListPresenter2.this));
    }

    public void saveFilter(String itemType, String itemIds) {

        ApiClient.INSTANCE.createService(ListService.class)
                .deleteListItems(itemType, itemIds)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new ScreenSaveObserver(StockListPresenter2.this));
    }

}
