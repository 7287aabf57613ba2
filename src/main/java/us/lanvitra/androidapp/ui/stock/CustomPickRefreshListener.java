/*
 * Pull-to-refresh callback that reloads the custom pick fragment's stock list each time the user
 * swipes down.
 */
package us.lanvitra.androidapp.ui.stock;

import android.support.v4.widget.SwipeRefreshLayout;

class CustomPickRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final CustomPickFragment fragment;

  CustomPickRefreshListener(CustomPickFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.loadStocks();
  }
}
