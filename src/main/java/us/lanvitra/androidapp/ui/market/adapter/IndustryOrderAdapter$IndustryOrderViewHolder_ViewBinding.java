/*
 * Wires the five TextViews of an industry order row into
 * IndustryOrderAdapter.IndustryOrderViewHolder and later releases them. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's binary name plus "_ViewBinding", so
 * renaming either side breaks the lookup. The constructor fills the fields and unbind() nulls
 * them.
 */
package us.lanvitra.androidapp.ui.market.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class IndustryOrderAdapter$IndustryOrderViewHolder_ViewBinding implements Unbinder {
  private IndustryOrderAdapter.IndustryOrderViewHolder target;

  @UiThread
  public IndustryOrderAdapter$IndustryOrderViewHolder_ViewBinding(IndustryOrderAdapter.IndustryOrderViewHolder target,
      View source) {
    // The holder is kept so unbind() can find which fields to clear. Its non-null value also marks
    // the bindings as live.
    this.target = target;

    // Each lookup searches the row view by id. It fails with an error that names the quoted field
    // if the view is missing or is not a TextView.
    target.shapeOrderBg = Utils.findRequiredViewAsType(source, R.id.shape_order_bg, "field 'shapeOrderBg'", TextView.class);
    target.orderStockName = Utils.findRequiredViewAsType(source, R.id.order_stock_name, "field 'orderStockName'", TextView.class);
    target.orderRs = Utils.findRequiredViewAsType(source, R.id.order_rs, "field 'orderRs'", TextView.class);
    target.orderAccelerate = Utils.findRequiredViewAsType(source, R.id.order_accelerate, "field 'orderAccelerate'", TextView.class);
    target.orderAccelerateChangeRs = Utils.findRequiredViewAsType(source, R.id.order_accelerate_change_rs, "field 'orderAccelerateChangeRs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryOrderAdapter.IndustryOrderViewHolder target = this.target;
    // A second unbind() throws. That is because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shapeOrderBg = null;
    target.orderStockName = null;
    target.orderRs = null;
    target.orderAccelerate = null;
    target.orderAccelerateChangeRs = null;
  }
}
