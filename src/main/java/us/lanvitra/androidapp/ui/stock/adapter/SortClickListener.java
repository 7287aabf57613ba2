/*
 * Selects one sort factor on tap when fewer than three beans in the OrderAdapter's sortBeans are
 * already selected. It updates the row's look and the bean, then tells the adapter's listener the
 * position.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.view.View;

import us.lanvitra.androidapp.model.FilterRequestModel;

class SortClickListener implements View.OnClickListener {
  final OrderAdapter adapter;

  final OrderAdapter.OrderViewHolder holder;

  final FilterRequestModel.SortBean bean;

  SortClickListener(OrderAdapter adapter, OrderAdapter.OrderViewHolder holder,
      FilterRequestModel.SortBean bean) {
    this.adapter = adapter;
    this.holder = holder;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    // Counts across the whole list on each tap, so a tap on a factor that is already selected
    // includes that factor in the count.
    int count = 0;
    for (FilterRequestModel.SortBean bean : this.adapter.sortBeans) {
      if (bean.isSelected()) {
        ++count;
      }
    }
    // at most three sort factors can be selected
    if (count < 3) {
      this.holder.factorName.setSelected(true);
      this.holder.add.setVisibility(View.VISIBLE);
      this.bean.setSelected(true);

      if (this.adapter.listener != null) {
        this.adapter.listener.onSortClick(this.holder.getAdapterPosition());
      }
    }
  }
}
