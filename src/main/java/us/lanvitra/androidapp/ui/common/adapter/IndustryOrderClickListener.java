/*
 * Passes the tapped industry-order row's holder to the adapter's item click listener. The listener
 * is read at click time, so a tap with none set does nothing.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.view.View;

class IndustryOrderClickListener implements View.OnClickListener {

    final IndexStockAdapter adapter;
    final IndexStockAdapter.IndustryOrderViewHolder holder;

    IndustryOrderClickListener(IndexStockAdapter adapter, IndexStockAdapter.IndustryOrderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        if (adapter.itemClickListener != null) {

            adapter.itemClickListener.onItemClick(holder);
        }
    }
}
