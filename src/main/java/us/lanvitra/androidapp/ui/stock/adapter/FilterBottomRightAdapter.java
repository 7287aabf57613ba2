/*
 * Shows the option children of one screening setting as toggleable rows and mirrors each tap into
 * the FilterRequestModel items that share screenItem's id. onBindViewHolder marks a row selected
 * when its value is already in that item's values, then attaches a handler. The handler flips the
 * row, records the state on the child, edits the value lists and notifies the OnItemCheckListener.
 * children, screenItem and filterItems are held by reference, so these edits land in the caller's
 * objects.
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

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.FilterRequestModel;
import us.lanvitra.androidapp.model.GroupModel;
import us.lanvitra.androidapp.model.ScreenSettingModel;

public class FilterBottomRightAdapter extends RecyclerView.Adapter<FilterBottomRightAdapter.BottomViewHolder> {
  private Context context;
  private List<GroupModel.CommonBean> groups;
  private List<GroupModel.CommonBean.ChildrenBean> children;
  private ScreenSettingModel.ItemsBean screenItem;
  private ArrayList<FilterRequestModel.ItemsBean> filterItems;
  private OnItemCheckListener listener;
  private List<Object> scratchValues = new ArrayList<>();

  public interface OnItemCheckListener {
    void onItemChecked(int position, boolean checked);
  }

  public FilterBottomRightAdapter(Context context, List<GroupModel.CommonBean> groups,
      List<GroupModel.CommonBean.ChildrenBean> children, ScreenSettingModel.ItemsBean itemsBean,
      ArrayList<FilterRequestModel.ItemsBean> items) {
    this.context = context;
    this.groups = groups;
    this.children = children;
    this.screenItem = itemsBean;
    this.filterItems = items;
  }

  @NonNull @Override
  public BottomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.list_filter_bottom_right, viewGroup, false);
    return new BottomViewHolder(view);
  }

  @Override public void onBindViewHolder(@NonNull BottomViewHolder holder,
      int position) {
    holder.title.setText(children.get(position).getName());
    // Reset first, since a recycled row may still show an earlier position's selected state.
    holder.itemView.setSelected(false);

    scratchValues.clear();

    if (filterItems != null && filterItems.size() > 0) {
      for (FilterRequestModel.ItemsBean i : filterItems) {
        if (i.getId() == screenItem.getId()) {
          List<Object> values = i.getValues();
          if (values == null) {
            continue;
          }

          // A non-null values is read as a pair: index 0 is cast to the min list and index 1 to
          // the max list, so it needs two List<String> entries.
          List<String> minList = (List<String>) values.get(0);
          List<String> maxList = (List<String>) values.get(1);

          // Only one list is checked: the min list when it is non-empty, else the max list. For
          // example, min [] and max ["5"] make a child with value "5" appear selected.
          List<String> list = minList.size() > 0 ? minList : maxList;
          if (list.contains(children.get(position).getValue())) {
            holder.itemView.setSelected(true);
          }
        }
      }
    }

    holder.itemView.setOnClickListener(v -> {
      // The state is read back after toggling, so every step below sees the post-tap state.
      v.setSelected(!v.isSelected());
      children.get(position).setSelected(v.isSelected());
      int id = screenItem.getId();

      for (FilterRequestModel.ItemsBean i : filterItems) {
        if (i.getId() == id) {
          List<Object> values = i.getValues();

          // The first tap on this item builds the pair: the tapped value goes to index 1 for an
          // exclusion item, else to index 0, with an empty list at the other index.
          if (values == null) {
            boolean isExclude = i.isExclude();
            values = new ArrayList<>();

            List<String> minList = new ArrayList<>();
            minList.add(children.get(position).getValue());
            values.add(isExclude ? new ArrayList<>() : minList);
            values.add(isExclude ? minList : new ArrayList<>());
          } else {
            List<String> minList = (List<String>) values.get(0);
            List<String> maxList = (List<String>) values.get(1);

            // Changes go to index 0 while it has entries, or when both are empty on a non-exclusion
            // item, else to index 1; remove deletes only the first equal occurrence.
            if (minList.size() > 0 || (maxList.isEmpty() && !i.isExclude())) {
              if (v.isSelected()) {
                minList.add(children.get(position).getValue());
              } else {
                minList.remove(children.get(position).getValue());
              }
            } else {
              if (v.isSelected()) {
                maxList.add(children.get(position).getValue());
              } else {
                maxList.remove(children.get(position).getValue());
              }
            }
          }

          // Writes the pair back and flags the request item as selected, even when the tap cleared
          // the row.
          i.setValues(values);
          i.setSelected(true);
        }
      }

      // Optional; without a listener the model still changes.
      if (listener != null) {
        listener.onItemChecked(position, v.isSelected());
      }
    });
  }

  @Override public int getItemCount() {
    return children.size();
  }

  public void setOnItemClickListener(OnItemCheckListener listener) {
    this.listener = listener;
  }

  static class BottomViewHolder extends RecyclerView.ViewHolder {
    TextView title;

    public BottomViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
