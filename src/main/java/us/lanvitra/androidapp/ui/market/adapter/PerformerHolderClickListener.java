package us.lanvitra.androidapp.ui.market.adapter;

import android.view.View;

/**
 * Passes a tap on a PerformerAdapter row to that adapter's item listener, along with the row's
 * holder.
 */
class PerformerHolderClickListener implements View.OnClickListener {
    final PerformerAdapter adapter;
    final PerformerAdapter.PerformerHolder holder;

    PerformerHolderClickListener(PerformerAdapter adapter, PerformerAdapter.PerformerHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The listener is looked up when the tap happens, so one added after binding still
        // receives it. With none set, the tap is ignored.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(holder);
        }
    }
}
