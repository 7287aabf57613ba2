package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the six views of a moving-average row. The colour bar and the divider are looked up as
 * plain View, and the others are cast to their widget types. Any missing view throws.
 */
public class MovingListAdapter$MovingListViewHolder_ViewBinding implements Unbinder {
  private MovingListAdapter.MovingListViewHolder target;

  @UiThread
  public MovingListAdapter$MovingListViewHolder_ViewBinding(
      MovingListAdapter.MovingListViewHolder target, View source) {
    this.target = target;

    // A plain View is enough here, because bindItem only sets its background colour.
    target.listMovingListLine = Utils.findRequiredView(source, 2131231210, "field 'listMovingListLine'");
    target.listMovingListLineValue = Utils.findRequiredViewAsType(source, 2131231212, "field 'listMovingListLineValue'", EditText.class);
    target.listMovingListLineName = Utils.findRequiredViewAsType(source, 2131231211, "field 'listMovingListLineName'", TextView.class);
    target.listMovingListMaSwitch = Utils.findRequiredViewAsType(source, 2131231213, "field 'listMovingListMaSwitch'", SwitchCompat.class);
    target.listMovingListSwitch = Utils.findRequiredViewAsType(source, 2131231214, "field 'listMovingListSwitch'", SwitchCompat.class);
    // Also a plain View, because the only thing done to it is hiding it for position 3.
    target.line = Utils.findRequiredView(source, 2131231181, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MovingListAdapter.MovingListViewHolder target = this.target;
    // A second unbind throws. Target is cleared before the fields.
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
