/*
 * Reports the id of the sort bean under a tapped delete button to OrderFactorAdapter's delete
 * listener; this class changes no list itself.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SortDeleteClickListener implements View.OnClickListener {
  final OrderFactorAdapter adapter;

  final OrderFactorAdapter.OrderViewHolder holder;

  SortDeleteClickListener(OrderFactorAdapter adapter, OrderFactorAdapter.OrderViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    // NO_POSITION means the holder is not bound to a row right now, such as during a pending
    // removal, so there is no bean to look up.
    if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
      return;
    }
    if (this.adapter.listener != null) {
      this.adapter.listener.onItemDelete(this.adapter.sortBeans.get(this.holder.getAdapterPosition())
          .getId());
    }
  }
}
