/*
 * Binds the single name text view of a help row holder by looking it up by id in the row view.
 * unbind clears that field and the target, and it throws IllegalStateException if it is called
 * again after the bindings are already cleared.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HelpAdapter$HelpViewHolder_ViewBinding implements Unbinder {
  private HelpAdapter.HelpViewHolder target;

  @UiThread
  public HelpAdapter$HelpViewHolder_ViewBinding(HelpAdapter.HelpViewHolder target, View source) {
    this.target = target;

    target.listAboutName = Utils.findRequiredViewAsType(source, R.id.list_about_name, "field 'listAboutName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAdapter.HelpViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listAboutName = null;
  }
}
