/*
 * Connects a navigation-select filter row to a FilterContentAdapter.SingleButtonViewHolder. The
 * constructor, reached through ButterKnife.bind, assigns the title, the info icon and the select
 * label found in source; unbind nulls them.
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

public class FilterContentAdapter$SingleButtonViewHolder_ViewBinding implements Unbinder {
  private FilterContentAdapter.SingleButtonViewHolder target;

  @UiThread
  public FilterContentAdapter$SingleButtonViewHolder_ViewBinding(
      FilterContentAdapter.SingleButtonViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.infoIc = Utils.findRequiredViewAsType(source, R.id.info_ic, "field 'infoIc'", ImageView.class);
    // A missing select view or one that is not a TextView makes this throw IllegalStateException
    // naming 'select'.
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterContentAdapter.SingleButtonViewHolder target = this.target;
    // unbind may run once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.infoIc = null;
    target.select = null;
  }
}
