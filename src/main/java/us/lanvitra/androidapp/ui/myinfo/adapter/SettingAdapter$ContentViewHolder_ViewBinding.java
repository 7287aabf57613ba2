/*
 * Wires a settings row holder to its four child views: the title, the switch, the arrow and the
 * value text used for the version or cache size. The constructor needs a row view that holds all
 * four ids. unbind nulls the fields so the holder stops referencing the views.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class SettingAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private SettingAdapter.ContentViewHolder target;

  @UiThread
  public SettingAdapter$ContentViewHolder_ViewBinding(SettingAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.listSettingName = Utils.findRequiredViewAsType(source, R.id.list_setting_name, "field 'listSettingName'", TextView.class);
    // Must be a SwitchCompat because the adapter sets and clears a checked-change listener on it.
    target.listSettingSwitch = Utils.findRequiredViewAsType(source, R.id.list_setting_switch, "field 'listSettingSwitch'", SwitchCompat.class);
    target.listSettingArrow = Utils.findRequiredViewAsType(source, R.id.list_setting_arrow, "field 'listSettingArrow'", ImageView.class);
    target.listSettingVersion = Utils.findRequiredViewAsType(source, R.id.list_setting_version, "field 'listSettingVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listSettingName = null;
    target.listSettingSwitch = null;
    target.listSettingArrow = null;
    target.listSettingVersion = null;
  }
}
