/*
 * Shows the chosen sort factors, each with its name and a direction icon. Delete-button taps go to
 * SortDeleteClickListener and row taps to OrderSortClickListener, and both read this adapter's
 * fields. updateSelected edits only the data list, so the view shows the result after the adapter
 * is notified.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.FilterRequestModel;

public class OrderFactorAdapter extends RecyclerView.Adapter<OrderFactorAdapter.OrderViewHolder> {
  private Context context;
  OnItemDeleteListener listener;
  /**
   * Starts empty and holds the caller's bean objects, so their selected flags can change outside
   * this adapter.
   */
  List<FilterRequestModel.SortBean> sortBeans = new ArrayList<>();

  public OrderFactorAdapter(Context context) {
    this.context = context;
  }

  @Override public int getItemCount() {
    return sortBeans == null ? 0 : sortBeans.size();
  }

  public interface OnItemDeleteListener {
    void onItemDelete(int id);
  }

  public void setOnItemDeleteClickListener(OnItemDeleteListener listener) {
    this.listener = listener;
  }

  /**
   * Works in two passes: it first drops each held bean that is no longer selected, then appends
   * each selected incoming bean not already held, compared by equals. For example, held [A, B]
   * with B deselected and incoming [A, C], both selected, gives [A, C].
   */
  public void updateSelected(List<FilterRequestModel.SortBean> sortBeans) {
    Iterator<FilterRequestModel.SortBean> iterator = this.sortBeans.iterator();
    while (iterator.hasNext()) {
      if (!iterator.next().isSelected()) {
        iterator.remove();
      }
    }

    if (sortBeans != null) {
      for (FilterRequestModel.SortBean sortBean : sortBeans) {
        if (sortBean.isSelected()) {
          if (!this.sortBeans.contains(sortBean)) {
            this.sortBeans.add(sortBean);
          }
        }
      }
    }
  }

  @Override public OrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_order_factor, viewGroup, false);
    return new OrderViewHolder(view);
  }

  @Override public void onBindViewHolder(OrderViewHolder holder, int position) {
    holder.name.setText(sortBeans.get(position).getName());
    // Sort type "D" shows the nor_sort_up icon; any other value, including null, shows
    // nor_sort_down.
    holder.ivOrder.setImageResource("D".equals(sortBeans.get(position).getSortType()) ? R.mipmap.nor_sort_up
        : R.mipmap.nor_sort_down);

    holder.delete.setOnClickListener(new SortDeleteClickListener(this, holder));
    holder.itemView.setOnClickListener(new OrderSortClickListener(this, holder));
  }

  static class OrderViewHolder extends RecyclerView.ViewHolder {
    TextView name;
    ImageView delete;
    ImageView ivOrder;

    public OrderViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
