/*
 * Opens StockSlideFragment over the fragment's recentStocks list, starting at index 1, the second
 * recent stock.
 */
package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import us.lanvitra.androidapp.ui.common.StockSlideFragment;

class SearchSlide1ClickListener implements View.OnClickListener {
  final SearchFragment fragment;

  SearchSlide1ClickListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.start(StockSlideFragment.newInstance(fragment.recentStocks, 1));
  }
}
