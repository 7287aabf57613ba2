/*
 * Fills the five view fields of a MasterRvAdapter.MasterHolder by looking each id up in the row
 * view, and unbind reverses this exactly once.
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

public class MasterRvAdapter$MasterHolder_ViewBinding implements Unbinder {
  private MasterRvAdapter.MasterHolder target;

  @UiThread
  public MasterRvAdapter$MasterHolder_ViewBinding(MasterRvAdapter.MasterHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from the row or the view is not the requested
    // class, so the row layout must contain all five ids with those types.
    target.pickStyle = Utils.findRequiredViewAsType(source, R.id.pick_style, "field 'pickStyle'", TextView.class);
    target.pickStyleValue = Utils.findRequiredViewAsType(source, R.id.pick_styleValue, "field 'pickStyleValue'", TextView.class);
    target.pickDesc = Utils.findRequiredViewAsType(source, R.id.pick_desc, "field 'pickDesc'", TextView.class);
    target.masterImg = Utils.findRequiredViewAsType(source, R.id.master_img, "field 'masterImg'", ImageView.class);
    target.masterName = Utils.findRequiredViewAsType(source, R.id.master_name, "field 'masterName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterRvAdapter.MasterHolder target = this.target;
    // Clearing target first makes a second unbind throw rather than touching fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickStyle = null;
    target.pickStyleValue = null;
    target.pickDesc = null;
    target.masterImg = null;
    target.masterName = null;
  }
}
