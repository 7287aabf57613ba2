/*
 * Looks up the four TextViews of a PerformerAdapter.PerformerHolder by id in the row view, and
 * sets them back to null on unbind.
 */
package us.lanvitra.androidapp.ui.market.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class PerformerAdapter$PerformerHolder_ViewBinding implements Unbinder {
  private PerformerAdapter.PerformerHolder target;

  @UiThread
  public PerformerAdapter$PerformerHolder_ViewBinding(PerformerAdapter.PerformerHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException with the quoted field name if the view is
    // missing or is not a TextView.
    target.stockName = Utils.findRequiredViewAsType(source, R.id.stock_name, "field 'stockName'", TextView.class);
    target.stockSubName = Utils.findRequiredViewAsType(source, R.id.stock_sub_name, "field 'stockSubName'", TextView.class);
    target.currentPrice = Utils.findRequiredViewAsType(source, R.id.current_price, "field 'currentPrice'", TextView.class);
    target.priceChangeRatio = Utils.findRequiredViewAsType(source, R.id.price_change_ration, "field 'priceChangeRatio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformerAdapter.PerformerHolder target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockName = null;
    target.stockSubName = null;
    target.currentPrice = null;
    target.priceChangeRatio = null;
  }
}
