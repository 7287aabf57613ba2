/*
 * Turns a pull-to-refresh gesture on the industry order list into a call to retry on the
 * fragment's view model.
 */
package us.lanvitra.androidapp.ui.market;

import android.support.v4.widget.SwipeRefreshLayout;

class IndustryOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final IndustryOrderFragment fragment;

    IndustryOrderRefreshListener(final IndustryOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.viewModel.retry();
    }
}
