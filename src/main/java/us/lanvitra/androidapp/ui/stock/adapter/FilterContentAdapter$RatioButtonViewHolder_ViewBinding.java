/*
 * Connects a yes/no filter row to a FilterContentAdapter.RatioButtonViewHolder. The constructor,
 * reached through ButterKnife.bind, assigns the title, the info icon and the rbYes and rbNo views
 * found in source; unbind nulls all four fields.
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

public class FilterContentAdapter$RatioButtonViewHolder_ViewBinding implements Unbinder {
  private FilterContentAdapter.RatioButtonViewHolder target;

  @UiThread
  public FilterContentAdapter$RatioButtonViewHolder_ViewBinding(
      FilterContentAdapter.RatioButtonViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.infoIc = Utils.findRequiredViewAsType(source, R.id.info_ic, "field 'infoIc'", ImageView.class);
    // rbYes and rbNo are looked up as TextView, so any TextView subclass in the layout satisfies
    // the type check; a missing id throws IllegalStateException.
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", TextView.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterContentAdapter.RatioButtonViewHolder target = this.target;
    // The first unbind clears target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.infoIc = null;
    target.rbYes = null;
    target.rbNo = null;
  }
}
