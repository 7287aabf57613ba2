/*
 * Connects a BottomSheetAdapter.BottomSheetViewHolder to its name text and its add icon by id, and
 * nulls both fields on a single permitted unbind call.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BottomSheetAdapter$BottomSheetViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is what rejects a second call.
   */
  private BottomSheetAdapter.BottomSheetViewHolder target;

  @UiThread
  public BottomSheetAdapter$BottomSheetViewHolder_ViewBinding(
      BottomSheetAdapter.BottomSheetViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not of the requested type.
    target.bottomSheetPolicyName = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_policy_name, "field 'bottomSheetPolicyName'", TextView.class);
    target.bottomSheetAddToPolicy = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_add_to_policy, "field 'bottomSheetAddToPolicy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetAdapter.BottomSheetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat unbind fails early.
    this.target = null;

    target.bottomSheetPolicyName = null;
    target.bottomSheetAddToPolicy = null;
  }
}
