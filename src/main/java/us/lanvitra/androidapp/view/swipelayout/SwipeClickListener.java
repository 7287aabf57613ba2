/*
 * Forwards every click on the view it is attached to to SwipeLayout.onSurfaceClick.
 */
package us.lanvitra.androidapp.view.swipelayout;

import android.view.View;

class SwipeClickListener implements View.OnClickListener {

    final SwipeLayout swipeLayout;
    SwipeClickListener(SwipeLayout swipeLayout){
        this.swipeLayout = swipeLayout;
    }
    @Override
    public void onClick(View v) {
        swipeLayout.onSurfaceClick();
    }
}
