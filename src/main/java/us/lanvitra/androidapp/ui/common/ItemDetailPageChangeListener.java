package us.lanvitra.androidapp.ui.common;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Only b reacts, forwarding the tab position to onTabClick. a is left empty.
 */
class ItemDetailPageChangeListener implements OnTabSelectListener {
  final ItemDetialFragment fragment;

  ItemDetailPageChangeListener(ItemDetialFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(int i) {
  }

  @Override
  public void b(int position) {
    fragment.onTabClick(position);
  }
}
