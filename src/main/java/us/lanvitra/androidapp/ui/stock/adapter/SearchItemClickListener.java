/*
 * Forwards a click on a history row to the adapter's item listener together with the row holder,
 * reading the listener at click time and skipping the call when none is set.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.view.View;

class SearchItemClickListener implements View.OnClickListener{
  final SearchAdapter adapter;

  final SearchAdapter.ContentViewHolder holder;

  SearchItemClickListener(SearchAdapter adapter, SearchAdapter.ContentViewHolder holder) {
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
