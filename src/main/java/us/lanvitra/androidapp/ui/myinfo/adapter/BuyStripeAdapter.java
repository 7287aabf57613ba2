/*
 * Shows subscription products in list_buy_stripe rows, with one row selected at a time.
 * selectedPosition holds the chosen index and the data beans carry a selected flag that drives
 * each row's selected drawables. A click on a different row moves the flag, updates
 * selectedPosition and reports the new adapter position to the listener. The holder writes name
 * and price, picks an original-price string from currency and duration, and shows either the trial
 * badge or the struck-through original price.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import us.lanvitra.androidapp.model.ProductList;

public class BuyStripeAdapter extends RecyclerView.Adapter<BuyStripeAdapter.StripeViewHolder> {
  private Context context;
  /**
   * Index into items of the chosen row. It starts at 0, so the first product shows as selected
   * until a click changes it.
   */
  private int selectedPosition=0;
  private BuyStripeItemClickListener listener;

  private List<ProductList.DataBean> items;

  public BuyStripeAdapter(Context context, List<ProductList.DataBean> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  public void setOnItemClickListener(BuyStripeItemClickListener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public StripeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.list_buy_stripe, parent, false);
    StripeViewHolder viewHolder = new StripeViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull StripeViewHolder holder, int position) {
    // Clearing and then setting means the item at selectedPosition always ends up selected, even
    // when it is the row being bound. items.get(selectedPosition) throws if the list has become
    // shorter than that index.
    items.get(position).setSelected(false);
    items.get(selectedPosition).setSelected(true);
    ProductList.DataBean dataBean = items.get(position);
    holder.bind(dataBean, context);

    // After the two writes above, this flag is true exactly when position equals selectedPosition.
    holder.mPriceFreeContainer.setSelected(dataBean.isSelected());
    holder.mFreeFee.setSelected(dataBean.isSelected());
    // The handler changes only the beans and selectedPosition, so visible rows keep their old
    // selected look until they are rebound.
    holder.itemView.setOnClickListener( view -> {
      // Clicking the row that is already selected does nothing and does not notify the listener.
      // Example: with row 0 selected, a click on row 2 marks item 2 selected, clears item 0, sets
      // selectedPosition to 2 and calls onItemClick(2).
      if (selectedPosition == holder.getAdapterPosition()) {
        return;
      } else {
        dataBean.setSelected(true);
        items.get(selectedPosition).setSelected(false);
        // getAdapterPosition is read at click time, so it follows moves made after this bind.
        selectedPosition = holder.getAdapterPosition();
        if (listener != null) {
          listener.onItemClick(holder.getAdapterPosition());

        }
      }
    });
  }

  public interface BuyStripeItemClickListener {
    void onItemClick(int position);
  }

  static class StripeViewHolder extends RecyclerView.ViewHolder {
    TextView mFreeDay;
    TextView mFreeFee;
    ConstraintLayout mPriceFreeContainer;
    TextView mStripeNewIc;
    TextView priceOriginal;

    public StripeViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(ProductList.DataBean dataBean, Context mContext) {
      mFreeDay.setText(dataBean.getProductName());
      mFreeFee.setText(dataBean.getStdPrice());
      // In every currency the year check runs after the month checks, so durationMonths 6 with
      // durationYears 1 ends on the one-year string. If neither matches, priceOriginal keeps its
      // earlier text, which may come from a recycled row.
      int durationMonths = dataBean.getDurationMonths();
      int durationYears = dataBean.getDurationYears();
      String stdCurrency = dataBean.getStdCurrency();
      // A null currency throws NullPointerException in the switch, and unknown codes use the USD
      // strings.
      switch (stdCurrency) {
        case "USD":
          if (durationMonths == 1) {
            priceOriginal.setText(mContext.getString(R.string.original_usd_one_month_price));
          } else if (durationMonths == 6) {
            priceOriginal.setText(mContext.getString(R.string.original_usd_six_month_price));
          }
          if (durationYears == 1) {
            priceOriginal.setText(mContext.getString(R.string.original_usd_one_year_price));
          }
          break;
        case "SGD":
          if (durationMonths == 1) {
            priceOriginal.setText(mContext.getString(R.string.original_sgd_one_month_price));
          } else if (durationMonths == 6) {
            priceOriginal.setText(mContext.getString(R.string.original_sgd_six_month_price));
          }
          if (durationYears == 1) {
            priceOriginal.setText(mContext.getString(R.string.original_sgd_one_year_price));
          }
          break;
        case "HKD":
          if (durationMonths == 1) {
            priceOriginal.setText(mContext.getString(R.string.original_hkd_one_month_price));
          } else if (durationMonths == 6) {
            priceOriginal.setText(mContext.getString(R.string.original_hkd_six_month_price));
          }
          if (durationYears == 1) {
            priceOriginal.setText(mContext.getString(R.string.original_hkd_one_year_price));
          }
          break;
        case "CNY":
          if (durationMonths == 1) {
            priceOriginal.setText(mContext.getString(R.string.original_cny_one_month_price));
          } else if (durationMonths == 6) {
            priceOriginal.setText(mContext.getString(R.string.original_cny_six_month_price));
          }
          if (durationYears == 1) {
            priceOriginal.setText(mContext.getString(R.string.original_cny_one_year_price));
          }
          break;
        default:
          if (durationMonths == 1) {
            priceOriginal.setText(mContext.getString(R.string.original_usd_one_month_price));
          } else if (durationMonths == 6) {
            priceOriginal.setText(mContext.getString(R.string.original_usd_six_month_price));
          }
          if (durationYears == 1) {
            priceOriginal.setText(mContext.getString(R.string.original_usd_one_year_price));
          }
          break;
      }
      // TRIAL rows show the new badge and remove the original price with GONE, freeing its space.
      // Other rows hide the badge with INVISIBLE, keeping its space, and strike through the
      // original price.
      if ("TRIAL".equals(dataBean.getPaymentType())) {
        mStripeNewIc.setVisibility(View.VISIBLE);
        priceOriginal.setVisibility(View.GONE);
      } else {
        mStripeNewIc.setVisibility(View.INVISIBLE);
        priceOriginal.setVisibility(View.VISIBLE);
        priceOriginal.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
      }
    }
  }
}
