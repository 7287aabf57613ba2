/*
 * Asks MarketFragment to subscribe the stocks on screen each time the market list comes to rest.
 * The dragging and settling states are ignored, so subscriptions are not renewed during a scroll.
 */
package us.lanvitra.androidapp.ui.market;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

class MarketScrollListener extends RecyclerView.OnScrollListener {
    final MarketFragment fragment;

    MarketScrollListener(MarketFragment marketFragment) {
        fragment = marketFragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.subscribeVisibleStocks();
        }
    }
}
