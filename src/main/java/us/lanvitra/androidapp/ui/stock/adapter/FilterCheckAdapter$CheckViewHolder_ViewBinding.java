/*
 * Binds the tv TextView of a FilterCheckAdapter.CheckViewHolder by looking up R.id.tv in the row.
 * unbind nulls both the field and the stored target, and throws IllegalStateException if it is
 * called again.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class FilterCheckAdapter$CheckViewHolder_ViewBinding implements Unbinder {
  private FilterCheckAdapter.CheckViewHolder target;

  @UiThread
  public FilterCheckAdapter$CheckViewHolder_ViewBinding(FilterCheckAdapter.CheckViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterCheckAdapter.CheckViewHolder target = this.target;
    // A repeated unbind sees a null target and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
