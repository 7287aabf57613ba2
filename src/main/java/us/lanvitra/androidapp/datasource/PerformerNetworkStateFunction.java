/*
 * Picks the initialState LiveData out of a PerformerDataSource.
 */
package us.lanvitra.androidapp.datasource;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;

class PerformerNetworkStateFunction implements Function<PerformerDataSource, LiveData<NetworkState>> {

  final PerformerViewModel viewModel;

  PerformerNetworkStateFunction(PerformerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  /**
   * Returns the LiveData held by the source passed in, so each new source yields its own state to
   * observe.
   */
  @Override public LiveData<NetworkState> apply(PerformerDataSource input) {
    return input.initialState;
  }
}
