/*
 * Follows a touch gesture on the chart. On touch down it marks the fragment as tracking and stores
 * the raw touch point. While the popup exists, it stops parent views from intercepting the touch.
 * On release it either closes the popup or treats the touch as a tap that toggles a scale by
 * region or clears the display flag in portrait. onTouch always returns false, so the chart view
 * still receives every event.
 */
package com.lanvitra.chartview.fragment;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;

import com.lanvitra.chartview.AppContext;
import com.lanvitra.chartview.helper.ChartSettings;

class TouchListener implements View.OnTouchListener {

    private static final int STATE_BREAKDOWN = 0;
    private static final int STATE_TRACK_PRICE = 1;
    private static final int STATE_LOCKED = 2;
    private static final int STATE_WAITING = 3;

    final ChartViewFragment fragment;

    /**
     * Reset to STATE_BREAKDOWN on each release; touch down moves it to STATE_TRACK_PRICE after a
     * finished gesture, else to STATE_WAITING, and any other action sets STATE_WAITING.
     */
    private int touchState;

    TouchListener(ChartViewFragment fragment) {
        this.fragment = fragment;
        touchState = STATE_BREAKDOWN;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            //当手指第一次落屏时
            case MotionEvent.ACTION_DOWN:
                fragment.isTracking = true;
                fragment.touchX = (int) event.getRawX();
                fragment.touchY = (int) event.getRawY();
                touchState = touchState == STATE_BREAKDOWN ? STATE_TRACK_PRICE : STATE_WAITING;
                // With a popup showing, parents are asked not to intercept, so a scrolling
                // container keeps the drag out of their hands.
                fragment.chartView.requestDisallowInterceptTouchEvent(fragment.pricePopup != null);
                break;

            //屏幕上有一个或多个手指的移动
            case MotionEvent.ACTION_MOVE:
                fragment.chartView.requestDisallowInterceptTouchEvent(fragment.pricePopup == null ? false : true);
                break;

            //当最一个手指离开屏幕时
            case MotionEvent.ACTION_UP:
                fragment.isTracking = false;

                // A release with the popup open only closes it; the tap regions are checked only
                // when no popup exists.
                if (fragment.pricePopup != null) {
                    fragment.dismissPopup();
                } else if (touchState != STATE_LOCKED){
                    float x = event.getX();
                    float y = event.getY();

                    int width = v.getWidth();
                    int height = v.getHeight();

                    // Example with width 1000 and height 600: the right strip is x > 900; there, y
                    // > 510 × 0.78 = 397.8 toggles the volume scale and anything higher toggles
                    // the price scale.
                    if (x > (width - 100) && y > (height - 90) * 0.78) {
                        fragment.chartView.toggleVolumeScale();
                    } else if (x > (width - 100)) {
                        fragment.chartView.togglePriceScale();
                    } else {
                        int orientation = AppContext.getContext().getResources().getConfiguration().orientation;
                        // A tap elsewhere in portrait clears the display flag, so long presses
                        // stop showing the popup until the flag is set again.
                        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                            ChartSettings.getInstance().setDisplayFlag(false);
                        }
                    }
                }

                touchState = STATE_BREAKDOWN;
                int orientation = AppContext.getContext().getResources().getConfiguration().orientation;
                // After release, parents may intercept touches again only in portrait; in
                // landscape they are still told not to.
                boolean value = orientation == Configuration.ORIENTATION_LANDSCAPE;
                fragment.chartView.requestDisallowInterceptTouchEvent(value);
                fragment.chartView.performClick();
                break;
            default:
                touchState = STATE_WAITING;
        }
        return false;
    }

}
