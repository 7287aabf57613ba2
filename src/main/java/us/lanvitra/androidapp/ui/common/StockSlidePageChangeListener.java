/*
 * Keeps the stock slide fragment in step with its pager. Each scroll-state change updates the
 * indicator alpha, and each newly selected page shows that position's stock and then updates the
 * indicator text.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.v4.view.ViewPager;

class StockSlidePageChangeListener implements ViewPager.OnPageChangeListener {
    final StockSlideFragment fragment;

    StockSlidePageChangeListener(StockSlideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        fragment.updateIndicatorAlpha(state);
    }

    /**
     * Intermediate scroll offsets are ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.showStock(position);
        fragment.updateIndicatorText(position);
    }
}
