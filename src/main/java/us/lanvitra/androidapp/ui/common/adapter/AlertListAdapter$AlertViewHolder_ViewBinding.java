/*
 * Connects an AlertListAdapter.AlertViewHolder to the views of one alert row and later releases
 * them. The constructor looks up each required child of the row by id, checks its type and stores
 * it in the matching holder field. unbind drops the holder and nulls those same fields.
 * Construction must come first, and unbind may run only once per instance.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.view.swipelayout.SwipeLayout;
import us.lanvitra.androidapp.R;

public class AlertListAdapter$AlertViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private AlertListAdapter.AlertViewHolder target;

  @UiThread
  public AlertListAdapter$AlertViewHolder_ViewBinding(AlertListAdapter.AlertViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is of another type. The
    // quoted field name is used in that error message.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    target.conditionName = Utils.findRequiredViewAsType(source, R.id.condition_name, "field 'conditionName'", TextView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
    target.ivUpdate = Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'ivUpdate'", ImageView.class);
    target.remarkName = Utils.findRequiredViewAsType(source, R.id.remark_name, "field 'remarkName'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.calendarImg = Utils.findRequiredViewAsType(source, R.id.calendar_img, "field 'calendarImg'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.menu_delete, "field 'deleteBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertListAdapter.AlertViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above fails on any later call.
    this.target = null;

    target.swipeLayout = null;
    target.conditionName = null;
    target.condition = null;
    target.ivUpdate = null;
    target.remarkName = null;
    target.remark = null;
    target.calendarImg = null;
    target.date = null;
    target.ivStatus = null;
    target.deleteBtn = null;
  }
}
