/*
 * Passes a tap on a VolAdapter row to that adapter's item listener, along with the row's holder.
 */
package us.lanvitra.androidapp.ui.market.adapter;

import android.view.View;

class VolHolderClickListener implements View.OnClickListener {
    final VolAdapter adapter;
    final VolAdapter.VolHolder holder;

    VolHolderClickListener(VolAdapter adapter, VolAdapter.VolHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Read when the tap occurs, so a listener added after binding still gets it. With none
        // set, the tap is ignored.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(holder);
        }
    }
}
