/*
 * Forwards a click to the MarketContentAdapter's industry item listener, together with the bound
 * holder and the fixed index 0.
 */
package us.lanvitra.androidapp.ui.market.adapter;

import android.view.View;

class IndustryFirstItemAltClickListener implements View.OnClickListener {
    final MarketContentAdapter adapter;
    final MarketContentAdapter.IndustryViewHolder holder;
    IndustryFirstItemAltClickListener(MarketContentAdapter adapter, MarketContentAdapter.IndustryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The listener is read when the click happens and is not null-checked, so it must be set
        // before any click.
        adapter.industryItemClickListener.onItemClick(holder, 0);
    }
}
