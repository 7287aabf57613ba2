/*
 * Connects HeadViewHolder's view fields to views found by id in the row layout, then releases them
 * again. The constructor looks up each required id under the source view and casts the view it
 * finds to the field's type. unbind nulls the same fields and works only once. The binding sets no
 * click listeners; bindData attaches those later, on every bind.
 */
package us.lanvitra.androidapp.ui.common.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. The constructor sets it and unbind nulls it, and that null is how a
   * second unbind is detected.
   */
  private HeadViewHolder target;

  /**
   * Runs on the UI thread. Each lookup searches the source view's tree. A missing id or a view of
   * another type makes it throw, with the description string naming the field, and that stops the
   * binding partway.
   */
  @UiThread
  public HeadViewHolder_ViewBinding(HeadViewHolder target, View source) {
    this.target = target;

    target.price = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price'", TextView.class);
    target.priceUp = Utils.findRequiredViewAsType(source, R.id.price_up_tv, "field 'priceUp'", TextView.class);
    target.priceDown = Utils.findRequiredViewAsType(source, R.id.price_down_tv, "field 'priceDown'", TextView.class);
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.price_cl, "field 'priceContainer'", ConstraintLayout.class);
    target.priceBg = Utils.findRequiredViewAsType(source, R.id.price_bg_img, "field 'priceBg'", ImageView.class);
    target.assessPaint = Utils.findRequiredViewAsType(source, R.id.assess_paint_img, "field 'assessPaint'", ImageView.class);
    target.assessAlert = Utils.findRequiredViewAsType(source, R.id.assess_alert_img, "field 'assessAlert'", ImageView.class);
    target.assessAdd = Utils.findRequiredViewAsType(source, R.id.assess_add_img, "field 'assessAdd'", ImageView.class);
    // The name label views are bound next to their value views, but bindData writes only the value
    // views and leaves the labels untouched.
    target.highName = Utils.findRequiredViewAsType(source, R.id.detail_day_high_name_tv, "field 'highName'", TextView.class);
    target.high = Utils.findRequiredViewAsType(source, R.id.detail_day_high_tv, "field 'high'", TextView.class);
    target.peName = Utils.findRequiredViewAsType(source, R.id.detail_pe_name_tv, "field 'peName'", TextView.class);
    target.pe = Utils.findRequiredViewAsType(source, R.id.detail_pe_tv, "field 'pe'", TextView.class);
    target.volumeName = Utils.findRequiredViewAsType(source, R.id.detail_volume_name_tv, "field 'volumeName'", TextView.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.detail_volume_tv, "field 'volume'", TextView.class);
    target.lowName = Utils.findRequiredViewAsType(source, R.id.detail_day_low_name_tv, "field 'lowName'", TextView.class);
    target.low = Utils.findRequiredViewAsType(source, R.id.detail_day_low_tv, "field 'low'", TextView.class);
    target.pbName = Utils.findRequiredViewAsType(source, R.id.detail_pb_name_tv, "field 'pbName'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.detail_pb_tv, "field 'pb'", TextView.class);
    target.amountName = Utils.findRequiredViewAsType(source, R.id.detail_amount_name_tv, "field 'amountName'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.detail_amount_tv, "field 'amount'", TextView.class);
    target.stockValueName = Utils.findRequiredViewAsType(source, R.id.detail_stock_value_name_tv, "field 'stockValueName'", TextView.class);
    target.stockValue = Utils.findRequiredViewAsType(source, R.id.detail_stock_value_tv, "field 'stockValue'", TextView.class);
    target.quantityRatioName = Utils.findRequiredViewAsType(source, R.id.detail_quantity_ratio_name_tv, "field 'quantityRatioName'", TextView.class);
    target.quantityRatio = Utils.findRequiredViewAsType(source, R.id.detail_quantity_ratio_tv, "field 'quantityRatio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the holder reachable for the clears below after the shared reference is
    // nulled.
    HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are dropped here. The click listeners bindData put on the icons stay
    // on those views.
    target.price = null;
    target.priceUp = null;
    target.priceDown = null;
    target.priceContainer = null;
    target.priceBg = null;
    target.assessPaint = null;
    target.assessAlert = null;
    target.assessAdd = null;
    target.highName = null;
    target.high = null;
    target.peName = null;
    target.pe = null;
    target.volumeName = null;
    target.volume = null;
    target.lowName = null;
    target.low = null;
    target.pbName = null;
    target.pb = null;
    target.amountName = null;
    target.amount = null;
    target.stockValueName = null;
    target.stockValue = null;
    target.quantityRatioName = null;
    target.quantityRatio = null;
  }
}
