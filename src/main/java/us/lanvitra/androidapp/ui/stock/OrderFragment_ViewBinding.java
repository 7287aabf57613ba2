/*
 * Binds OrderFragment's ten views from the inflated layout and attaches debounced click handlers
 * for back, save and the info view, keeping those three views so unbind can detach them. unbind
 * clears every bound field and listener and can run only once.
 */
package us.lanvitra.androidapp.ui.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import us.lanvitra.androidapp.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View backView;

  private View saveView;

  private View infoView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", RecyclerView.class);
    // title_back is both a field and a click target, so it is looked up once as a plain View and
    // then cast; castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'save'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    saveView = view;
    // Debouncing here also keeps a quick double tap from posting the settings event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    target.rvFactor = Utils.findRequiredViewAsType(source, R.id.rv_factor, "field 'rvFactor'", RecyclerView.class);
    target.orderAccount = Utils.findRequiredViewAsType(source, R.id.order_account, "field 'orderAccount'", TextView.class);
    target.orderRestore = Utils.findRequiredViewAsType(source, R.id.order_restore, "field 'orderRestore'", TextView.class);
    target.switchName = Utils.findRequiredViewAsType(source, R.id.switch_name, "field 'switchName'", TextView.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", SwitchCompat.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    // The info view is only a click target and has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.order_info, "method 'showInfo'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of touching views
    // that are already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRv = null;
    target.titleBack = null;
    target.toolbarTitle = null;
    target.rightTv = null;
    target.rvFactor = null;
    target.orderAccount = null;
    target.orderRestore = null;
    target.switchName = null;
    target.switchBtn = null;
    target.desc = null;

    // Removing the listeners drops the anonymous handlers, which reference the fragment.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    infoView.setOnClickListener(null);
    infoView = null;
  }
}
