/*
 * Passes a click on an IndustryStockAdapter row to that adapter's item listener, along with the
 * row's holder.
 */
package us.lanvitra.androidapp.ui.market.adapter;

import android.view.View;

class IndustryStockClickListener implements View.OnClickListener {
    final IndustryStockAdapter adapter;
    final IndustryStockAdapter.IndustryOrderViewHolder holder;

    IndustryStockClickListener(IndustryStockAdapter adapter, IndustryStockAdapter.IndustryOrderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The field is read at click time, so a listener set after binding still gets clicks. With
        // none set, the click is dropped.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(holder);
        }
    }
}
