/*
 * Exposes the paged industry ranking and its network state, building the factory, the paged list
 * and both state streams once in the constructor. Both streams switchMap over the factory's latest
 * source. After retry invalidates that source, the paging library creates a replacement, and
 * observers move to its states without resubscribing.
 */
package us.lanvitra.androidapp.datasource;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import us.lanvitra.androidapp.model.IndustryOrderModel;

public class IndustryOrderViewModel extends ViewModel {
  private LiveData<NetworkState> networkState;
  private LiveData<NetworkState> initialState;
  private LiveData<PagedList<IndustryOrderModel.DataBean>> pagedList;
  private IndustryOrderDataSourceFactory factory;
  /**
   * This pool runs the blocking loadInitial calls and is shut down in onCleared.
   */
  private final ExecutorService fetchExecutor = Executors.newFixedThreadPool(5);

  public IndustryOrderViewModel() {
    buildPagedList();
  }

  private void buildPagedList() {
    factory = new IndustryOrderDataSourceFactory();

    PagedList.Config pagedListConfig = (new PagedList.Config.Builder()).setEnablePlaceholders(false)
        .setPageSize(20).setPrefetchDistance(10).build();

    pagedList = (new LivePagedListBuilder<>(factory, pagedListConfig)).setFetchExecutor(fetchExecutor).build();
    initialState = Transformations.switchMap(factory.dataSourceLiveData, new IndustryOrderLoadingMapper(this));
    networkState = Transformations.switchMap(factory.dataSourceLiveData, new IndustryOrderRefreshMapper(this));
  }

  public LiveData<PagedList<IndustryOrderModel.DataBean>> getPagedList() {
    return pagedList;
  }

  public LiveData<NetworkState> getNetworkState() {
    return networkState;
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    fetchExecutor.shutdown();
  }

  /**
   * retry does nothing until the factory has published a source; the value arrives by postValue,
   * so getValue can still be null shortly after creation.
   */
  public void retry() {
    IndustryOrderDataSource value = factory.dataSourceLiveData.getValue();
    if (value != null) {
      value.invalidate();
    }
  }
}
