/*
 * Lists ProductList.DataBean products in list_buy_item rows. Each row splits the standard price
 * string into a currency prefix and the digits that follow, and picks an original-price label from
 * the currency code. The adapter keeps each bound row's radio ImageView in a SparseArray keyed by
 * position and marks the one stored for selectedPosition as selected on every bind. Row clicks go
 * to a BuyItemClickHandler built from the adapter and the bind-time position. The listener and the
 * showRadio flag are package-visible fields.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.ProductList;

public class BuyItemAdapter extends RecyclerView.Adapter<BuyItemAdapter.BuyItemViewHolder> {
  private Context context;
  boolean showRadio;
  /**
   * Entries are overwritten on each bind and never removed, so an entry holds whichever radio view
   * was last bound at that position.
   */
  SparseArray<ImageView> radios = new SparseArray<>();
  BuyItemClickListener listener;
  /**
   * Defaults to 0, the first row, and no code in this class changes it.
   */
  int selectedPosition = 0;
  private List<ProductList.DataBean> items;

  public BuyItemAdapter(Context context, List<ProductList.DataBean> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  public void setOnItemClickListener(BuyItemClickListener listener) {
    this.listener = listener;
  }

  private void bindItemClick(BuyItemAdapter.BuyItemViewHolder holder, final int position) {
    // The position is captured when the row is bound, so the handler carries that value rather
    // than looking it up at click time.
    holder.itemView.setOnClickListener(new BuyItemClickHandler(this, position));
  }

  @Override
  public BuyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.list_buy_item, parent, false);
    BuyItemViewHolder viewHolder = new BuyItemViewHolder(view);
    return viewHolder;
  }

  public void setShowRadio(boolean showRadio) {
    this.showRadio = showRadio;
    // notifyDataSetChanged makes every visible row rebind with the new flag.
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(final BuyItemViewHolder holder, int position) {
    radios.put(position, holder.radio);
    // The precondition is that selectedPosition has already been bound, because otherwise get
    // returns null and setSelected throws. The radio is only ever set to selected here, never
    // cleared.
    radios.get(selectedPosition).setSelected(true);
    holder.bind(items.get(position), showRadio, context);
    bindItemClick(holder, position);
  }

  public interface BuyItemClickListener {
    void onItemClick(int position, boolean showRadio);
  }

  static class BuyItemViewHolder extends RecyclerView.ViewHolder {
    TextView listBuyItemName;
    TextView listBuyItemPrice;
    TextView listBuyItemPriceUnit;
    TextView priceOriginal;
    ImageView radio;

    public BuyItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(ProductList.DataBean dataBean, boolean showRadio, Context mContext) {
      listBuyItemName.setText(dataBean.getProductName());
      String stdPrice = dataBean.getStdPrice();
      // The first run of digits marks where the number starts: "US$178" gives car "US$" and num
      // "178", and a bare "178" gives an empty car, so the unit falls back to "US$".
      Pattern p = Pattern.compile("\\d+");
      Matcher m = p.matcher(stdPrice);
      // stdPrice must contain at least one digit: when find fails, start() throws
      // IllegalStateException.
      m.find();
      int end = m.start();
      String car = stdPrice.substring(0, end);//截取货币单位,例如：US$
      // num keeps everything from the first digit on, so "US$1,299.00" gives "1,299.00".
      String num = stdPrice.substring(end);//截取后面的数字,例如：178
      listBuyItemPrice.setText(num);
      listBuyItemPriceUnit.setText(TextUtils.isEmpty(car) ? "US$" : car);
      String stdCurrency = dataBean.getStdCurrency();
      // A null currency code throws NullPointerException in the switch, and unknown codes use the
      // USD label.
      switch (stdCurrency) {
        case "USD":
          priceOriginal.setText(mContext.getString(R.string.original_usd_price));
          break;
        case "SGD":
          priceOriginal.setText(mContext.getString(R.string.original_sgd_price));
          break;
        case "HKD":
          priceOriginal.setText(mContext.getString(R.string.original_hkd_price));
          break;
        case "CNY":
          priceOriginal.setText(mContext.getString(R.string.original_cny_price));
          break;
        default:
          priceOriginal.setText(mContext.getString(R.string.original_usd_price));
          break;
      }
      String paymentType = dataBean.getPaymentType();
      // Only the GOOGLE payment type shows the struck-through original price. Other types hide it
      // with INVISIBLE, which keeps its layout space.
      if ("GOOGLE".equals(paymentType)) {
        priceOriginal.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        priceOriginal.setVisibility(View.VISIBLE);
      } else {
        priceOriginal.setVisibility(View.INVISIBLE);
      }
    }
  }
}
