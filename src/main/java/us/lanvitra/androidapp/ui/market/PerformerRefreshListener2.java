/*
 * Swipe-to-refresh handler for PerformerFragment that reloads by calling retry on the fragment's
 * view model.
 */
package us.lanvitra.androidapp.ui.market;

import android.support.v4.widget.SwipeRefreshLayout;

class PerformerRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    final PerformerFragment fragment;

    PerformerRefreshListener2(PerformerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Reads the package-private viewModel field directly, so that field must already be set
        // when the user pulls to refresh.
        fragment.viewModel.retry();
    }
}
