/*
 * Loads and updates the stocks of a preset list or a master screen, picking the service by
 * comparing a service name with PresetListService's simple name. Each method builds a chain that
 * hops between two threads: the Android main thread runs the doOnNext steps that can touch the
 * view, and the IO scheduler runs the flatMap steps. disposeAll clears disposables, which disposes
 * whatever it holds but keeps the composite usable for later adds.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.PresetListService;
import us.lanvitra.androidapp.api.ScreenerMasterService;
import us.lanvitra.androidapp.c.StockPickPresenter;
import us.lanvitra.androidapp.c.StockPickView;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.StockList;

public class StockScreenPresenter implements StockPickView {

    CompositeDisposable disposables;
    StockPickPresenter view;

    /**
     * Constructor calls the view's setPresenter method.
     */
    public StockScreenPresenter(StockPickPresenter view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void disposeAll() {
        disposables.clear();
    }

    public void createDisposables() {
        disposables = new CompositeDisposable();
    }

    /**
     * pageKey, sd_timestamp, type, dollar and sorting are passed positionally to
     * getPresetListStocks or getMasterStocks; a null service_name throws before any request.
     */
    public void loadStocks(String service_name, String pageKey, String sd_timestamp, String type,
                           String dollar, String sorting) {

        Observable<StockList> call;

        if (service_name.equals(PresetListService.class.getSimpleName())) {
            call =  ApiClient.INSTANCE.createService(PresetListService.class)
                    .getPresetListStocks(pageKey, sd_timestamp, type, dollar, sorting);
        } else {
            call =  ApiClient.INSTANCE.createService(ScreenerMasterService.class)
                    .getMasterStocks(pageKey, sd_timestamp, type, dollar, sorting);
        }

        // The chain runs in this order: the request on a new thread, StockListConsumer2 on the
        // main thread, ServiceListMapper on the IO scheduler, and finally FilterSettingObserver2
        // on the main thread.
        call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new StockListConsumer2(this))
                .observeOn(Schedulers.io())
                .flatMap(new ServiceListMapper(this, service_name, pageKey))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSettingObserver2(this));
    }

    public void updateScreen(String serviceName, String category, String sector,
                             String sortField, String sortOrder, boolean active, boolean alert,
                             String objectId, String masterId, String sd_timestamp,
                             String type, String dollar, String sorting) {
        Observable<ListScreenModel> call;

        if (serviceName.equals(PresetListService.class.getSimpleName())) {
            call =  ApiClient.INSTANCE.createService(PresetListService.class)
                    .updatePresetList(masterId, category, sector, sortField, sortOrder, active,
                            alert);
        } else {
            // The master branch sends only objectId and sector; category, sortField, sortOrder,
            // active and alert reach only the preset branch.
            call =  ApiClient.INSTANCE.createService(ScreenerMasterService.class)
                    .updateMaster(objectId, sector);
        }

        // Two mapping stages run back to back. The update reply passes ListScreenConsumer,
        // StockListFetcher loads the stock list, and StockListHandler sees that list on the main
        // thread. ServiceListRouter then maps it again on the IO scheduler before
        // FilterSettingsSubscriber receives the result on the main thread.
        call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new ListScreenConsumer(StockScreenPresenter.this))
                .observeOn(Schedulers.io())
                .flatMap(new StockListFetcher(StockScreenPresenter.this, serviceName, masterId, sd_timestamp, type, dollar, sorting))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new StockListHandler(this))
                .observeOn(Schedulers.io())
                .flatMap(new ServiceListRouter(this, serviceName, masterId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSettingsSubscriber(StockScreenPresenter.this));
    }
}
