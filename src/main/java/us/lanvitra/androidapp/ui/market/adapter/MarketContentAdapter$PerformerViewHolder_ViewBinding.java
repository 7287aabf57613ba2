package us.lanvitra.androidapp.ui.market.adapter;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MarketContentAdapter$PerformerViewHolder_ViewBinding implements Unbinder {
  private MarketContentAdapter.PerformerViewHolder target;

  @UiThread
  public MarketContentAdapter$PerformerViewHolder_ViewBinding(
      MarketContentAdapter.PerformerViewHolder target, View source) {
    this.target = target;

    target.stockName = Utils.findRequiredViewAsType(source, R.id.stock_name, "field 'stockName'", TextView.class);
    target.stockSubName = Utils.findRequiredViewAsType(source, R.id.stock_sub_name, "field 'stockSubName'", TextView.class);
    target.currentPrice = Utils.findRequiredViewAsType(source, R.id.current_price, "field 'currentPrice'", TextView.class);
    // Lookups run in declaration order. The first failing lookup stops the constructor, and every
    // field after it stays unset.
    target.priceChangeRatio = Utils.findRequiredViewAsType(source, R.id.price_change_ratio, "field 'priceChangeRatio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketContentAdapter.PerformerViewHolder target = this.target;
    // Guards against a repeated unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockName = null;
    target.stockSubName = null;
    target.currentPrice = null;
    target.priceChangeRatio = null;
  }
}
