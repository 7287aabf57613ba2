/*
 * Lists the sort factors of a screening setting and marks a factor as chosen (selected text,
 * visible add icon) when the FilterRequestModel.SortBean at the same index is selected. Taps go to
 * SortClickListener, which reads sortBeans and listener from this adapter to apply the selection
 * limit and report the tap.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.FilterRequestModel;
import us.lanvitra.androidapp.model.ScreenSettingModel;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {
  private Context context;
  private List<ScreenSettingModel.SortBean> items;
  OnSortClickListener listener;
  /**
   * Indexed in parallel with items: position n in one describes position n in the other, so
   * setSortBeans must supply a list at least as long as items before binding.
   */
  List<FilterRequestModel.SortBean> sortBeans;

  public OrderAdapter(Context context, List<ScreenSettingModel.SortBean> items) {
    this.context = context;
    this.items = items;
  }

  public interface OnSortClickListener {
    void onSortClick(int position);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  public void setOnItemClickListener(OnSortClickListener listener) {
    this.listener = listener;
  }

  public void setSortBeans(
      List<FilterRequestModel.SortBean> sortBeans) {
    this.sortBeans = sortBeans;
  }

  @Override public OrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View view = LayoutInflater.from(context).inflate(R.layout.list_order, viewGroup, false);
    return new OrderViewHolder(view);
  }

  @Override public void onBindViewHolder(@NonNull OrderViewHolder holder,
      int position) {
    ScreenSettingModel.SortBean sortBean = items.get(position);
    holder.factorName.setText(sortBean.getName());
    // Both the selected state and the icon are reset first, because recycled holders keep the look
    // of the row they showed before.
    holder.factorName.setSelected(false);
    holder.add.setVisibility(View.GONE);
    FilterRequestModel.SortBean bean = sortBeans.get(position);
    if (bean.isSelected()) {
      holder.factorName.setSelected(true);
      holder.add.setVisibility(View.VISIBLE);
    }

    holder.itemView.setOnClickListener(new SortClickListener(this, holder, bean));
  }

  public class OrderViewHolder extends RecyclerView.ViewHolder {
    TextView factorName;
    ImageView add;

    public OrderViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
