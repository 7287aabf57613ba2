/*
 * Maps an IndustryOrderDataSource to its initialState LiveData so a switchMap over the factory's
 * published sources always follows the newest one.
 */
package us.lanvitra.androidapp.datasource;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;

class IndustryOrderLoadingMapper implements Function<IndustryOrderDataSource, LiveData<NetworkState>> {

  final IndustryOrderViewModel viewModel;

  IndustryOrderLoadingMapper(IndustryOrderViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public LiveData<NetworkState> apply(IndustryOrderDataSource input) {
    return input.initialState;
  }
}
