/*
 * Picks the networkState LiveData out of a VolDataSource.
 */
package us.lanvitra.androidapp.datasource;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;

class VolRefreshStateFunction implements Function<VolDataSource, LiveData<NetworkState>> {

  final VolViewModel viewModel;

  VolRefreshStateFunction(VolViewModel viewModel) {
    this.viewModel = viewModel;
  }

  /**
   * Returns the LiveData held by the source passed in, so each new source yields its own state.
   */
  @Override public LiveData<NetworkState> apply(VolDataSource input) {
    return input.networkState;
  }
}
