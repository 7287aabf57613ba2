/*
 * Resubscribes the visible industry stocks to live quotes each time the list stops scrolling.
 */
package us.lanvitra.androidapp.ui.market;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

class IndustryStockScrollListener extends RecyclerView.OnScrollListener {
    final IndustryStockFragment fragment;

    IndustryStockScrollListener(final IndustryStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Acting only on the idle state sends one subscription per fling instead of one per scroll
        // frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //加载当前页面的数据实时更新
            fragment.subscribeVisibleStocks();
        }
    }
}
