/*
 * Lists rows of strings in a RecyclerView, each row inflated from list_filter_check and labelled
 * with the first string of its inner list.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import us.lanvitra.androidapp.R;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

/**
 * 筛选条件选择的adapter类
 */
public class FilterCheckAdapter extends RecyclerView.Adapter<FilterCheckAdapter.CheckViewHolder> {
  private Context context;
  /**
   * Each inner list supplies its element at index 0 as the row label, so an inner list must not be
   * empty.
   */
  private List<List<String>> rows;

  @NonNull @Override public CheckViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
      int i) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.list_filter_check, viewGroup, false);
    return new CheckViewHolder(view);
  }

  @Override public void onBindViewHolder(@NonNull CheckViewHolder holder, int position) {
    holder.tv.setText(rows.get(position).get(0));
  }

  @Override public int getItemCount() {
    // A null rows list yields no rows instead of a crash.
    return rows == null ? 0 : rows.size();
  }

  static class CheckViewHolder extends RecyclerView.ViewHolder {
    TextView tv;

    public CheckViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
