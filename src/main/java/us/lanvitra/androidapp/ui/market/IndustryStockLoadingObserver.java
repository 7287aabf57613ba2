package us.lanvitra.androidapp.ui.market;

import android.support.annotation.Nullable;

import us.lanvitra.androidapp.datasource.NetworkState;

/**
 * Any state but RUNNING stops the refresh indicator, so a failed load ends it too.
 */
class IndustryStockLoadingObserver implements android.arch.lifecycle.Observer<NetworkState> {
    final IndustryStockFragment fragment;

    IndustryStockLoadingObserver(IndustryStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable NetworkState networkState) {
        if (networkState != NetworkState.RUNNING) {
            // The load has ended, set loading to stop
            fragment.industryStockSrf.setRefreshing(false);
        }
    }
}
