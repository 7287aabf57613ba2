/*
 * Relays a click to the MarketContentAdapter's volume item listener, along with the bound
 * VolViewHolder.
 */
package us.lanvitra.androidapp.ui.market.adapter;

import android.view.View;

class MarketVolClickListener implements View.OnClickListener {
    final MarketContentAdapter adapter;
    final MarketContentAdapter.VolViewHolder holder;
    MarketVolClickListener(MarketContentAdapter adapter, MarketContentAdapter.VolViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so a listener set after binding still receives the click. With none
        // set, nothing happens.
        if (adapter.volItemClickListener != null) {
            adapter.volItemClickListener.onItemClick(holder);
        }
    }
}
