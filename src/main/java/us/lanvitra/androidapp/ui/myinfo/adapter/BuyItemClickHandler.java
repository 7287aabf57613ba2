/*
 * Handles a tap on a row of BuyItemAdapter by moving the radio mark from the adapter's
 * selectedPosition to this row and reporting the row to the adapter's listener.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.view.View;
import android.widget.ImageView;

class BuyItemClickHandler implements View.OnClickListener {
    final BuyItemAdapter adapter;
    final int position;

    BuyItemClickHandler(BuyItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A tap on the row that is already selected does nothing, not even a callback.
        if (this.position != this.adapter.selectedPosition) {
            ((ImageView) this.adapter.radios.get(this.position)).setSelected(true);
            ((ImageView) this.adapter.radios.get(this.adapter.selectedPosition)).setSelected(false);
            // The listener runs before selectedPosition changes, so it still sees the old row
            // there; it gets this row and the adapter's showRadio flag.
            if (this.adapter.listener != null) {
                this.adapter.listener.onItemClick(this.position, this.adapter.showRadio);
            }
            this.adapter.selectedPosition = this.position;
        }
    }
}
