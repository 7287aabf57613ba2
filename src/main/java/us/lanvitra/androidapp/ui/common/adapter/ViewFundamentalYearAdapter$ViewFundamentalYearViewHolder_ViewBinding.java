/*
 * Butter Knife binding for the annual earnings row holder. It fills the holder's year, EPS,
 * one-year high and one-year low text views from the item view by id, and nulls them again in
 * unbind.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class ViewFundamentalYearAdapter$ViewFundamentalYearViewHolder_ViewBinding implements Unbinder {
  private ViewFundamentalYearAdapter.ViewFundamentalYearViewHolder target;

  @UiThread
  public ViewFundamentalYearAdapter$ViewFundamentalYearViewHolder_ViewBinding(ViewFundamentalYearAdapter.ViewFundamentalYearViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or its view is not a
    // TextView. The quoted name identifies the field in that error.
    target.yearDate = Utils.findRequiredViewAsType(source, R.id.year_date, "field 'yearDate'", TextView.class);
    target.eps = Utils.findRequiredViewAsType(source, R.id.eps, "field 'eps'", TextView.class);
    target.high1Y = Utils.findRequiredViewAsType(source, R.id.high_1y, "field 'high1Y'", TextView.class);
    target.low1Y = Utils.findRequiredViewAsType(source, R.id.low_1y, "field 'low1Y'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewFundamentalYearAdapter.ViewFundamentalYearViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw rather than silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearDate = null;
    target.eps = null;
    target.high1Y = null;
    target.low1Y = null;
  }
}
