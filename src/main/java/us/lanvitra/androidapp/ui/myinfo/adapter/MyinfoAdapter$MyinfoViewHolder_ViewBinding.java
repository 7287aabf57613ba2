/*
 * Looks up a profile row's name text, icon and badge in the row view and stores them on the
 * holder; unbind clears all three fields. Any missing id makes the constructor fail with the
 * field's name, and a second unbind throws.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class MyinfoAdapter$MyinfoViewHolder_ViewBinding implements Unbinder {
  private MyinfoAdapter.MyinfoViewHolder target;

  @UiThread
  public MyinfoAdapter$MyinfoViewHolder_ViewBinding(MyinfoAdapter.MyinfoViewHolder target,
      View source) {
    this.target = target;

    target.myinfoName = Utils.findRequiredViewAsType(source, R.id.myinfo_name, "field 'myinfoName'", TextView.class);
    target.myinfoIc = Utils.findRequiredViewAsType(source, R.id.myinfo_ic, "field 'myinfoIc'", ImageView.class);
    target.redNotify = Utils.findRequiredViewAsType(source, R.id.red_notify, "field 'redNotify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyinfoAdapter.MyinfoViewHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myinfoName = null;
    target.myinfoIc = null;
    target.redNotify = null;
  }
}
