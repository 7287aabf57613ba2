package us.lanvitra.androidapp.ui.common;

import android.support.v7.widget.RecyclerView;

/**
 * Closes the open swipe rows when the user starts dragging. Other scroll states are ignored.
 */
class AlertListScrollListener extends RecyclerView.OnScrollListener {
  final AlertListFragment fragment;

  AlertListScrollListener(AlertListFragment fra) {
    fragment = fra;
  }
  @Override
  public void onScrollStateChanged(RecyclerView p0, int p1) {
    super.onScrollStateChanged(p0, p1);
    switch (p1) {
      case RecyclerView.SCROLL_STATE_DRAGGING:
        // fragment.adapter must be set before the first scroll event arrives.
        fragment.adapter.itemManager.closeAllItems();
        break;
    }
  }

  @Override
  public void onScrolled(RecyclerView p0, int p1, int p2) {
    super.onScrolled(p0, p1, p2);
  }
}
