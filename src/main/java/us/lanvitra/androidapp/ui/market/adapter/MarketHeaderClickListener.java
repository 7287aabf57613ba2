/*
 * Relays a click to the MarketContentAdapter's industry "more" listener if one is set when the
 * click happens; otherwise the click does nothing.
 */
package us.lanvitra.androidapp.ui.market.adapter;

import android.view.View;

class MarketHeaderClickListener implements View.OnClickListener {
    final MarketContentAdapter adapter;
    MarketHeaderClickListener(MarketContentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.onClickIndustryMoreListener != null) {
            adapter.onClickIndustryMoreListener.onMoreClick();
        }
    }
}
