package us.lanvitra.androidapp.ui.market;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import us.lanvitra.androidapp.datasource.NetworkState;

/**
 * Any state but RUNNING stops the spinner, so a failed load ends it too.
 */
class IndustryOrderStateObserver implements Observer<NetworkState> {
    final IndustryOrderFragment fragment;

    IndustryOrderStateObserver(final IndustryOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable NetworkState networkState) {
        if (networkState != NetworkState.RUNNING) {
            fragment.industryOrderSwf.setRefreshing(false);
        }
    }
}
