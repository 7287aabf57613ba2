/*
 * Looks up name, delete and ivOrder in an OrderFactorAdapter.OrderViewHolder row by id and type.
 * unbind drops them and the target, so the binding no longer references the views.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class OrderFactorAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private OrderFactorAdapter.OrderViewHolder target;

  @UiThread
  public OrderFactorAdapter$OrderViewHolder_ViewBinding(OrderFactorAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // Any missing id or mismatched view class throws at bind time, before the holder is used.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFactorAdapter.OrderViewHolder target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.delete = null;
    target.ivOrder = null;
  }
}
