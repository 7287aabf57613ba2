/*
 * Handles a tap on a live search result. The tapped stock is recorded in history, then the slide
 * pager opens over all current results at the tapped row.
 */
package us.lanvitra.androidapp.ui.stock;

import android.support.v7.widget.RecyclerView;

import us.lanvitra.androidapp.model.SearchCurrentModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;
import us.lanvitra.androidapp.ui.stock.adapter.SearchingAdapter;

class SearchResultClickListener implements SearchingAdapter.OnItemClickListener {
  final SearchFragment fragment;

  SearchResultClickListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(RecyclerView.ViewHolder holder) {
    // A row whose position is no longer valid, such as one in mid-update, would index
    // searchingResults wrongly, so the tap is dropped.
    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
      return;
    }
    // History receives the parsed security id and the country code of the current configuration
    // locale. A non-numeric id throws NumberFormatException before the keyboard or navigation is
    // touched.
    fragment.presenter.addHistory(Integer.parseInt(fragment.searchingResults.get(holder.getAdapterPosition())
                    .getSecurityId()),
            fragment.getResources().getConfiguration().locale.getCountry());
    fragment.hideKeyboard2();
    fragment.stockResults.clear();

    // stockResults is rebuilt in the same order as searchingResults, so tapping position 2 opens
    // the pager on the third result.
    for (SearchCurrentModel.DataBean dataBean : fragment.searchingResults) {
      fragment.stockResults.add(new StockList.DataBean(Integer.parseInt(dataBean.getSecurityId()),
              dataBean.getSymbol(),
              dataBean.getName()));
    }

    fragment.start(StockSlideFragment.newInstance(fragment.stockResults, holder.getAdapterPosition()));
  }
}
