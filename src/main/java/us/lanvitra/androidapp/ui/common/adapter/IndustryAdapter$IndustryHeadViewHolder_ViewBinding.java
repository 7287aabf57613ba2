/*
 * Connects the single title text view of an IndustryAdapter header row to its view in the layout,
 * and nulls it on unbind. A second unbind throws IllegalStateException, because the holder
 * reference is cleared on the first.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class IndustryAdapter$IndustryHeadViewHolder_ViewBinding implements Unbinder {
  private IndustryAdapter.IndustryHeadViewHolder target;

  @UiThread
  public IndustryAdapter$IndustryHeadViewHolder_ViewBinding(IndustryAdapter.IndustryHeadViewHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation if the header layout lacks this id or the view is not a TextView.
    target.listIndustryTitle = Utils.findRequiredViewAsType(source, R.id.list_industry_title, "field 'listIndustryTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryAdapter.IndustryHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listIndustryTitle = null;
  }
}
