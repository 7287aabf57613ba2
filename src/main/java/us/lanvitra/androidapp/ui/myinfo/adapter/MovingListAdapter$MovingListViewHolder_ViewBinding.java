/*
 * Binds a moving-average row holder to its six views by id. These are a colour strip, the period
 * edit field, the name text, two SwitchCompat toggles and a second plain line view. The two plain
 * views are fetched with findRequiredView, and the other four are cast to their widget type.
 * unbind clears every field and the target, and it throws if the binding was already cleared.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MovingListAdapter$MovingListViewHolder_ViewBinding implements Unbinder {
  private MovingListAdapter.MovingListViewHolder target;

  @UiThread
  public MovingListAdapter$MovingListViewHolder_ViewBinding(
      MovingListAdapter.MovingListViewHolder target, View source) {
    this.target = target;

    // Typed only as View because the adapter just sets its background colour.
    target.listMovingListLine = Utils.findRequiredView(source, R.id.list_moving_list_line, "field 'listMovingListLine'");
    target.listMovingListLineValue = Utils.findRequiredViewAsType(source, R.id.list_moving_list_line_value, "field 'listMovingListLineValue'", EditText.class);
    target.listMovingListLineName = Utils.findRequiredViewAsType(source, R.id.list_moving_list_line_name, "field 'listMovingListLineName'", TextView.class);
    // MovingListAdapter uses this switch for the SMA setting, where checked means not SMA.
    target.listMovingListMaSwitch = Utils.findRequiredViewAsType(source, R.id.list_moving_list_ma_switch, "field 'listMovingListMaSwitch'", SwitchCompat.class);
    // MovingListAdapter uses this switch for the model's checked flag.
    target.listMovingListSwitch = Utils.findRequiredViewAsType(source, R.id.list_moving_list_switch, "field 'listMovingListSwitch'", SwitchCompat.class);
    // The adapter shows this view on every row except position 3.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MovingListAdapter.MovingListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listMovingListLine = null;
    target.listMovingListLineValue = null;
    target.listMovingListLineName = null;
    target.listMovingListMaSwitch = null;
    target.listMovingListSwitch = null;
    target.line = null;
  }
}
