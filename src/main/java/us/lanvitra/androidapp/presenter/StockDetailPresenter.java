/*
 * Drives a stock detail screen's alert and note requests. Each public load or save method builds a
 * service from ApiClient, runs the call on the IO scheduler, delivers the reply on the Android
 * main thread and hands it to a dedicated observer. Every observer adds its subscription to
 * disposables, so createDisposables must be called before any request and again after disposeAll.
 * Reads go to AlertObserver and NoteHeadObserver, which put data on the view; writes go to
 * ActionDoneObserver and ResetObserver, which toggle the loading state.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.AlertService;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.NoteService;
import us.lanvitra.androidapp.c.BasePresenter;
import us.lanvitra.androidapp.c.BaseView;

public class StockDetailPresenter implements BaseView {

    CompositeDisposable disposables;
    BasePresenter view;

    /**
     * Constructor calls the view's setPresenter method.
     */
    public StockDetailPresenter(BasePresenter view) {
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
     * symbol and type go to AlertService.getAlert; on status 200 AlertObserver shows the alert
     * data.
     */
    public void loadAlertSettings(String symbol, String type) {
        ApiClient.INSTANCE.createService(AlertService.class)
                .getAlert(symbol, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlertObserver(StockDetailPresenter.this));
    }

    /**
     * Fetches a note header for the given id and timestamp; NoteHeadObserver shows it on status
     * 200.
     */
    public void loadNoteHead(int id, String sd_timestamp) {
        ApiClient.INSTANCE.createService(NoteService.class)
                .getNoteHeader(id, sd_timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoteHeadObserver(StockDetailPresenter.this));
    }

    /**
     * The twelve arguments go to AlertService.createAlert in the same order; on status 200
     * ActionDoneObserver calls showLoading.
     */
    public void addStockDetail(int apply_setting, String sortField, String sortOrder, String category,
                               String sector, String priceMin, String priceMax, String volumeMin,
                               boolean pushEnabled, boolean emailEnabled, boolean smsEnabled, boolean active) {
        ApiClient.INSTANCE.createService(AlertService.class)
                .createAlert(apply_setting, sortField, sortOrder, category, sector, priceMin,
                        priceMax, volumeMin, pushEnabled, emailEnabled, smsEnabled, active)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionDoneObserver(StockDetailPresenter.this));
    }

    /**
     * Sends the twelve arguments to AlertService.updateAlert in order, with updateFlag placed
     * before the three channel flags, whereas addStockDetail puts active last. On status 200,
     * ResetObserver calls hideLoading.
     */
    public void updateStockDetail(int apply_setting, String sortField, String sortOrder,
                                  String category, String sector, String priceMin, String priceMax,
                                  String volumeMin, boolean updateFlag, boolean pushEnabled,
                                  boolean emailEnabled, boolean smsEnabled) {
        ApiClient.INSTANCE.createService(AlertService.class)
                .updateAlert(apply_setting, sortField, sortOrder, category, sector, priceMin,
                        priceMax, volumeMin, updateFlag, pushEnabled, emailEnabled, smsEnabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResetObserver(StockDetailPresenter.this));
    }
}
