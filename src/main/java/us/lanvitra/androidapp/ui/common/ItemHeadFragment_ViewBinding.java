/*
 * Looks up all 23 of ItemHeadFragment's views in the inflated layout, by resource id, and assigns
 * them to the fragment's package-private fields; unbind sets each of them back to null. Each
 * lookup goes through findRequiredViewAsType, which throws when the id is absent or the view has a
 * different class, so the layout and these ids must change together. Several field names do not
 * match their ids: assessAlert comes from assess_alter, assessAdd from assess_star, and each label
 * field ending in Name comes from an id ending in _bt, while its value field uses the id without
 * the suffix. Renaming either side without the other breaks binding when the view is created.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class ItemHeadFragment_ViewBinding implements Unbinder {
  private ItemHeadFragment target;

  @UiThread
  public ItemHeadFragment_ViewBinding(ItemHeadFragment target, View source) {
    // Binding runs on the UI thread, after the layout is inflated and before the fragment uses any
    // field.
    this.target = target;

    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceUp = Utils.findRequiredViewAsType(source, R.id.priceUp, "field 'priceUp'", TextView.class);
    target.priceDown = Utils.findRequiredViewAsType(source, R.id.priceDown, "field 'priceDown'", TextView.class);
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.price_container, "field 'priceContainer'", ConstraintLayout.class);
    target.assessPaint = Utils.findRequiredViewAsType(source, R.id.assess_paint, "field 'assessPaint'", ImageView.class);
    // assessAlert is bound from the id assess_alter, and assessAdd on the next line from
    // assess_star.
    target.assessAlert = Utils.findRequiredViewAsType(source, R.id.assess_alter, "field 'assessAlert'", ImageView.class);
    target.assessAdd = Utils.findRequiredViewAsType(source, R.id.assess_star, "field 'assessAdd'", ImageView.class);
    // Each statistic is a label/value pair: the label comes from the _bt id, and the value from
    // the id without the suffix.
    target.highName = Utils.findRequiredViewAsType(source, R.id.high_bt, "field 'highName'", TextView.class);
    target.high = Utils.findRequiredViewAsType(source, R.id.high, "field 'high'", TextView.class);
    target.peName = Utils.findRequiredViewAsType(source, R.id.pe_bt, "field 'peName'", TextView.class);
    target.pe = Utils.findRequiredViewAsType(source, R.id.pe, "field 'pe'", TextView.class);
    target.volumeName = Utils.findRequiredViewAsType(source, R.id.volume_bt, "field 'volumeName'", TextView.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", TextView.class);
    target.lowName = Utils.findRequiredViewAsType(source, R.id.low_bt, "field 'lowName'", TextView.class);
    target.low = Utils.findRequiredViewAsType(source, R.id.low, "field 'low'", TextView.class);
    target.pbName = Utils.findRequiredViewAsType(source, R.id.pb_bt, "field 'pbName'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", TextView.class);
    target.amountName = Utils.findRequiredViewAsType(source, R.id.amount_bt, "field 'amountName'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.stockValueName = Utils.findRequiredViewAsType(source, R.id.stock_value_bt, "field 'stockValueName'", TextView.class);
    target.stockValue = Utils.findRequiredViewAsType(source, R.id.stock_value, "field 'stockValue'", TextView.class);
    target.quantityRatioName = Utils.findRequiredViewAsType(source, R.id.quantity_ratio_bt, "field 'quantityRatioName'", TextView.class);
    target.quantityRatio = Utils.findRequiredViewAsType(source, R.id.quantity_ratio, "field 'quantityRatio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemHeadFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here; a field added there must also be
    // cleared here.
    target.price = null;
    target.priceUp = null;
    target.priceDown = null;
    target.priceContainer = null;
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
