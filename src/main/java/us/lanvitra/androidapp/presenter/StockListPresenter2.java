package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.c.StockListItemsPresenter;
import us.lanvitra.androidapp.c.StockListItemsView;

/**
 * Loads a page of list items from ListService and deletes chosen items, each call running on the
 * IO scheduler and reporting on the Android main thread. Replies go to StockListObserver and
 * ScreenSaveObserver. ScreenSaveObserver adds its subscription to disposables, so
 * createDisposables must come first and be repeated after disposeAll.
 */
public class StockListPresenter2 implements StockListItemsView {

    CompositeDisposable disposables;
    StockListItemsPresenter view;

    /**
     * Constructor calls the view's setPresenter method.
     */
    public StockListPresenter2(StockListItemsPresenter view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void createDisposables() {
        disposables = new CompositeDisposable();
    }

    public void disposeAll() {
        disposables.dispose();
    }

    /**
     * The five arguments go to ListService.getListItems in the same order.
     */
    public void loadStockList(int pageKey, String sd_timestamp, String type, String dollar,
                              String sorting) {

        ApiClient.INSTANCE.createService(ListService.class)
                .getListItems(pageKey, sd_timestamp, type, dollar, sorting)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StockListObserver(StockListPresenter2.this));
    }

    /**
     * itemType and itemIds are sent to deleteListItems. ScreenSaveObserver shows a saved message
     * on status 200 and an error message otherwise.
     */
    public void saveFilter(String itemType, String itemIds) {

        ApiClient.INSTANCE.createService(ListService.class)
                .deleteListItems(itemType, itemIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScreenSaveObserver(StockListPresenter2.this));
    }

}
