/*
 * Writes a row's toggle into the SMA flag of the matching MovingAverageModel in the adapter's
 * items, inverted: checked gives setSma(false), unchecked gives setSma(true).
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.widget.CompoundButton;

import com.lanvitra.chartview.model.MovingAverageModel;

class MovingListSmaListener implements CompoundButton.OnCheckedChangeListener {
    final MovingListAdapter adapter;
    final int position;

    MovingListSmaListener(MovingListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ((MovingAverageModel) this.adapter.items.get(this.position)).setSma(!isChecked);
    }
}
