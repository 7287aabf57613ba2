/*
 * Maps an IndexStockDataSource to its refreshState LiveData so a switchMap over the factory's
 * published sources follows whichever source is newest.
 */
package us.lanvitra.androidapp.datasource;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;

class IndexRefreshMapper implements Function<IndexStockDataSource, LiveData<NetworkState>> {

  final IndexStockViewModel viewModel;

  IndexRefreshMapper(IndexStockViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public LiveData<NetworkState> apply(IndexStockDataSource input) {
    return input.refreshState;
  }
}
