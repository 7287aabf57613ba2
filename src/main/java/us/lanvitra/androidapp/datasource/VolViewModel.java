/*
 * Exposes a paged list of intraday rows and a network state, built once in the constructor from a
 * VolDataSourceFactory. The list uses 20-item pages without placeholders and starts the next load
 * when 10 items remain before the end. retry invalidates the factory's current source, after which
 * the paging library creates a replacement.
 */
package us.lanvitra.androidapp.datasource;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import us.lanvitra.androidapp.model.IntradayModel;

public class VolViewModel extends ViewModel {
  private LiveData<NetworkState> networkState;
  private LiveData<PagedList<IntradayModel.DataBean>> pagedList;
  private LiveData<NetworkState> initialState;
  /**
   * This pool runs the paged list's fetches and is shut down in onCleared.
   */
  private final ExecutorService fetchExecutor = Executors.newFixedThreadPool(5);
  private VolDataSourceFactory factory;

  public VolViewModel() {
    buildPagedList();
  }

  private void buildPagedList() {
    factory = new VolDataSourceFactory();

    PagedList.Config pagedListConfig = (new PagedList.Config.Builder()).setEnablePlaceholders(false)
        .setPageSize(20).setPrefetchDistance(10).build();

    pagedList = (new LivePagedListBuilder<>(factory, pagedListConfig)).setFetchExecutor(fetchExecutor).build();
    initialState = Transformations.switchMap(factory.dataSourceLiveData, new VolNetworkStateFunction(this));
    networkState = Transformations.switchMap(factory.dataSourceLiveData, new VolRefreshStateFunction(this));
  }

  public LiveData<PagedList<IntradayModel.DataBean>> getPagedList() {
    return pagedList;
  }

  public LiveData<NetworkState> getNetworkState() {
    return networkState;
  }

  /**
   * retry does nothing while the factory has not yet published a source.
   */
  public void retry() {
    VolDataSource value = factory.dataSourceLiveData.getValue();
    if (value != null) {
      value.invalidate();
    }
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    fetchExecutor.shutdown();
  }
}
