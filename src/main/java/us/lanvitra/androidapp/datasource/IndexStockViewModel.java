/*
 * Holds the paged list of an index's component stocks and its network state for a screen.
 * setSymbol stores the symbol and rebuilds the factory, the paged list and both state streams, so
 * the getters return null until it is first called. Each call hands out new LiveData objects that
 * callers must observe again.
 */
package us.lanvitra.androidapp.datasource;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import us.lanvitra.androidapp.model.IndustryStockModel;

public class IndexStockViewModel extends ViewModel {
  private LiveData<NetworkState> networkState;
  private LiveData<PagedList<IndustryStockModel.DataBean>> pagedList;
  private LiveData<NetworkState> initialState;
  private IndexStockDataSourceFactory factory;
  private String symbol;
  /**
   * This five-thread pool runs each blocking loadInitial call and is shut down in onCleared when
   * the view model is discarded.
   */
  private final ExecutorService fetchExecutor = Executors.newFixedThreadPool(5);

  private void buildPagedList() {
    factory = new IndexStockDataSourceFactory(symbol);
    PagedList.Config pagedListConfig = (new PagedList.Config.Builder()).setEnablePlaceholders(false)
        .setPageSize(20).setPrefetchDistance(10).build();

    // Because the paged list computes on fetchExecutor, the data source's blocking execute() never
    // runs on the main thread.
    pagedList = (new LivePagedListBuilder<>(factory, pagedListConfig)).setFetchExecutor(fetchExecutor).build();
    initialState = Transformations.switchMap(factory.dataSourceLiveData, new IndexLoadingMapper(this));
    networkState = Transformations.switchMap(factory.dataSourceLiveData, new IndexRefreshMapper(this));
  }

  public LiveData<PagedList<IndustryStockModel.DataBean>> getPagedList() {
    return pagedList;
  }

  public LiveData<NetworkState> getNetworkState() {
    return networkState;
  }

  public void setSymbol(String symbol) {
    this.symbol = symbol;
    buildPagedList();
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    fetchExecutor.shutdown();
  }

}
