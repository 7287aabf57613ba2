/*
 * Runs the list and screener requests for one screen. Methods that take a Class choose ListService
 * or ScreenerService by comparing simple class names and then follow one pattern. The first reply
 * is handled as a side effect on the main thread, the chain returns to io where a mapper starts a
 * follow-up request, and the final reply reaches an observer on the main thread. The remaining
 * methods make single ListService calls, and disposables is created by start and disposed by stop.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.c.StockInListPresenter;
import us.lanvitra.androidapp.c.StockInListView;

public class StockPresenter implements StockInListView {
    /**
     * Null until start runs; after stop it is disposed, and start must be called again to get a
     * new one.
     */
    CompositeDisposable disposables;
    StockInListPresenter view;

    public StockPresenter(StockInListPresenter view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void stop() {
        this.disposables.dispose();
    }

    /**
     * Only the list branch sends period, isPattern and displayTightArea. Neither branch sends size
     * or folderId in the first request; they reach only ListScreenMapper, together with the chosen
     * service class. The first request runs on a new thread rather than on io.
     */
    @Override
    public void fetchChartData(Class service, String token, String symbol, String startDate, String endDate, String periodicity, String period, boolean isPattern, boolean displayTightArea, String size, String folderId) {
        // the list service and the screener service take different parameters
        (service.getSimpleName().equals(ListService.class.getSimpleName())
                ? ApiClient.INSTANCE.createService(ListService.class).createList(token, symbol, startDate, endDate, periodicity, period, isPattern, displayTightArea)
                : ApiClient.INSTANCE.createService(ScreenerService.class).createScreener(token, symbol, startDate, endDate, periodicity))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new ListScreenReloadConsumer(this))
                .observeOn(Schedulers.io())
                .flatMap(new ListScreenMapper(this, service, size, folderId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListScreenObserverAlt(this));
    }

    /**
     * Sends the setting string through addListItems with no follow-up request, and
     * StockActionObserver takes the reply on the main thread.
     */
    @Override
    public void updateSetting(String token, String setting) {
        ApiClient.INSTANCE.createService(ListService.class)
                .addListItems(token, setting)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StockActionObserver(this));
    }

    /**
     * The list branch sends volume, isPattern and displayTightArea, while the screener branch
     * sends only the id, token, dates, periodicity and period. size goes only to
     * ListScreenMapperAlt, which also receives the chosen service class.
     */
    @Override
    public void fetchChartDataById(Class service, int stockId, String token, String startDate, String endDate, String periodicity, String period, String volume, boolean isPattern, boolean displayTightArea, String size) {
        (service.getSimpleName().equals(ListService.class.getSimpleName())
                ? ApiClient.INSTANCE.createService(ListService.class).updateList(stockId, token, startDate, endDate, periodicity, period, volume, isPattern, displayTightArea)
                : ApiClient.INSTANCE.createService(ScreenerService.class).updateScreener(stockId, token, startDate, endDate, periodicity, period))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new EmptyListScreenConsumer(this))
                .observeOn(Schedulers.io())
                .flatMap(new ListScreenMapperAlt(this, service, size))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListScreenErrorObserver(this));
    }

    /**
     * The list request sends token and size, the screener request only the token. size still
     * reaches ListScreenMapperAltTwo in both cases.
     */
    @Override
    public void fetchList(Class service, String token, String size) {
        (service.getSimpleName().equals(ListService.class.getSimpleName())
                ? ApiClient.INSTANCE.createService(ListService.class).deleteLists(token, size)
                : ApiClient.INSTANCE.createService(ScreenerService.class).deleteScreeners(token))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new StockConsumer(this))
                .observeOn(Schedulers.io())
                .flatMap(new ListScreenMapperAltTwo(this, service, size))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListResultObserver(this));
    }

    /**
     * Uses the same name test but makes a single request with no follow-up. The stockId string is
     * the only argument for both services, and StockLogObserver takes the reply on the main
     * thread.
     */
    @Override
    public void fetchItem(Class service, String stockId) {
        (service.getSimpleName().equals(ListService.class.getSimpleName())
                ? ApiClient.INSTANCE.createService(ListService.class).reorderLists(stockId)
                : ApiClient.INSTANCE.createService(ScreenerService.class).reorderScreeners(stockId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StockLogObserver(this));
    }

    /**
     * The key and the token go to deleteListItems in that order, and StockDeleteObserver handles
     * the reply on the main thread.
     */
    @Override
    public void fetchByKey(String stockKey, String userToken) {
        ApiClient.INSTANCE.createService(ListService.class)
                .deleteListItems(stockKey, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StockDeleteObserver(this));
    }

    /**
     * Ends in StockInListObserver, the same final observer class as fetchStockData, but runs on a
     * new thread with no side effect and no follow-up request.
     */
    @Override
    public void fetchById(int stockId, String userToken) {
        ApiClient.INSTANCE.createService(ListService.class)
                .getStockInList(stockId, userToken)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StockInListObserver(this));
    }

    /**
     * Only ListService is used here. The same instance is handed to StockInListMapper, and index and
     * folderId go to the mapper only.
     */
    @Override
    public void fetchStockData(String token, String symbol, String startDate, String endDate, String periodicity, String period, boolean isPattern, boolean displayTightArea, int index, String folderId) {
        ListService listService = ApiClient.INSTANCE.createService(ListService.class);

        // Makes the same first request as the list branch of fetchChartData, but its side effect
        // is ListScreenReloadConsumerAlt and the follow-up request comes from StockInListMapper.
        listService.createList(token, symbol, startDate, endDate, periodicity, period, isPattern, displayTightArea)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new ListScreenReloadConsumerAlt(this))
                .observeOn(Schedulers.io())
                .flatMap(new StockInListMapper(this, listService, index, folderId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StockInListObserver(this));
    }
}
