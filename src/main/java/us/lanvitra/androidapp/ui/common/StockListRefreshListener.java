/*
 * Swipe-to-refresh callback that calls loadStockList with "1000" and two nulls on every pull.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.v4.widget.SwipeRefreshLayout;

class StockListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final StockListFragment fragment;

    StockListRefreshListener(StockListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadStockList("1000", null, null);
    }
}
