/*
 * Finds the four TextViews of a VolAdapter.VolHolder by id in the row view, and clears them to
 * null on unbind.
 */
package us.lanvitra.androidapp.ui.market.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class VolAdapter$VolHolder_ViewBinding implements Unbinder {
  private VolAdapter.VolHolder target;

  @UiThread
  public VolAdapter$VolHolder_ViewBinding(VolAdapter.VolHolder target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the view is absent or
    // is not a TextView.
    target.volName = Utils.findRequiredViewAsType(source, R.id.vol_name, "field 'volName'", TextView.class);
    target.volSubName = Utils.findRequiredViewAsType(source, R.id.vol_sub_name, "field 'volSubName'", TextView.class);
    target.volCurrentPrice = Utils.findRequiredViewAsType(source, R.id.vol_current_price, "field 'volCurrentPrice'", TextView.class);
    target.volPrice = Utils.findRequiredViewAsType(source, R.id.vol_price, "field 'volPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VolAdapter.VolHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volName = null;
    target.volSubName = null;
    target.volCurrentPrice = null;
    target.volPrice = null;
  }
}
