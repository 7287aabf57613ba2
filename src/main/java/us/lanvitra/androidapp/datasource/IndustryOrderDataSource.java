/*
 * Pages industry rankings, keyed by industry id, in the order given by
 * IndustryOrderFragment.orderDirection and the last saved locale. loadInitial makes a blocking
 * Retrofit call on the fetch executor and sizes the request to cover everything loaded before an
 * invalidation. loadAfter asks for 20 more items from the current offset through an RxJava
 * observable. IndustryOrderCallback delivers those items, updates pagingInfo and posts both
 * states.
 */
package us.lanvitra.androidapp.datasource;

import android.arch.lifecycle.MutableLiveData;
import android.arch.paging.ItemKeyedDataSource;
import android.support.annotation.NonNull;

import java.io.IOException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Response;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.TrendService;
import us.lanvitra.androidapp.model.IndustryOrderModel;
import us.lanvitra.androidapp.ui.market.IndustryOrderFragment;
import us.lanvitra.androidapp.util.AppPreferences;

public class IndustryOrderDataSource extends ItemKeyedDataSource<String, IndustryOrderModel.DataBean> {

  public MutableLiveData<NetworkState> initialState = new MutableLiveData<>();
  public MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
  /**
   * offset is both the count of items requested so far and the start of the next request, while
   * pageSize is the size of the next request. The field is package-visible so
   * IndustryOrderCallback can advance it.
   */
  PagingInfo pagingInfo = PagingInfo.obtain();

  @Override
  public void loadInitial(@NonNull LoadInitialParams<String> params, @NonNull LoadInitialCallback<IndustryOrderModel.DataBean> callback) {
    initialState.postValue(NetworkState.RUNNING);
    networkState.postValue(NetworkState.RUNNING);
    // On reload, fetch everything loaded so far as a single page
    int limit = pagingInfo.offset;
    // Example: three pages of 20 leave offset at 60, so the reload asks for 60 items from offset 0
    // in one call and the list keeps its length. On the first load offset is 0 and the starting
    // pageSize from PagingInfo.obtain is used.
    pagingInfo.pageSize = (limit == 0) ? pagingInfo.pageSize : limit;
    pagingInfo.offset = 0;
    Call<IndustryOrderModel> call = ApiClient.INSTANCE
        .createService(TrendService.class)
        .getIndustryOrders(IndustryOrderFragment.orderDirection, pagingInfo.pageSize, pagingInfo.offset, AppPreferences.getLastLocale());
    try {
      Response<IndustryOrderModel> response = call.execute();
      if (response.isSuccessful()) {
        IndustryOrderModel model = response.body();
        if (model != null) {
          callback.onResult(model.getData());
          // After that reload, offset is back at 60, so the next loadAfter continues where the old
          // list ended.
          pagingInfo.offset += pagingInfo.pageSize;
        }
        initialState.postValue(NetworkState.SUCCESS);
        networkState.postValue(NetworkState.SUCCESS);
      } else {
        initialState.postValue(new NetworkState(NetworkState.Status.FAILED, "unknown error"));
        networkState.postValue(new NetworkState(NetworkState.Status.FAILED, "unknown error"));
      }
    } catch (IOException e) {
      e.printStackTrace();
      initialState.postValue(new NetworkState(NetworkState.Status.FAILED, e.getMessage()));
      networkState.postValue(new NetworkState(NetworkState.Status.FAILED, e.getMessage()));
    }
  }

  @Override
  public void loadAfter(@NonNull LoadParams<String> params, @NonNull LoadCallback<IndustryOrderModel.DataBean> callback) {
    initialState.postValue(NetworkState.RUNNING);
    networkState.postValue(NetworkState.RUNNING);
    // This resets a size that a reload may have widened, e.g. from 60 back to 20, so later pages
    // hold 20 items each.
    pagingInfo.pageSize = 20;
    // The call returns at once, with the request on an io thread and the result on the main
    // thread. offset only advances when the callback sees a status of 200, so a failed page is
    // requested again from the same offset.
    ApiClient.INSTANCE
        .createService(TrendService.class)
        .getIndustryOrdersObservable(IndustryOrderFragment.orderDirection, pagingInfo.pageSize, pagingInfo.offset, AppPreferences.getLastLocale())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new IndustryOrderCallback(this, callback));
  }

  @Override
  public void loadBefore(@NonNull LoadParams<String> params, @NonNull LoadCallback<IndustryOrderModel.DataBean> callback) {

  }

  @NonNull
  @Override
  public String getKey(@NonNull IndustryOrderModel.DataBean item) {
    // The paging library passes this key to loadAfter, but the next page is chosen by offset, not
    // by the key.
    return item.getIndustryId();
  }
}
