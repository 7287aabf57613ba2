/*
 * Watches the index chart's RecyclerView scroll state and asks the fragment to send its
 * subscription message each time scrolling settles.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

class IndexChartScrollListener extends RecyclerView.OnScrollListener {
  final IndexChartFragment fragment;

  IndexChartScrollListener(IndexChartFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    // Dragging and settling states return early, so one fling sends one message when it stops, not
    // one per scroll step.
    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
      return;
    }
    fragment.sendSubscriptionMessage();
  }
}
