/*
 * Swallows long presses on an adapter view: returning true marks them as handled, so no default
 * long-click behaviour runs.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.view.View;

class ConsumeLongClickListener implements View.OnLongClickListener {
    final SpinnerEditAdapter adapter;

    ConsumeLongClickListener(SpinnerEditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        return true; // consume long click
    }
}
