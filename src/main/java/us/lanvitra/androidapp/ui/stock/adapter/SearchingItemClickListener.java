/*
 * Passes a click on a search result row to the adapter's item listener together with the row
 * holder, and does nothing when no listener is set.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.view.View;

class SearchingItemClickListener implements View.OnClickListener {

  final SearchingAdapter adapter;

  final SearchingAdapter.SearchingViewHolder holder;

  SearchingItemClickListener(SearchingAdapter adapter, SearchingAdapter.SearchingViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    if (adapter.itemClickListener != null) {
      adapter.itemClickListener.onItemClick(holder);
    }
  }
}
