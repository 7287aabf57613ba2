/*
 * Copies a row's checkbox state into the MovingAverageModel at the same index of the adapter's
 * items, so the list data follows the toggle.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.widget.CompoundButton;

import com.lanvitra.chartview.model.MovingAverageModel;

class MovingListCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MovingListAdapter adapter;
    final int position;

    MovingListCheckedListener(MovingListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The index is fixed when the listener is created.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ((MovingAverageModel) this.adapter.items.get(this.position)).setChecked(isChecked);
    }
}
