/*
 * Binds and releases the title TextView of a FilterBottomRightAdapter.BottomViewHolder. The
 * constructor looks the view up by R.id.title in the inflated row, and unbind clears both that
 * field and the stored target.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class FilterBottomRightAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private FilterBottomRightAdapter.BottomViewHolder target;

  @UiThread
  public FilterBottomRightAdapter$BottomViewHolder_ViewBinding(FilterBottomRightAdapter.BottomViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterBottomRightAdapter.BottomViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so unbind must run at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
