/*
 * Shows a list of stocks with name, symbol, price and a change badge, and colors the price and
 * badge by the direction of change. Each row is bound in two steps: bindStock fills in text and
 * colors, then bindClickListeners sets up the click handlers. A row click reports the adapter
 * position. A badge click toggles a shared preference between percentage and absolute change,
 * notifies an optional listener and redraws every row, so all rows switch display mode together.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvitra.chartview.helper.ChartSettings;

import java.util.List;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.util.AppPreferences;

public class CustomPickAdapter extends RecyclerView.Adapter<CustomPickAdapter.PickViewHolder> {

  CustomPickItemClickListener itemClickListener;
  private Context context;
  private List<StockList.DataBean> items;
  private StockList.HeaderBean header;
  private OnChangeNameClickListener nameClickListener;

  public CustomPickAdapter(Context context, List<StockList.DataBean> items,
      StockList.HeaderBean header) {
    this.context = context;
    this.items = items;
    this.header = header;
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty and gives zero rows.
    return items == null ? 0 : items.size();
  }

  @Override
  public void onBindViewHolder(PickViewHolder holder, int position) {
    bindStock(holder, position);
    bindClickListeners(holder);
  }

  private void bindStock(PickViewHolder holder, final int position) {
    holder.stockName.setText(items.get(position).getName());
    holder.stockSubName.setText(items.get(position).getSymbol());
    holder.stockPrice.setText(items.get(position).getPrice());

    String percentage = items.get(position).getChangePct();
    String priceChanged = items.get(position).getChange();
    // Missing change values show as two dashes, which then get the flat gray style below.
    if (TextUtils.isEmpty(percentage)) {
      percentage = "--";
    }
    if (TextUtils.isEmpty(priceChanged)) {
      priceChanged = "--";
    }

    // color mode 1 swaps the rise and fall colors
    boolean inverseRise = ChartSettings.getInstance().getChartColorMode() == 1;

    // If either value starts with a plus, the row counts as a rise; this check comes first, so it
    // wins over a minus in the other value.
    if (percentage.startsWith("+") || priceChanged.startsWith("+")) {
      holder.stockPrice.setTextColor(
          inverseRise ? context.getResources().getColor(R.color.cn_up)
              : context.getResources().getColor(R.color.us_up));
      holder.priceChangeRatio.setBackgroundResource(
          inverseRise ? R.drawable.ratio_cn_up : R.drawable.ratio_us_up);
    } else if ((percentage.startsWith("-") && !percentage.startsWith("-", 1)) || (
        priceChanged.startsWith("-") && !priceChanged.startsWith("-", 1))) {
      // A single leading minus marks a fall. The second-character check keeps the "--" placeholder
      // out of this branch, so "-1.2%" is a fall but "--" is flat.
      holder.stockPrice.setTextColor(
          inverseRise ? context.getResources().getColor(R.color.cn_down)
              : context.getResources().getColor(R.color.us_down));
      holder.priceChangeRatio.setBackgroundResource(
          inverseRise ? R.drawable.ratio_cn_down : R.drawable.ratio_us_down);
    } else {
      // The flat style covers unsigned values, the placeholder and any other text, and it uses the
      // same gray in every color mode.
      holder.stockPrice.setTextColor(context.getResources().getColor(R.color.flat_gray));
      holder.priceChangeRatio.setBackgroundResource(R.drawable.ratio_flat);
    }

    // Show type 1 displays the percentage; any other value displays the absolute change.
    holder.priceChangeRatio.setText(
        AppPreferences.getPerformerShowType() == 1 ? percentage : priceChanged);
  }

  public void addOnChangeNameClickListener(OnChangeNameClickListener nameClickListener) {
    this.nameClickListener = nameClickListener;
  }

  public void setOnItemClickListener(CustomPickItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override
  public PickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context)
        .inflate(R.layout.list_custom_pick, parent, false);
    PickViewHolder holder = new PickViewHolder(view);
    return holder;
  }

  private void bindClickListeners(PickViewHolder holder) {
    // The position is read when the click happens, so the reported index reflects any later
    // inserts or removals.
    holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.getAdapterPosition()));
    holder.priceChangeRatio.setOnClickListener(v -> {
      // switch between showing the percentage change and the absolute change
      AppPreferences.setPerformerShowType(
          AppPreferences.getPerformerShowType() == 1 ? 2 : 1);
      if (nameClickListener != null) {
        nameClickListener.onChangeNameClick();
      }
      // Redraws all rows so that every badge picks up the new show type.
      notifyDataSetChanged();
    });
  }

  public interface CustomPickItemClickListener {
    void onItemClick(int position);
  }

  public interface OnChangeNameClickListener {
    void onChangeNameClick();
  }

  class PickViewHolder extends RecyclerView.ViewHolder {
    TextView stockName;
    TextView stockSubName;
    TextView stockPrice;
    TextView priceChangeRatio;

    public PickViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
