/*
 * Keeps the portfolio's stock indicator in step with the RecyclerView. Each change of scroll state
 * updates the indicator's alpha, and each scroll step refreshes the indicator itself.
 */
package us.lanvitra.androidapp.ui.portfolio;

import android.support.v7.widget.RecyclerView;

class PortfolioScrollListener extends RecyclerView.OnScrollListener {
    final PortfolioFragment fragment;

    PortfolioScrollListener(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        fragment.updateIndicatorAlpha(newState);
        // Visible stocks are subscribed only once scrolling reaches SCROLL_STATE_IDLE, so rows
        // that just pass by during a drag or fling are skipped.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.subscribeVisibleStocks();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Runs on every scroll step, so updateStockIndicator is called many times during one gesture.
        fragment.updateStockIndicator();
    }
}
