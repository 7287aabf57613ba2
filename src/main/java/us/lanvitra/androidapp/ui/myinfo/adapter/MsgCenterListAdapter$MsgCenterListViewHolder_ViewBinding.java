/*
 * Binds each view field of a message-center row holder to its child view in the row layout, and
 * clears those fields again. The constructor looks up eleven ids under the given root view and
 * keeps the holder. unbind drops that holder reference first and then nulls every field, so a
 * second unbind call fails at once.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.view.swipelayout.SwipeLayout;

import us.lanvitra.androidapp.R;

public class MsgCenterListAdapter$MsgCenterListViewHolder_ViewBinding implements Unbinder {
  private MsgCenterListAdapter.MsgCenterListViewHolder target;

  /**
   * Runs on the UI thread. findRequiredViewAsType throws, naming the field from its description
   * string, when an id is absent under source or its view is not of the stated class.
   */
  @UiThread
  public MsgCenterListAdapter$MsgCenterListViewHolder_ViewBinding(
      MsgCenterListAdapter.MsgCenterListViewHolder target, View source) {
    this.target = target;

    target.msgCenterListDeleteBtn = Utils.findRequiredViewAsType(source, R.id.msg_center_list_deleteBtn, "field 'msgCenterListDeleteBtn'", ImageView.class);
    target.msgCenterListStock = Utils.findRequiredViewAsType(source, R.id.msg_center_list_stock, "field 'msgCenterListStock'", TextView.class);
    target.msgCenterListCondition = Utils.findRequiredViewAsType(source, R.id.msg_center_list_condition, "field 'msgCenterListCondition'", TextView.class);
    target.msgCenterListRemark = Utils.findRequiredViewAsType(source, R.id.msg_center_list_remark, "field 'msgCenterListRemark'", TextView.class);
    target.msgCenterListCalendarImg = Utils.findRequiredViewAsType(source, R.id.msg_center_list_calendarImg, "field 'msgCenterListCalendarImg'", ImageView.class);
    target.msgCenterListCalendarDate = Utils.findRequiredViewAsType(source, R.id.msg_center_list_calendarDate, "field 'msgCenterListCalendarDate'", TextView.class);
    // This must be a SwipeLayout because the adapter reads its surface view to attach the row
    // click handler.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeLayout.class);
    // The field name and the layout id differ here: msgContentType is bound to
    // msg_center_list_type.
    target.msgContentType = Utils.findRequiredViewAsType(source, R.id.msg_center_list_type, "field 'msgContentType'", TextView.class);
    target.msgCenterListStockName = Utils.findRequiredViewAsType(source, R.id.msg_center_list_stockName, "field 'msgCenterListStockName'", TextView.class);
    target.msgCenterListConditionName = Utils.findRequiredViewAsType(source, R.id.msg_center_list_conditionName, "field 'msgCenterListConditionName'", TextView.class);
    target.msgCenterListRemarkName = Utils.findRequiredViewAsType(source, R.id.msg_center_list_remarkName, "field 'msgCenterListRemarkName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCenterListAdapter.MsgCenterListViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, and the fields are then nulled through the local
    // copy.
    this.target = null;

    target.msgCenterListDeleteBtn = null;
    target.msgCenterListStock = null;
    target.msgCenterListCondition = null;
    target.msgCenterListRemark = null;
    target.msgCenterListCalendarImg = null;
    target.msgCenterListCalendarDate = null;
    target.swipe = null;
    target.msgContentType = null;
    target.msgCenterListStockName = null;
    target.msgCenterListConditionName = null;
    target.msgCenterListRemarkName = null;
  }
}
