/*
 * Lets a row's drag handle begin a drag: pressing it hands the row's holder to the adapter's
 * start-drag listener.
 */
package us.lanvitra.androidapp.ui.portfolio.adapter;

import android.view.MotionEvent;
import android.view.View;

class DragTouchListener implements View.OnTouchListener {

    final EditAdapter adapter;
    final EditAdapter.EditViewHolder holder;

    DragTouchListener(EditAdapter adapter, EditAdapter.EditViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    // Starts dragging as soon as the handle is pressed.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            adapter.startDragListener.onStartDrag(holder);
        }
        // Returning false leaves the event unconsumed, so the view's other touch handling still
        // runs.
        return false;
    }
}
