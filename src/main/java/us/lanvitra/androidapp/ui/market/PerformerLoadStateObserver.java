package us.lanvitra.androidapp.ui.market;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import us.lanvitra.androidapp.datasource.NetworkState;

class PerformerLoadStateObserver implements Observer<NetworkState> {
    final PerformerFragment fragment;

    PerformerLoadStateObserver(PerformerFragment performerFragment) {
        fragment = performerFragment;
    }

    @Override
    public void onChanged(@Nullable NetworkState networkState) {
        // Only SUCCESS stops the spinner. Any other state, or null, leaves it running.
        if (networkState == NetworkState.SUCCESS) {
            fragment.performerSrf.setRefreshing(false);
        }
    }
}
