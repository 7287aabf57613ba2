/*
 * Forwards a click on the footer row of the search history list to the adapter's clear listener,
 * passing the footer holder, and does nothing while no clear listener is set.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.view.View;

class ClearItemClickListener implements View.OnClickListener{

  final SearchAdapter adapter;

  final SearchAdapter.FooterViewHolder holder;

  ClearItemClickListener(SearchAdapter adapter, SearchAdapter.FooterViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    if (adapter.clearClickListener != null) {
      adapter.clearClickListener.onClear(holder);
    }
  }
}
