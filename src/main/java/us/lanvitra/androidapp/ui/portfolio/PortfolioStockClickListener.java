/*
 * Opens a StockSlideFragment in the parent MainFragment when a stock row is tapped. It passes the
 * fragment's whole stocks list and the row's adapter position, which RecyclerView reports as
 * NO_POSITION (-1) if the row is being removed.
 */
package us.lanvitra.androidapp.ui.portfolio;

import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;
import us.lanvitra.androidapp.ui.common.adapter.StockListAdapter;

class PortfolioStockClickListener implements StockListAdapter.OnStockClickListener {
    final PortfolioFragment fragment;

    PortfolioStockClickListener(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(StockListAdapter.ListViewHolder holder) {
        ((MainFragment) fragment.getParentFragment())
                .showFragment(StockSlideFragment.newInstance(
                        fragment.stocks,
                        holder.getAdapterPosition()
                ));
    }
}
