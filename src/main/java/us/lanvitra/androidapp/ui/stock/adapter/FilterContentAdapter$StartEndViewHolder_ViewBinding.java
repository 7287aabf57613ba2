/*
 * Connects a date-range filter row to a FilterContentAdapter.StartEndViewHolder. The constructor,
 * reached through ButterKnife.bind, assigns the title, the info icon and the start and end labels
 * found in source; unbind nulls those four fields again.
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

public class FilterContentAdapter$StartEndViewHolder_ViewBinding implements Unbinder {
  private FilterContentAdapter.StartEndViewHolder target;

  @UiThread
  public FilterContentAdapter$StartEndViewHolder_ViewBinding(
      FilterContentAdapter.StartEndViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.infoIc = Utils.findRequiredViewAsType(source, R.id.info_ic, "field 'infoIc'", ImageView.class);
    // The start and end labels must exist in source as TextViews, or findRequiredViewAsType throws
    // IllegalStateException naming the field.
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterContentAdapter.StartEndViewHolder target = this.target;
    // The first unbind clears target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.infoIc = null;
    target.start = null;
    target.end = null;
  }
}
