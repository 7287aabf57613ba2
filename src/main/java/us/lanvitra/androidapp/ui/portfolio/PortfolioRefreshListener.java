/*
 * Starts a reload of the portfolio list whenever the user pulls the SwipeRefreshLayout down.
 */
package us.lanvitra.androidapp.ui.portfolio;

import android.support.v4.widget.SwipeRefreshLayout;

class PortfolioRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PortfolioFragment fragment;

    PortfolioRefreshListener(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.reloadList();
    }
}
