/*
 * Row click handler that starts a StockSlideFragment with the fragment's full stocks list and the
 * clicked row's adapter position, which is -1 while the row is being removed.
 */
package us.lanvitra.androidapp.ui.common;

import us.lanvitra.androidapp.ui.common.adapter.StockListAdapter;

class StockItemClickListener implements StockListAdapter.OnStockClickListener {
    final StockListFragment fragment;

    StockItemClickListener(StockListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(StockListAdapter.ListViewHolder holder) {
        this.fragment.start(StockSlideFragment.newInstance(this.fragment.stocks, holder.getAdapterPosition()));
    }
}
