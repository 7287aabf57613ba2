/*
 * Binds the message list fragment's RecyclerView and SwipeRefreshLayout from the inflated layout
 * and clears them again in unbind.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class MsgCenterListFragment_ViewBinding implements Unbinder {
  private MsgCenterListFragment target;

  @UiThread
  public MsgCenterListFragment_ViewBinding(MsgCenterListFragment target, View source) {
    this.target = target;

    // The layout id centerRv fills the field centerListRv; Butter Knife's findRequiredViewAsType
    // throws if the view is missing or of another type, naming the field in the message.
    target.centerListRv = Utils.findRequiredViewAsType(source, R.id.centerRv, "field 'centerListRv'", RecyclerView.class);
    target.msgListSrf = Utils.findRequiredViewAsType(source, R.id.msgListSrf, "field 'msgListSrf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCenterListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerListRv = null;
    target.msgListSrf = null;
  }
}
