/*
 * Starts a StockSlideFragment from the custom-pick fragment when a row is tapped. It passes the
 * fragment's stock list, as read at tap time, and the tapped position.
 */
package us.lanvitra.androidapp.ui.stock;

import us.lanvitra.androidapp.ui.common.StockSlideFragment;
import us.lanvitra.androidapp.ui.stock.adapter.CustomPickAdapter;

class CustomPickItemClickHandler implements CustomPickAdapter.CustomPickItemClickListener {
  final CustomPickFragment fragment;

  CustomPickItemClickHandler(CustomPickFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(int position) {
    fragment.start(StockSlideFragment.newInstance(fragment.stocks, position));
  }
}
