/*
 * Relays a click to the MarketContentAdapter's performer item listener, along with the bound
 * PerformerViewHolder.
 */
package us.lanvitra.androidapp.ui.market.adapter;

import android.view.View;

class MarketPerformerClickListener implements View.OnClickListener {
    final MarketContentAdapter adapter;
    final MarketContentAdapter.PerformerViewHolder holder;

    MarketPerformerClickListener(MarketContentAdapter adapter, MarketContentAdapter.PerformerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Checked on every click, so a listener set or removed later takes effect without
        // rebinding the row.
        if (adapter.performerItemClickListener != null) {
            adapter.performerItemClickListener.onItemClick(holder);
        }
    }
}
