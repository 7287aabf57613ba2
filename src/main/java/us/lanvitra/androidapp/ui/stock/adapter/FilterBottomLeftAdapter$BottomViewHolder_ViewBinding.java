/*
 * Connects a filter category row's title, selection line and count badge to views found by id in
 * the row layout, and clears them on unbind. The line is looked up as a plain View, and the title
 * and badge as TextViews. If a view is missing, the lookup fails with the field named in the
 * error.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class FilterBottomLeftAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private FilterBottomLeftAdapter.BottomViewHolder holder;

  @UiThread
  public FilterBottomLeftAdapter$BottomViewHolder_ViewBinding(
      FilterBottomLeftAdapter.BottomViewHolder holder, View source) {
    this.holder = holder;

    holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    holder.leftLine = Utils.findRequiredView(source, R.id.left_line, "field 'leftLine'");
    holder.badge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'badge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterBottomLeftAdapter.BottomViewHolder holder = this.holder;
    // A second unbind throws, because the holder reference is already cleared.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.title = null;
    holder.leftLine = null;
    holder.badge = null;
  }
}
