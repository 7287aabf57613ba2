/*
 * Forwards long clicks to SwipeLayout.onSurfaceLongClick and returns true, so the long click
 * counts as consumed.
 */
package us.lanvitra.androidapp.view.swipelayout;

import android.view.View;

class SwipeLongClickListener implements View.OnLongClickListener {

    final SwipeLayout swipeLayout;
    SwipeLongClickListener(SwipeLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }
    @Override
    public boolean onLongClick(View v) {
        swipeLayout.onSurfaceLongClick();
        return true;
    }
}
