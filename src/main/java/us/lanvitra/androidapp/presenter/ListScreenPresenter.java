/*
 * Drives the list screen's server calls: fetching lists for a vendor, a two-request chain that
 * starts with getListItems, a longer chain that starts with updateList, and reorderListItems. Each
 * call builds its service from ApiClient.INSTANCE, runs requests off the main thread and delivers
 * results on the main thread to observers holding this presenter. createDisposables must run
 * before disposeAll, since disposables starts null.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.c.ScreenPresenter;
import us.lanvitra.androidapp.c.ScreenView;

public class ListScreenPresenter implements ScreenView {
    CompositeDisposable disposables = null;
    ScreenPresenter view = null;

    /**
     * The view field is set before setPresenter, so callbacks made during attach already see it.
     */
    public ListScreenPresenter(ScreenPresenter presenter) {
        this.view = presenter;
        presenter.setPresenter(this);
    }

    public void createDisposables() {
        this.disposables = new CompositeDisposable();
    }

    public void disposeAll() {
        this.disposables.dispose();
    }

    public void fetchListScreen(String vendorCode) {
        ApiClient.INSTANCE.createService(ListService.class).getLists(vendorCode).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListScreenObserver2(this));
    }

    public void createNote(int listID, String langID, String vendorCode, String vendorDetails, String notes) {
        ListService service = ApiClient.INSTANCE.createService(ListService.class);
        // Thread hops: getListItems runs on a new thread, StockListConsumer3 runs on the main
        // thread, the follow-up request that StockListFilterMapper builds for listID is started on
        // io, and FilterSettingsObserver receives its result on the main thread. An error in
        // either request skips the remaining steps.
        service.getListItems(listID, langID, vendorCode, vendorDetails, notes).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new StockListConsumer3(this)).observeOn(Schedulers.io()).flatMap(new StockListFilterMapper(this, service, listID)).observeOn(AndroidSchedulers.mainThread()).subscribe(new FilterSettingsObserver(this));
    }

    public void reCreateNote(int id, String langID, String vendorCode, String vendorDetails, String notes, String symbols, String preNotes, boolean display, boolean sequence) {
        ListService service = ApiClient.INSTANCE.createService(ListService.class);
        // The same pattern twice over: updateList, a main-thread pass-through, a request built by
        // ListScreenPageMapper for id, a main-thread StockListDisplayConsumer step, then a request
        // from StockListFilterFetcher. Each observeOn(io) keeps the next request off the main
        // thread.
        service.updateList(id, langID, vendorCode, vendorDetails, notes, symbols, preNotes, display, sequence).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new ListScreenObserver3(this)).observeOn(Schedulers.io()).flatMap(new ListScreenPageMapper(this, service, id)).observeOn(AndroidSchedulers.mainThread()).doOnNext(new StockListDisplayConsumer(this)).observeOn(Schedulers.io()).flatMap(new StockListFilterFetcher(this, service, id)).observeOn(AndroidSchedulers.mainThread()).subscribe(new FilterSettingsResultObserver(this));
    }

    public void queryListScreen(String vendorCode, String listQueue) {
        ApiClient.INSTANCE.createService(ListService.class).reorderListItems(vendorCode, listQueue).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MessageObserver(this));
    }
}
