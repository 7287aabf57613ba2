/*
 * Connects the four text views of an IndexStockAdapter row holder to views looked up by id in the
 * row layout, and clears them again on unbind. The constructor fills the holder's fields
 * immediately. unbind may run only once after that, because it drops its reference to the holder
 * and a second call throws IllegalStateException.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class IndexStockAdapter$IndustryOrderViewHolder_ViewBinding implements Unbinder {
  private IndexStockAdapter.IndustryOrderViewHolder target;

  @UiThread
  public IndexStockAdapter$IndustryOrderViewHolder_ViewBinding(IndexStockAdapter.IndustryOrderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView, so a
    // layout mismatch fails when the row is created rather than later during bind.
    target.stockName = Utils.findRequiredViewAsType(source, R.id.stock_name, "field 'stockName'", TextView.class);
    target.stockSubName = Utils.findRequiredViewAsType(source, R.id.stock_sub_name, "field 'stockSubName'", TextView.class);
    target.currentPrice = Utils.findRequiredViewAsType(source, R.id.current_price, "field 'currentPrice'", TextView.class);
    target.priceChangeRatio = Utils.findRequiredViewAsType(source, R.id.price_change_ratio, "field 'priceChangeRatio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexStockAdapter.IndustryOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.stockName = null;
    target.stockSubName = null;
    target.currentPrice = null;
    target.priceChangeRatio = null;
  }
}
