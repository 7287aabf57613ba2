/*
 * Reports a tap on a CustomPickAdapter row to its itemClickListener with the holder's current
 * adapter position, and does nothing when no listener is set.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.view.View;

class PickClickListener implements View.OnClickListener {
  final CustomPickAdapter adapter;

  final CustomPickAdapter.PickViewHolder holder;

  PickClickListener(CustomPickAdapter adapter, CustomPickAdapter.PickViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    if (this.adapter.itemClickListener != null) {
      this.adapter.itemClickListener.onItemClick(this.holder.getAdapterPosition());
    }
  }
}
