/*
 * Keeps the banner dot indicator in step with the pager, where pager position p maps to indicator
 * child p-1.
 */
package us.lanvitra.androidapp.ui.stock;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

class IndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {
  final StockFragment fragment;

  IndicatorPageListener(StockFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageSelected(int position) {
    // The first and last pager positions are skipped; with 5 banners, only positions 1 to 3 move
    // the dot.
    if (position < fragment.banners.size() - 1 && position > 0) {
      ((ImageView) fragment.viewpagerIndicator.getChildAt(position - 1)).setSelected(true);
      ((ImageView) fragment.viewpagerIndicator.getChildAt(fragment.position)).setSelected(false);
      // Records the lit dot so the next page change knows which one to clear.
      fragment.position = position - 1;
    }
  }
}
