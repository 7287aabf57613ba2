/*
 * Binds the single name text view of a read-only policy row by id into the holder and clears it
 * again on unbind.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class SpinnerNormalAdapter$SpinnerNormalViewHolder_ViewBinding implements Unbinder {
  private SpinnerNormalAdapter.SpinnerNormalViewHolder target;

  @UiThread
  public SpinnerNormalAdapter$SpinnerNormalViewHolder_ViewBinding(SpinnerNormalAdapter.SpinnerNormalViewHolder target,
      View source) {
    this.target = target;

    // The edit row binds this same id as an EditText; here it must resolve to a TextView inside
    // the inflated layout, or the lookup throws.
    target.policyName = Utils.findRequiredViewAsType(source, R.id.policyname_spinner_edit1, "field 'policyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpinnerNormalAdapter.SpinnerNormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.policyName = null;
  }
}
