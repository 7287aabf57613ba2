/*
 * Connects a FundAdapter.IndustryContentViewHolder to its two text views by id, and nulls both
 * fields on a single permitted unbind call.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FundAdapter$IndustryContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private FundAdapter.IndustryContentViewHolder target;

  @UiThread
  public FundAdapter$IndustryContentViewHolder_ViewBinding(
      FundAdapter.IndustryContentViewHolder target, View source) {
    this.target = target;

    // Throws if source lacks the id or the view is not a TextView.
    target.industryName = Utils.findRequiredViewAsType(source, R.id.industry_name, "field 'industryName'", TextView.class);
    target.industryValue = Utils.findRequiredViewAsType(source, R.id.industry_value, "field 'industryValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundAdapter.IndustryContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call fails the check above.
    this.target = null;

    target.industryName = null;
    target.industryValue = null;
  }
}
