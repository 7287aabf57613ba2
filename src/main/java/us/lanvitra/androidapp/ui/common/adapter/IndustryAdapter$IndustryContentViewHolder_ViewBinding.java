/*
 * Connects the name and value text views of an IndustryAdapter content row to views found by id in
 * the row layout, and nulls them on unbind. unbind may run only once, because it clears its holder
 * reference first and throws IllegalStateException on a second call.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class IndustryAdapter$IndustryContentViewHolder_ViewBinding implements Unbinder {
  private IndustryAdapter.IndustryContentViewHolder target;

  @UiThread
  public IndustryAdapter$IndustryContentViewHolder_ViewBinding(IndustryAdapter.IndustryContentViewHolder target,
      View source) {
    this.target = target;

    // Throws at row creation if the layout lacks this id or the view is not a TextView.
    target.industryName = Utils.findRequiredViewAsType(source, R.id.industry_name, "field 'industryName'", TextView.class);
    target.industryValue = Utils.findRequiredViewAsType(source, R.id.industry_value, "field 'industryValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryAdapter.IndustryContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.industryName = null;
    target.industryValue = null;
  }
}
