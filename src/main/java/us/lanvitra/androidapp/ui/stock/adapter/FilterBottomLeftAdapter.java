/*
 * Lists filter categories in a left-hand column. The selected category shows a side line, a
 * selected text style and the selected state. Each category can show a badge counting how many of
 * its child options are chosen in the filter request items whose id matches the screen setting's
 * id. A click moves the single selection to the clicked row, redraws the old and new rows, then
 * tells an optional listener.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.FilterRequestModel;
import us.lanvitra.androidapp.model.GroupModel;
import us.lanvitra.androidapp.model.ScreenSettingModel;

/**
 * 筛选主页，底部
 */

public class FilterBottomLeftAdapter extends RecyclerView.Adapter<FilterBottomLeftAdapter.BottomViewHolder> {
  /**
   * Index of the selected row. It starts at 0, so the first row is treated as selected until
   * another is clicked, whatever the items' own flags say.
   */
  private int selectedPosition = 0;
  private Context context;
  private List<GroupModel.CommonBean> items;
  private FilterItemClickListener itemClickListener;
  private ScreenSettingModel.ItemsBean screenSetting;
  private ArrayList<FilterRequestModel.ItemsBean> filterItems;
  private Map<Integer, Integer> counts;

  public FilterBottomLeftAdapter(Context context, List<GroupModel.CommonBean> items,
      ScreenSettingModel.ItemsBean screenSetting,
      ArrayList<FilterRequestModel.ItemsBean> filterItems) {
    this.context = context;
    this.items = items;
    this.screenSetting = screenSetting;
    this.filterItems = filterItems;
  }

  public void setCounts(Map<Integer, Integer> counts) {
    this.counts = counts;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public void setOnItemClickListener(FilterItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override
  public void onBindViewHolder(@NonNull BottomViewHolder holder, int position) {
    holder.title.setText(items.get(position).getName());
    holder.itemView.setSelected(items.get(position).isSelected());
    holder.leftLine.setVisibility(items.get(position).isSelected() ? View.VISIBLE : View.GONE);
    holder.title.setTextAppearance(context,
        items.get(position).isSelected() ? R.style.FilterLeftTextSelected
            : R.style.FilterLeftText);

    // The badge is hidden first, so a recycled view never keeps a count from another row.
    holder.badge.setVisibility(View.GONE);

    List<GroupModel.CommonBean.ChildrenBean> childrens = items.get(position).getChildren();
    if (filterItems != null && filterItems.size() > 0) {
      int count = 0;
      for (FilterRequestModel.ItemsBean filterItem : filterItems) {
        if (filterItem.getId()
            == screenSetting.getId()) {
          List<Object> values = filterItem.getValues();
          if (values == null) {
            continue;
          }

          // Index 0 of values holds the chosen string values, and index 1 holds a list of
          // integers.
          List<String> value = (List<String>) values.get(0);
          List<Integer> valueRanges = (List<Integer>) values.get(1);

          // The string list is used when it has entries; otherwise the integer list is compared
          // against each child's value.
          List<String> compareValues =
              value.size() > 0 ? value : (List<String>) (List<?>) valueRanges;

          // Example: with children valued "a", "b" and "c" and chosen values ["a", "c"], the badge
          // shows 2.
          for (GroupModel.CommonBean.ChildrenBean body : childrens) {
            if (compareValues.contains(body.getValue())) {
              count++;
            }
          }
          // Count is declared outside the loop over filter items, so if several items share the id
          // their matches add up and the badge shows the running total.
          holder.badge.setText(String.valueOf(count));
          holder.badge.setVisibility(
              count > 0 ? View.VISIBLE : View.GONE);
        }
      }
    }
    holder.itemView.setOnClickListener(v -> {
      // Clicking the row that is already selected skips the swap but still notifies the listener.
      if (selectedPosition != holder.getAdapterPosition()) {
        items.get(selectedPosition).setSelected(false);
        // The old row and the new row are both redrawn, so only one row shows as selected.
        notifyItemChanged(selectedPosition);
        selectedPosition = holder.getAdapterPosition();
        items.get(selectedPosition).setSelected(true);
        notifyItemChanged(selectedPosition);
      }

      if (itemClickListener != null) {
        itemClickListener.onItemClick(position);
      }
    });
  }

  @NonNull
  @Override
  public BottomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context)
        .inflate(R.layout.list_filter_bottom_left, parent, false);
    return new BottomViewHolder(view);
  }

  public interface FilterItemClickListener {
    void onItemClick(int position);
  }

  static class BottomViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    View leftLine;
    TextView badge;

    public BottomViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
