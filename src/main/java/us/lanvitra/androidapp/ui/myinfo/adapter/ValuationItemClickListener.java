/*
 * Moves the selection mark of ValuationAdapter to the tapped row and notifies the adapter's
 * listener, working on selectedPosition in arrowMode and on defaultPosition otherwise.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.view.View;

class ValuationItemClickListener implements View.OnClickListener {
    final ValuationAdapter adapter;
    final ValuationAdapter.ValuationViewHolder holder;
    final int position;

    ValuationItemClickListener(ValuationAdapter adapter, int position, ValuationAdapter.ValuationViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.arrowMode) {
            // Tapping the row already marked returns before the callback, so the listener fires
            // only when the selection really changes.
            if (this.adapter.selectedPosition != this.position) {
                this.holder.listValuationSelected.setSelected(true);
                this.adapter.selectedViews.get(this.adapter.selectedPosition).setSelected(false);
                this.adapter.selectedPosition = this.position;
            } else {
                return;
            }
        } else if (this.adapter.defaultPosition != this.position) {
            this.holder.listValuationSelected.setSelected(true);
            this.adapter.selectedViews.get(this.adapter.defaultPosition).setSelected(false);
            this.adapter.defaultPosition = this.position;
        } else {
            return;
        }
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(this.holder);
        }
    }
}
