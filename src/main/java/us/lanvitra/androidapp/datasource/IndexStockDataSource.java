/*
 * Loads the component stocks of one index symbol for the Paging library, keyed by security id.
 * loadInitial makes a blocking Retrofit call on the paging fetch executor, passes the returned
 * list to the callback and reports progress through two LiveData states.
 */
package us.lanvitra.androidapp.datasource;

import android.arch.lifecycle.MutableLiveData;
import android.arch.paging.ItemKeyedDataSource;
import android.support.annotation.NonNull;
import android.util.Log;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.TrendService;
import us.lanvitra.androidapp.model.IndustryStockModel;
import us.lanvitra.androidapp.util.AppPreferences;

public class IndexStockDataSource extends ItemKeyedDataSource<Integer, IndustryStockModel.DataBean> {
  /**
   * loadInitial posts the same RUNNING, SUCCESS or FAILED value to both states; the two mappers
   * expose each state to its own switchMap.
   */
  public MutableLiveData<NetworkState> loadingState = new MutableLiveData<>();
  public MutableLiveData<NetworkState> refreshState = new MutableLiveData<>();
  /**
   * offset counts items already delivered and is read by loadInitial to size a reload.
   */
  private PagingInfo pagingInfo = PagingInfo.obtain();
  private String symbol;

  public IndexStockDataSource(String symbol) {
    this.symbol = symbol;
  }

  @Override public void loadInitial(@NonNull LoadInitialParams<Integer> params,
      @NonNull LoadInitialCallback<IndustryStockModel.DataBean> callback) {
    loadingState.postValue(NetworkState.RUNNING);
    refreshState.postValue(NetworkState.RUNNING);
    // On reload, fetch everything loaded so far as a single page
    int limit = pagingInfo.offset;
    // Example: a first load with pageSize 20 leaves offset at 20, so a reload after invalidation
    // keeps pageSize 20 and resets offset to 0; on the very first load offset is 0 and the
    // starting pageSize is kept.
    pagingInfo.pageSize = (limit == 0) ? pagingInfo.pageSize : limit;
    pagingInfo.offset = 0;
    // Only the symbol and the last saved locale go into this request; pageSize and offset do not
    // shape it.
    Call<IndustryStockModel> call = ApiClient.INSTANCE.createService(TrendService.class)
        .getIndexComponents(symbol, AppPreferences.getLastLocale());
    try {
      // execute() blocks on the fetch executor thread. A failed request posts FAILED to both states.
      Response<IndustryStockModel> response = call.execute();
      if (response.isSuccessful()) {
        IndustryStockModel model = response.body();
        // A successful response with a null body delivers nothing to the callback and leaves
        // offset unchanged, yet both states still get SUCCESS.
        if (model != null) {
          List<IndustryStockModel.DataBean> dataBeans = model.getData();
          callback.onResult(dataBeans);
          // offset grows by pageSize, not by the list length; e.g. 35 returned items with pageSize
          // 20 leave offset at 20.
          pagingInfo.offset += pagingInfo.pageSize;
          Log.d("burning", "loadInitial: " + dataBeans);
        }
        loadingState.postValue(NetworkState.SUCCESS);
        refreshState.postValue(NetworkState.SUCCESS);
      } else {
        // Retrofit treats any non-2xx response as unsuccessful; those responses carry a fixed
        // message and never reach the callback.
        loadingState.postValue(new NetworkState(NetworkState.Status.FAILED, "unknown error"));
        refreshState.postValue(new NetworkState(NetworkState.Status.FAILED, "unknown error"));
      }
    } catch (IOException e) {
      e.printStackTrace();
      loadingState.postValue(new NetworkState(NetworkState.Status.FAILED, e.getMessage()));
      refreshState.postValue(new NetworkState(NetworkState.Status.FAILED, e.getMessage()));
    }
  }

  @Override
  public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<IndustryStockModel.DataBean> callback) {
    Log.d("burning", "loadAfter: " + String.valueOf(params.key));
  }

  @Override public void loadBefore(@NonNull LoadParams<Integer> params,
      @NonNull LoadCallback<IndustryStockModel.DataBean> callback) {

  }

  @NonNull
  @Override public Integer getKey(@NonNull IndustryStockModel.DataBean item) {
    // The paging library passes the last loaded item's security id to loadAfter as params.key.
    return item.getSecurityId();
  }

}
