/*
 * Holds the paged stock list for one industry or index and its network state. setFilter stores
 * symbol and type and rebuilds the factory, the paged list and both state streams, so the getters
 * return null until it is first called. Each call hands out new LiveData objects that must be
 * observed again. retry invalidates the current source, and the factory then creates a replacement
 * with the same filter.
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

public class IndustryStockViewModel extends ViewModel {
  private LiveData<NetworkState> networkState;
  private LiveData<PagedList<IndustryStockModel.DataBean>> pagedList;
  private LiveData<NetworkState> initialState;
  private IndustryStockDataSourceFactory factory;
  /**
   * This pool runs the blocking loadInitial calls and is shut down in onCleared.
   */
  private final ExecutorService fetchExecutor = Executors.newFixedThreadPool(5);
  private String symbol;
  private int type;

  private void buildPagedList() {

    factory = new IndustryStockDataSourceFactory(symbol, type);
    PagedList.Config pagedListConfig = (new PagedList.Config.Builder()).setEnablePlaceholders(false)
        .setPageSize(20).setPrefetchDistance(10).build();

    pagedList = (new LivePagedListBuilder<>(factory, pagedListConfig)).setFetchExecutor(fetchExecutor).build();
    initialState = Transformations.switchMap(factory.dataSourceLiveData, new IndustryStockLoadingMapper(this));
    networkState = Transformations.switchMap(factory.dataSourceLiveData, new IndustryStockLiveDataFunction(this));
  }

  public LiveData<PagedList<IndustryStockModel.DataBean>> getPagedList() {
    return pagedList;
  }

  public LiveData<NetworkState> getNetworkState() {
    return networkState;
  }

  /**
   * Calling retry before setFilter throws, because factory is still null. retry also does nothing
   * while the factory's posted source has not arrived yet.
   */
  public void retry() {
    IndustryStockDataSource value = factory.dataSourceLiveData.getValue();
    if (value != null) {
      value.invalidate();
    }
  }

  public void setFilter(String symbol, int type) {
    this.symbol = symbol;
    this.type = type;
    buildPagedList();
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    fetchExecutor.shutdown();
  }
}
