/*
 * Reports each finger-down on a row to the adapter's item click listener as soon as it happens. It
 * returns false, so the touch is not consumed and the view's own click handling still runs.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.view.MotionEvent;
import android.view.View;

class TouchDownListener implements View.OnTouchListener {
    final SpinnerEditAdapter adapter;
    final SpinnerEditAdapter.SpinnerViewHolder holder;

    TouchDownListener(SpinnerEditAdapter adapter, SpinnerEditAdapter.SpinnerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                adapter.itemClickListener.onItemClick(holder);

            default:
                break;
        }

        return false;
    }
}
