/*
 * Relays a click to the MarketContentAdapter's volume "more" listener if one is set when the click
 * happens; otherwise the click does nothing.
 */
package us.lanvitra.androidapp.ui.market.adapter;

import android.view.View;

class MarketThirdHeaderClickListener implements View.OnClickListener {
    final MarketContentAdapter adapter;
    MarketThirdHeaderClickListener(MarketContentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.onClickVolMoreListener != null) {
            adapter.onClickVolMoreListener.onMoreClick();
        }
    }
}
