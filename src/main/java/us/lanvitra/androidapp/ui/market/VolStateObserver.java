package us.lanvitra.androidapp.ui.market;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import us.lanvitra.androidapp.datasource.NetworkState;

/**
 * Stops the pull-to-refresh spinner once a load ends, in success or failure. RUNNING leaves it
 * spinning.
 */
class VolStateObserver implements Observer<NetworkState> {
    final VolFragment fragment;

    VolStateObserver(final VolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable NetworkState networkState) {
        if (networkState != NetworkState.RUNNING) {
            fragment.volSrf.setRefreshing(false);
        }
    }
}
