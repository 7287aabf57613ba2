/*
 * Turns a pull-to-refresh on the list into a retry on VolFragment's view model.
 */
package us.lanvitra.androidapp.ui.market;

import android.support.v4.widget.SwipeRefreshLayout;

class VolRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final VolFragment fragment;

    VolRefreshListener(final VolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.viewModel.retry();
    }
}
