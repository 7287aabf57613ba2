/*
 * Fills AboutAdapter.AboutViewHolder.listAboutName from an inflated row, and unbind() clears that
 * field again.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AboutAdapter$AboutViewHolder_ViewBinding implements Unbinder {
  private AboutAdapter.AboutViewHolder target;

  @UiThread
  public AboutAdapter$AboutViewHolder_ViewBinding(AboutAdapter.AboutViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if list_about_name is absent or is not a TextView, and names
    // the field in the message.
    target.listAboutName = Utils.findRequiredViewAsType(source, R.id.list_about_name, "field 'listAboutName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAdapter.AboutViewHolder target = this.target;
    // unbind() can run once only: the target is dropped before the field is cleared, so a second
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listAboutName = null;
  }
}
