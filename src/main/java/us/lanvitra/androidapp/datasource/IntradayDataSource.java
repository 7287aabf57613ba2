package us.lanvitra.androidapp.datasource;

import android.arch.lifecycle.MutableLiveData;
import android.arch.paging.ItemKeyedDataSource;
import android.support.annotation.NonNull;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.TrendService;
import us.lanvitra.androidapp.model.IntradayModel;

/**
 * Pages an intraday list of the trend service by offset. pagingInfo carries offset and pageSize
 * across loads, while security ids serve only as item keys.
 */
public abstract class IntradayDataSource extends ItemKeyedDataSource<Integer, IntradayModel.DataBean> {
  public MutableLiveData<NetworkState> initialState = new MutableLiveData<>();
  public MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
  PagingInfo pagingInfo = PagingInfo.obtain();

  @Override
  public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<IntradayModel.DataBean> callback) {
    initialState.postValue(NetworkState.RUNNING);
    networkState.postValue(NetworkState.RUNNING);
    // On reload, fetch everything loaded so far as a single page
    int limit = pagingInfo.offset;
    pagingInfo.pageSize = (limit == 0) ? params.requestedLoadSize : limit;
    pagingInfo.offset = 0;
    load(callback);
  }

  @Override
  public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<IntradayModel.DataBean> callback) {
    networkState.postValue(NetworkState.RUNNING);
    // Later pages are always 20 rows.
    pagingInfo.pageSize = 20;
    load(callback);
  }

  /**
   * Blocks on the fetch executor thread. The offset advances only when a body arrived, and SUCCESS
   * follows only a successful HTTP response.
   */
  private void load(LoadCallback<IntradayModel.DataBean> callback) {
    Call<IntradayModel> call = request(ApiClient.INSTANCE.createService(TrendService.class));
    try {
      Response<IntradayModel> response = call.execute();
      if (response.isSuccessful()) {
        IntradayModel model = response.body();
        if (model != null) {
          callback.onResult(model.getData());
          pagingInfo.offset += pagingInfo.pageSize;
        }
        initialState.postValue(NetworkState.SUCCESS);
        networkState.postValue(NetworkState.SUCCESS);
      } else {
        postFailed(callback);
      }
    } catch (IOException e) {
      e.printStackTrace();
      postFailed(callback);
    }
  }

  private void postFailed(LoadCallback<IntradayModel.DataBean> callback) {
    if (callback instanceof LoadInitialCallback) {
      initialState.postValue(new NetworkState(NetworkState.Status.FAILED, "load failed"));
    }
    networkState.postValue(new NetworkState(NetworkState.Status.FAILED, "load failed"));
  }

  /** The page at pagingInfo's offset and size. */
  abstract Call<IntradayModel> request(TrendService service);

  @Override
  public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<IntradayModel.DataBean> callback) {

  }

  @NonNull
  @Override
  public Integer getKey(@NonNull IntradayModel.DataBean item) {
    return item.getSecurityId();
  }
}
