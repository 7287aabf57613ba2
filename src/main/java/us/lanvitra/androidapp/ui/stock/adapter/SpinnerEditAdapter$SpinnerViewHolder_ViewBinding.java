/*
 * Finds the four views of an editable policy row by id and stores them in the holder: a read-only
 * name text, an editable name field, the addToDelete icon and the drwa image. unbind sets all four
 * fields back to null.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class SpinnerEditAdapter$SpinnerViewHolder_ViewBinding implements Unbinder {
  private SpinnerEditAdapter.SpinnerViewHolder target;

  @UiThread
  public SpinnerEditAdapter$SpinnerViewHolder_ViewBinding(SpinnerEditAdapter.SpinnerViewHolder target,
      View source) {
    this.target = target;

    // Both name views are required, so a layout that lacks either id or holds a different view
    // class fails here rather than at bind time.
    target.policyNameTv = Utils.findRequiredViewAsType(source, R.id.policyname_spinner_edit, "field 'policyNameTv'", TextView.class);
    target.policyName = Utils.findRequiredViewAsType(source, R.id.policyname_spinner_edit1, "field 'policyName'", EditText.class);
    target.addToDelete = Utils.findRequiredViewAsType(source, R.id.add_to_delete_spinner_edit, "field 'addToDelete'", ImageView.class);
    target.drwa = Utils.findRequiredViewAsType(source, R.id.drwable_spinner_edit, "field 'drwa'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpinnerEditAdapter.SpinnerViewHolder target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.policyNameTv = null;
    target.policyName = null;
    target.addToDelete = null;
    target.drwa = null;
  }
}
