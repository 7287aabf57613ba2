/*
 * Handles the swipe-to-refresh gesture by calling retry() on the fragment's viewModel field, which
 * must already be set when the user pulls.
 */
package us.lanvitra.androidapp.ui.market;

import android.support.v4.widget.SwipeRefreshLayout;

class IndustryStockRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final IndustryStockFragment fragment;

    IndustryStockRefreshListener(IndustryStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.viewModel.retry();
    }
}
