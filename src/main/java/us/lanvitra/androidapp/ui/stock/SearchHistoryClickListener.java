/*
 * Opens the stock slide pager from a tapped search-history row. The keyboard is hidden, the
 * fragment's shared stockResults list is rebuilt from every history entry in order, and
 * StockSlideFragment starts at the tapped adapter position. Tapping row 2 therefore opens the
 * third history stock.
 */
package us.lanvitra.androidapp.ui.stock;

import android.support.v7.widget.RecyclerView;

import us.lanvitra.androidapp.model.SearchHistoryModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;
import us.lanvitra.androidapp.ui.stock.adapter.SearchingAdapter;

class SearchHistoryClickListener implements SearchingAdapter.OnItemClickListener {
  final SearchFragment fragment;

  SearchHistoryClickListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(RecyclerView.ViewHolder holder) {
    fragment.hideKeyboard2();
    fragment.stockResults.clear();
    for (SearchHistoryModel.DataBean dataBean : fragment.searchHistoryResults) {
      // Integer.parseInt throws NumberFormatException for a non-numeric security id, and that ends
      // the tap before navigation.
      fragment.stockResults.add(new StockList.DataBean(Integer.parseInt(dataBean.getSecurityId()),
              dataBean.getSymbol(),
              dataBean.getName()));
    }

    fragment.start(StockSlideFragment.newInstance(fragment.stockResults, holder.getAdapterPosition()));
  }
}
