/*
 * Connects StockItemFragment's itemFoot field to the RadioGroup with id item_foot in the inflated
 * view, and clears it on unbind. The lookup throws if that view is missing or is not a RadioGroup.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class StockItemFragment_ViewBinding implements Unbinder {
  private StockItemFragment target;

  @UiThread
  public StockItemFragment_ViewBinding(StockItemFragment target, View source) {
    this.target = target;

    target.itemFoot = Utils.findRequiredViewAsType(source, R.id.item_foot, "field 'itemFoot'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockItemFragment target = this.target;
    // The target is cleared after the first unbind, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFoot = null;
  }
}
