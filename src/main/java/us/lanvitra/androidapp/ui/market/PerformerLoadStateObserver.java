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
        // Any state but RUNNING stops the spinner, so a failed load ends it too.
        if (networkState != NetworkState.RUNNING) {
            fragment.performerSrf.setRefreshing(false);
        }
    }
}
