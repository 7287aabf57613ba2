package us.lanvitra.androidapp.ui.market;

import android.support.annotation.Nullable;

import us.lanvitra.androidapp.datasource.NetworkState;

/**
 * Only SUCCESS stops the refresh indicator. Null or any other state leaves it as it is.
 */
class IndustryStockLoadingObserver implements android.arch.lifecycle.Observer<NetworkState> {
    final IndustryStockFragment fragment;

    IndustryStockLoadingObserver(IndustryStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable NetworkState networkState) {
        if (networkState == NetworkState.SUCCESS) {
            // Update data successfully, set loading to stop
            fragment.industryStockSrf.setRefreshing(false);
        }
    }
}
