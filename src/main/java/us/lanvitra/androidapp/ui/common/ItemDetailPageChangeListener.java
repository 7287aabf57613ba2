package us.lanvitra.androidapp.ui.common;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Only onTabSelect reacts, forwarding the tab position to onTabClick. onTabReselect is left empty.
 */
class ItemDetailPageChangeListener implements OnTabSelectListener {
  final ItemDetialFragment fragment;

  ItemDetailPageChangeListener(ItemDetialFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTabReselect(int i) {
  }

  @Override
  public void onTabSelect(int position) {
    fragment.onTabClick(position);
  }
}
