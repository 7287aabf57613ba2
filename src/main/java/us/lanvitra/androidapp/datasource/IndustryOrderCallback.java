/*
 * Handles the RxJava result of a later-page request made by IndustryOrderDataSource.loadAfter,
 * delivered on the main thread. A status of 200 passes the data to the paging callback, advances
 * the source's offset by its page size and posts SUCCESS to both states. Any other status posts
 * SUCCESS to networkState and FAILED to initialState, leaving the offset as it was. onError posts
 * SUCCESS to both states, then FAILED to initialState.
 */
package us.lanvitra.androidapp.datasource;

import android.arch.paging.ItemKeyedDataSource;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import us.lanvitra.androidapp.model.IndustryOrderModel;

class IndustryOrderCallback implements Observer<IndustryOrderModel> {

  final IndustryOrderDataSource dataSource;
  /**
   * The raw LoadCallback type makes onResult an unchecked call, hence the suppression on onNext.
   */
  final ItemKeyedDataSource.LoadCallback pageCallback;

  IndustryOrderCallback(IndustryOrderDataSource dataSource, ItemKeyedDataSource.LoadCallback pageCallback) {
    this.dataSource = dataSource;
    this.pageCallback = pageCallback;
  }

  @Override public void onSubscribe(Disposable d) {
  }

  @SuppressWarnings("unchecked")
  @Override public void onNext(IndustryOrderModel response) {
    if (response.get_status() == 200) {
      pageCallback.onResult(response.getData());
      dataSource.pagingInfo.offset += dataSource.pagingInfo.pageSize;
    } else {
      dataSource.networkState.postValue(NetworkState.SUCCESS);
      dataSource.initialState.postValue(
          new NetworkState(NetworkState.Status.FAILED, "unknown error"));
      return;
    }
    dataSource.initialState.postValue(NetworkState.SUCCESS);
    dataSource.networkState.postValue(NetworkState.SUCCESS);
  }

  @Override public void onError(Throwable e) {
    dataSource.initialState.postValue(NetworkState.SUCCESS);
    dataSource.networkState.postValue(NetworkState.SUCCESS);
    dataSource.initialState.postValue(
        new NetworkState(NetworkState.Status.FAILED, e.getMessage()));
  }

  @Override public void onComplete() {

  }

}
