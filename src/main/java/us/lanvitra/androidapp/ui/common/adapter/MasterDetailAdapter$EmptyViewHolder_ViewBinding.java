/*
 * Connects the settings button and the description text of MasterDetailAdapter's empty row to
 * views found by id, and nulls them on unbind. A second unbind throws IllegalStateException, since
 * the first clears the holder reference.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class MasterDetailAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private MasterDetailAdapter.EmptyViewHolder target;

  @UiThread
  public MasterDetailAdapter$EmptyViewHolder_ViewBinding(MasterDetailAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    // Throws when the empty row is created if this id is absent or is not a TextView.
    target.toCustomSetting = Utils.findRequiredViewAsType(source, R.id.to_custom_setting, "field 'toCustomSetting'", TextView.class);
    target.emptyDesc = Utils.findRequiredViewAsType(source, R.id.empty_desc, "field 'emptyDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterDetailAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toCustomSetting = null;
    target.emptyDesc = null;
  }
}
