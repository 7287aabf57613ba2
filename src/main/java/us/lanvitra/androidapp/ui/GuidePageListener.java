/*
 * Keeps the guide screen's indicator dots in step with the pager by passing each newly selected
 * page position to the activity.
 */
package us.lanvitra.androidapp.ui;

import android.support.v4.view.ViewPager;

class GuidePageListener extends ViewPager.SimpleOnPageChangeListener {
    final GuideActivity activity;

    GuidePageListener(final GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(final int position) {
        activity.updatePointIndicators(position);
    }
}
