/*
 * Reports each scroll state change of the stock list to StockListFragment, and sends subscriptions
 * once scrolling settles to idle.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.v7.widget.RecyclerView;

class StockListScrollListener extends RecyclerView.OnScrollListener {
  final StockListFragment fragment;

  StockListScrollListener(StockListFragment fra) {
    fragment = fra;
  }
  @Override
  public void onScrollStateChanged(RecyclerView p0, int p1) {
    super.onScrollStateChanged(p0, p1);
    // Every state, including dragging and settling, reaches both of these calls before the idle
    // check.
    fragment.toggleImageRequests(p1);
    fragment.setIndicatorVisibility(p1);
    switch (p1) {
      case RecyclerView.SCROLL_STATE_IDLE:
        fragment.sendSubscriptions();
        break;
    }
  }

  @Override
  public void onScrolled(RecyclerView p0, int p1, int p2) {
    super.onScrolled(p0, p1, p2);
    // Runs on every scroll offset change, so the indicator follows the list position.
    fragment.updateIndicator();
  }
}
