/*
 * Maps an industry stock data source to its networkState LiveData, so the source's loading state
 * can be observed through a Function.
 */
package us.lanvitra.androidapp.datasource;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;

class IndustryStockLiveDataFunction implements Function<IndustryStockDataSource, LiveData<NetworkState>> {

  final IndustryStockViewModel viewModel;

  IndustryStockLiveDataFunction(IndustryStockViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public LiveData<NetworkState> apply(IndustryStockDataSource input) {
    // Returns the source's own networkState object, so states the source posts reach observers of
    // the result.
    return input.networkState;
  }
}
