/*
 * Pages the stocks of one industry or index for the Paging library, keyed by security id. type
 * picks the sort value: 0 reads IndustryStockFragment.sortType, and any other value reads
 * IndexChartFragment.sortOrder; type itself is also sent with the request. loadInitial makes a
 * blocking Retrofit call on the fetch executor and sizes the request to cover everything loaded
 * before an invalidation. loadAfter asks for 20 more items from the current offset through RxJava,
 * leaving delivery, the offset update and state posting to IndustryStockCallback.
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
import us.lanvitra.androidapp.model.IndustryStockModel;
import us.lanvitra.androidapp.ui.common.IndexChartFragment;
import us.lanvitra.androidapp.ui.market.IndustryStockFragment;
import us.lanvitra.androidapp.util.AppPreferences;

public class IndustryStockDataSource extends ItemKeyedDataSource<Integer, IndustryStockModel.DataBean> {
  public MutableLiveData<NetworkState> initialState = new MutableLiveData<>();
  public MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
  /**
   * This field is package-visible so IndustryStockCallback can advance offset after a page
   * arrives.
   */
  PagingInfo pagingInfo = PagingInfo.obtain();
  private String symbol;
  private int type;

  public IndustryStockDataSource(String symbol, int type) {
    this.symbol = symbol;
    this.type = type;
  }

  @Override public void loadInitial(@NonNull LoadInitialParams<Integer> params,
      @NonNull LoadInitialCallback<IndustryStockModel.DataBean> callback) {
    initialState.postValue(NetworkState.RUNNING);
    networkState.postValue(NetworkState.RUNNING);
    // On reload, fetch everything loaded so far as a single page
    int limit = pagingInfo.offset;
    // Example: two pages of 20 leave offset at 40, so the reload requests 40 items from offset 0.
    // On the first load offset is 0 and pageSize keeps its starting value.
    pagingInfo.pageSize = (limit == 0) ? pagingInfo.pageSize : limit;
    pagingInfo.offset = 0;
    Call<IndustryStockModel> call = ApiClient.INSTANCE.createService(TrendService.class)
        .getIndustryStocks(symbol,
            type == 0 ? IndustryStockFragment.sortType : IndexChartFragment.sortOrder,
            pagingInfo.pageSize, pagingInfo.offset, AppPreferences.getLastLocale(), type);
    try {
      Response<IndustryStockModel> response = call.execute();
      if (response.isSuccessful()) {
        IndustryStockModel model = response.body();
        // A successful response with a null body delivers nothing and leaves offset unchanged, yet
        // both states still get SUCCESS.
        if (model != null) {
          callback.onResult(model.getData());
          // Once the reload completes, offset equals the widened size, e.g. 40, so loadAfter
          // continues past the last old item.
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
  public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<IndustryStockModel.DataBean> callback) {
    initialState.postValue(NetworkState.RUNNING);
    networkState.postValue(NetworkState.RUNNING);
    // This reset undoes the widening a reload may have done, so each later page asks for 20 items.
    pagingInfo.pageSize = 20;
    ApiClient.INSTANCE.createService(TrendService.class)
        .getIndustryStocksObservable(symbol, type == 0 ? IndustryStockFragment.sortType : IndexChartFragment.sortOrder, pagingInfo.pageSize, pagingInfo.offset, AppPreferences.getLastLocale(), type)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new IndustryStockCallback(this, callback));
  }

  @Override public void loadBefore(@NonNull LoadParams<Integer> params,
      @NonNull LoadCallback<IndustryStockModel.DataBean> callback) {

  }

  @NonNull
  @Override public Integer getKey(@NonNull IndustryStockModel.DataBean item) {
    return item.getSecurityId();
  }

}
