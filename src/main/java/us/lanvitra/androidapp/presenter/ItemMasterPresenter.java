/*
 * Item-master presenter. The constructor registers it with the view, subscribe() creates the
 * CompositeDisposable that request observers add to, and unsubscribe() cancels pending requests.
 * Every request is built from a fresh EarningsService, runs on the IO scheduler and reports to its
 * observer on the Android main thread. loadItemMasterSettings chains two calls: a checkStatus
 * reply triggers a getItemMaster request.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.EarningsService;
import us.lanvitra.androidapp.c.StockFilterPresenter;
import us.lanvitra.androidapp.c.StockFilterView;

public class ItemMasterPresenter implements StockFilterView {
    StockFilterPresenter view;
    CompositeDisposable disposables;

    public ItemMasterPresenter(StockFilterPresenter view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    @Override
    public void loadItemMaster(int id, String locale) {
        ApiClient.INSTANCE.createService(EarningsService.class).getItemMaster(id, locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ItemMasterListObserver(this));
    }

    @Override
    public void loadStockPrice(int id, String key) {
        ApiClient.INSTANCE.createService(EarningsService.class).getStockPrice(id, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StockPriceObserver2(this));
    }

    @Override
    public void loadItemMasterSettings(String key, int id, String locale) {
        EarningsService service = ApiClient.INSTANCE.createService(EarningsService.class);
        // Thread hops in order: checkStatus runs on IO, ItemMasterEmptyConsumer sees the status on
        // the main thread, ItemMasterRequestMapper subscribes getItemMaster from IO, and
        // ItemMasterSettingsObserver gets the item master on the main thread. A checkStatus error
        // skips the mapper and goes straight to that observer's onError.
        service.checkStatus(key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new ItemMasterEmptyConsumer(this))
                .observeOn(Schedulers.io()).flatMap(new ItemMasterRequestMapper(this, service, id, locale))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ItemMasterSettingsObserver(this));
    }
}
