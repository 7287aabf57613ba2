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

/**
 * Wires each alert row view to its holder field by id. The field name string goes with the lookup
 * so a failure names the field.
 */
public class AlertListAdapter$AlertViewHolder_ViewBinding implements Unbinder {
  private AlertListAdapter.AlertViewHolder target;

  @UiThread
  public AlertListAdapter$AlertViewHolder_ViewBinding(AlertListAdapter.AlertViewHolder target,
      View source) {
    this.target = target;

    // This id must match getSwipeLayoutResourceId in the adapter.
    target.swipeLayout = Utils.findRequiredViewAsType(source, 2131231685, "field 'swipeLayout'", SwipeLayout.class);
    target.conditionName = Utils.findRequiredViewAsType(source, 2131230896, "field 'conditionName'", TextView.class);
    target.condition = Utils.findRequiredViewAsType(source, 2131230895, "field 'condition'", TextView.class);
    target.ivUpdate = Utils.findRequiredViewAsType(source, 2131231160, "field 'ivUpdate'", ImageView.class);
    target.remarkName = Utils.findRequiredViewAsType(source, 2131231500, "field 'remarkName'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, 2131231498, "field 'remark'", TextView.class);
    target.calendarImg = Utils.findRequiredViewAsType(source, 2131230847, "field 'calendarImg'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, 2131231158, "field 'ivStatus'", ImageView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, 2131231337, "field 'deleteBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertListAdapter.AlertViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references stops the holder from keeping the row's views reachable after
    // unbinding.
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
