/*
 * Handles the RxJava result of a later-page request made by IndustryStockDataSource.loadAfter. A
 * status of 200 passes the page to the paging callback, advances pagingInfo.offset by pageSize and
 * posts SUCCESS to networkState; any other status posts FAILED with a fixed message. initialState
 * gets SUCCESS in every case, including onError, so only networkState carries page-load failures.
 */
package us.lanvitra.androidapp.datasource;

import android.arch.paging.ItemKeyedDataSource;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import us.lanvitra.androidapp.model.IndustryStockModel;

class IndustryStockCallback implements Observer<IndustryStockModel> {
  final IndustryStockDataSource dataSource;
  /**
   * The raw LoadCallback type makes onResult an unchecked call, hence the suppression on onNext.
   */
  final ItemKeyedDataSource.LoadCallback pageCallback;

  IndustryStockCallback(IndustryStockDataSource dataSource, ItemKeyedDataSource.LoadCallback pageCallback) {
    this.dataSource = dataSource;
    this.pageCallback = pageCallback;
  }

  @Override public void onSubscribe(Disposable d) {
  }

  @SuppressWarnings("unchecked")
  @Override public void onNext(IndustryStockModel response) {
    if (response.get_status() == 200) {
      pageCallback.onResult(response.getData());
      dataSource.pagingInfo.offset += dataSource.pagingInfo.pageSize;
      dataSource.networkState.postValue(NetworkState.SUCCESS);
    } else {
      dataSource.networkState.postValue(new NetworkState(NetworkState.Status.FAILED, "unknown error"));
    }
    dataSource.initialState.postValue(NetworkState.SUCCESS);
  }

  @Override public void onError(Throwable e) {
    dataSource.initialState.postValue(NetworkState.SUCCESS);
    dataSource.networkState.postValue(new NetworkState(NetworkState.Status.FAILED, e.getMessage()));
  }

  @Override public void onComplete() {

  }
}
