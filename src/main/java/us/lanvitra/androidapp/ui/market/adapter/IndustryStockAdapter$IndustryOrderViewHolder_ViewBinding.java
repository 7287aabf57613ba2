/*
 * Binds the six TextViews of an industry stock row into
 * IndustryStockAdapter.IndustryOrderViewHolder and later releases them. ButterKnife.bind in that
 * holder's constructor locates this class by the holder's binary name plus "_ViewBinding". The
 * outer class must therefore stay IndustryStockAdapter and the inner class
 * IndustryOrderViewHolder, or the lookup no longer matches. The constructor assigns the fields
 * once, and unbind() clears them a single time.
 */
package us.lanvitra.androidapp.ui.market.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class IndustryStockAdapter$IndustryOrderViewHolder_ViewBinding implements Unbinder {
  private IndustryStockAdapter.IndustryOrderViewHolder target;

  @UiThread
  public IndustryStockAdapter$IndustryOrderViewHolder_ViewBinding(IndustryStockAdapter.IndustryOrderViewHolder target,
      View source) {
    // A non-null target means the bindings are live. unbind() relies on it to know which holder to
    // clear.
    this.target = target;

    // Each required lookup fails with an error that names the quoted field when the id is absent
    // from the row or is not a TextView. The holder is then never built half-bound.
    target.industryStockName = Utils.findRequiredViewAsType(source, R.id.industry_stock_name, "field 'industryStockName'", TextView.class);
    target.industryStockSubName = Utils.findRequiredViewAsType(source, R.id.industry_stock_sub_name, "field 'industryStockSubName'", TextView.class);
    target.industryStockPriceNow = Utils.findRequiredViewAsType(source, R.id.industry_stock_price_now, "field 'industryStockPriceNow'", TextView.class);
    target.industryStockRelativeStrength = Utils.findRequiredViewAsType(source, R.id.industry_stock_relative_strength, "field 'industryStockRelativeStrength'", TextView.class);
    target.industryStockAccelerate = Utils.findRequiredViewAsType(source, R.id.industry_stock_accelerate, "field 'industryStockAccelerate'", TextView.class);
    target.industryStockAccelerateChangeRs = Utils.findRequiredViewAsType(source, R.id.industry_stock_accelerate_change_rs, "field 'industryStockAccelerateChangeRs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryStockAdapter.IndustryOrderViewHolder target = this.target;
    // Calling unbind() twice throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.industryStockName = null;
    target.industryStockSubName = null;
    target.industryStockPriceNow = null;
    target.industryStockRelativeStrength = null;
    target.industryStockAccelerate = null;
    target.industryStockAccelerateChangeRs = null;
  }
}
