/*
 * Connects the name text, the selectable container and the ratio text of a MasterAdapter row to
 * views found by id, and nulls them on unbind. The container is looked up as a ConstraintLayout.
 * unbind may run only once, because it clears its holder reference and then throws
 * IllegalStateException on a repeat call.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class MasterAdapter$MasterViewHolder_ViewBinding implements Unbinder {
  private MasterAdapter.MasterViewHolder target;

  @UiThread
  public MasterAdapter$MasterViewHolder_ViewBinding(MasterAdapter.MasterViewHolder target, View source) {
    this.target = target;

    target.listMasterName = Utils.findRequiredViewAsType(source, R.id.list_master_name, "field 'listMasterName'", TextView.class);
    // Throws at row creation if this id is missing or its view is not a ConstraintLayout.
    target.masterContainer = Utils.findRequiredViewAsType(source, R.id.master_container, "field 'masterContainer'", ConstraintLayout.class);
    target.masterRatio = Utils.findRequiredViewAsType(source, R.id.master_ratio, "field 'masterRatio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterAdapter.MasterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listMasterName = null;
    target.masterContainer = null;
    target.masterRatio = null;
  }
}
