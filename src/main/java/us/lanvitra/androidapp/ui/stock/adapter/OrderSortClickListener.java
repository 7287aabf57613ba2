/*
 * Flips the sort type of the clicked row between "D" and "A" in the adapter's sortBeans and swaps
 * that row's icon to match, without notifying the adapter.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import us.lanvitra.androidapp.R;

class OrderSortClickListener implements View.OnClickListener{
  final OrderFactorAdapter adapter;

  final OrderFactorAdapter.OrderViewHolder holder;

  OrderSortClickListener(OrderFactorAdapter adapter, OrderFactorAdapter.OrderViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    // A holder with no adapter position has no sortBeans entry to read, so the click is dropped.
    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
      return;
    }
    // A row at "D" gets nor_sort_up and becomes "A"; any other value, including null, gets
    // nor_sort_down and becomes "D".
    boolean isDesc = "D".equals(adapter.sortBeans.get(holder.getAdapterPosition()).getSortType());
    holder.ivOrder.setImageResource(isDesc ? R.mipmap.nor_sort_up : R.mipmap.nor_sort_down);
    adapter.sortBeans.get(holder.getAdapterPosition()).setSortType(isDesc ? "A" : "D");
  }
}
