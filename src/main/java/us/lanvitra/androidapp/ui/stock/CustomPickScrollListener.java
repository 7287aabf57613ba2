/*
 * Tells the custom-pick fragment to subscribe to its visible symbols each time the list comes to
 * rest, so dragging and flinging don't trigger it on every intermediate scroll state.
 */
package us.lanvitra.androidapp.ui.stock;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

class CustomPickScrollListener extends RecyclerView.OnScrollListener {
  final CustomPickFragment fragment;

  CustomPickScrollListener(CustomPickFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      fragment.subscribeVisibleSymbols();
    }
  }
}
