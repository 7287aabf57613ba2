package us.lanvitra.androidapp.ui.market.adapter;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MarketContentAdapter$VolViewHolder_ViewBinding implements Unbinder {
  private MarketContentAdapter.VolViewHolder target;

  @UiThread
  public MarketContentAdapter$VolViewHolder_ViewBinding(
      MarketContentAdapter.VolViewHolder target, View source) {
    this.target = target;

    // Each field is assigned only after its own lookup succeeds, so a failure leaves this and the
    // later fields unset.
    target.volName = Utils.findRequiredViewAsType(source, R.id.vol_name, "field 'volName'", TextView.class);
    target.volSubName = Utils.findRequiredViewAsType(source, R.id.vol_sub_name, "field 'volSubName'", TextView.class);
    target.volCurrentPrice = Utils.findRequiredViewAsType(source, R.id.vol_current_price, "field 'volCurrentPrice'", TextView.class);
    target.volPrice = Utils.findRequiredViewAsType(source, R.id.vol_price, "field 'volPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketContentAdapter.VolViewHolder target = this.target;
    // The target is nulled before its fields, so unbind can run only once and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volName = null;
    target.volSubName = null;
    target.volCurrentPrice = null;
    target.volPrice = null;
  }
}
