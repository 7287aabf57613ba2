/*
 * Lists Currency entries in list_buy_stripe_currency rows, with one row selected at a time.
 * selectedPosition marks the chosen row and each Currency bean carries a selected flag that sets
 * the row's selected drawables. A click on another row moves the flag, updates selectedPosition
 * and reports the new adapter position to the listener. Each row shows the currency name and its
 * code.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.Currency;

public class BuyStripeCurrencyAdapter extends RecyclerView.Adapter<BuyStripeCurrencyAdapter.StripeCurrencyViewHolder> {
  private Context context;
  private List<Currency> items;
  /**
   * Starts at 0, so the first currency is selected until a click changes it.
   */
  private int selectedPosition=0;
  private BuyStripeCurrencyItemClickListener listener;

  public BuyStripeCurrencyAdapter(Context context, List<Currency> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  public void setOnItemClickListener(BuyStripeCurrencyItemClickListener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public StripeCurrencyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.list_buy_stripe_currency, parent, false);
    StripeCurrencyViewHolder viewHolder = new StripeCurrencyViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull StripeCurrencyViewHolder holder, int position) {
    // Only the item at selectedPosition is forced to selected. Other rows show whatever flag their
    // bean holds, so the click handler must clear the previous choice for a single row to stay
    // selected.
    items.get(selectedPosition).setSelected(true);
    Currency dataBean = items.get(position);
    holder.bind(dataBean);

    holder.mPriceFreeContainer.setSelected(dataBean.isSelected());
    holder.mFreeFee.setSelected(dataBean.isSelected());
    holder.itemView.setOnClickListener(view -> {
      // Clicking the selected row does nothing. Example: with row 0 selected, a click on row 1
      // marks item 1, clears item 0, sets selectedPosition to 1 and calls onItemClick(1). Rows
      // already on screen keep their old look until they are rebound.
      if (selectedPosition == holder.getAdapterPosition()) {
        return;
      } else {
        dataBean.setSelected(true);
        items.get(selectedPosition).setSelected(false);
        selectedPosition = holder.getAdapterPosition();
        if (listener != null) {
          listener.onItemClick(holder.getAdapterPosition());

        }
      }
    });
  }

  public interface BuyStripeCurrencyItemClickListener {
    void onItemClick(int position);
  }

  static class StripeCurrencyViewHolder extends RecyclerView.ViewHolder {
    TextView mFreeDay;
    TextView mFreeFee;
    ConstraintLayout mPriceFreeContainer;

    public StripeCurrencyViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(Currency dataBean) {
      mFreeDay.setText(dataBean.getName());
      mFreeFee.setText(dataBean.getStdCurrency());
    }
  }
}
