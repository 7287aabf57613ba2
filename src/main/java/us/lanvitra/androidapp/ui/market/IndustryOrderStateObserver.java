package us.lanvitra.androidapp.ui.market;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import us.lanvitra.androidapp.datasource.NetworkState;

/**
 * Only SUCCESS stops the spinner. Other states, including null, leave it refreshing.
 */
class IndustryOrderStateObserver implements Observer<NetworkState> {
    final IndustryOrderFragment fragment;

    IndustryOrderStateObserver(final IndustryOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable NetworkState networkState) {
        if (networkState == NetworkState.SUCCESS) {
            fragment.industryOrderSwf.setRefreshing(false);
        }
    }
}
