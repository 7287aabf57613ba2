/*
 * Binds the settings footer's logout button to its holder and clears it on unbind. The footer
 * layout must hold the logout id as a Button, or the constructor fails naming the field.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class SettingAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private SettingAdapter.FootViewHolder target;

  @UiThread
  public SettingAdapter$FootViewHolder_ViewBinding(SettingAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdapter.FootViewHolder target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logout = null;
  }
}
