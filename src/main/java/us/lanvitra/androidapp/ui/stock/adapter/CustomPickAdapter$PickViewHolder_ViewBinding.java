package us.lanvitra.androidapp.ui.stock.adapter;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Sets the holder's four text fields from source, each by its own id.
 */
public class CustomPickAdapter$PickViewHolder_ViewBinding implements Unbinder {
  private CustomPickAdapter.PickViewHolder holder;

  @UiThread
  public CustomPickAdapter$PickViewHolder_ViewBinding(CustomPickAdapter.PickViewHolder holder,
      View source) {
    this.holder = holder;

    holder.stockName = Utils.findRequiredViewAsType(source, R.id.pick_stock_name, "field 'stockName'", TextView.class);
    holder.stockSubName = Utils.findRequiredViewAsType(source, R.id.pick_stock_sub_name, "field 'stockSubName'", TextView.class);
    holder.stockPrice = Utils.findRequiredViewAsType(source, R.id.pick_stock_price, "field 'stockPrice'", TextView.class);
    holder.priceChangeRatio = Utils.findRequiredViewAsType(source, R.id.price_change_ratio, "field 'priceChangeRatio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPickAdapter.PickViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Clear holder first so a second unbind throws; nulling the fields drops the view references.
    this.holder = null;

    holder.stockName = null;
    holder.stockSubName = null;
    holder.stockPrice = null;
    holder.priceChangeRatio = null;
  }
}
