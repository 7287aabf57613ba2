/*
 * Relays a click to the MarketContentAdapter's performer "more" listener if one is set when the
 * click happens; otherwise the click does nothing.
 */
package us.lanvitra.androidapp.ui.market.adapter;

import android.view.View;

class MarketSecondHeaderClickListener implements View.OnClickListener {
    final MarketContentAdapter adapter;
    MarketSecondHeaderClickListener(MarketContentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.onClickPerformerMoreListener != null) {
            adapter.onClickPerformerMoreListener.onMoreClick();
        }
    }
}
