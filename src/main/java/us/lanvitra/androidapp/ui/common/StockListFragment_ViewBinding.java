/*
 * Connects StockListFragment's view fields to views in its layout by id, and sends clicks on
 * filter, order, back and info to listener objects built with both this binding and the fragment.
 * The four clickable views are kept here so that unbind can detach their listeners. unbind sets
 * every field it filled to null and can run only once. Each required lookup throws if the id is
 * missing or the view has the wrong type.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class StockListFragment_ViewBinding implements Unbinder {
  private StockListFragment target;

  /**
   * The four view references are kept only so that unbind can remove their click listeners.
   */
  private View filterButton;
  private View orderButton;
  private View backButton;
  private View infoButton;

  @UiThread
  public StockListFragment_ViewBinding(StockListFragment target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
    // The same View is cast into the fragment's typed field and also kept as the raw click target.
    View view = Utils.findRequiredView(source, R.id.filter, "field 'filter' and method 'toFilter'");
    target.filter = Utils.castView(view, R.id.filter, "field 'filter'", ImageView.class);
    filterButton = view;
    view.setOnClickListener(new StockListFilterListener(this, target));
    View view2 = Utils.findRequiredView(source, R.id.order, "field 'order' and method 'toOrder'");
    target.order = Utils.castView(view2, R.id.order, "field 'order'", ImageView.class);
    orderButton = view2;
    view2.setOnClickListener(new StockListOrderListener(this, target));
    // The toolbar, list, refresh layout and title are bound as fields only and get no click
    // handling.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
    View view3 = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view3, R.id.back, "field 'back'", ImageView.class);
    backButton = view3;
    view3.setOnClickListener(new StockListBackListener(this, target));
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view4 = Utils.findRequiredView(source, R.id.infomation, "field 'infomation' and method 'toInfomation'");
    target.infomation = Utils.castView(view4, R.id.infomation, "field 'infomation'", ImageView.class);
    infoButton = view4;
    view4.setOnClickListener(new StockListInfoClickListener(this, target));
    target.listStockIndicator = Utils.findRequiredViewAsType(source, R.id.listStockIndicator, "field 'listStockIndicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockListFragment target = this.target;
    // The target is cleared after the first call, so a second unbind throws here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.filter = null;
    target.order = null;
    target.toolbar = null;
    target.rv = null;
    target.srf = null;
    target.back = null;
    target.title = null;
    target.infomation = null;
    target.listStockIndicator = null;

    // Removing the listeners detaches objects built with the fragment from views that may outlive
    // this binding.
    filterButton.setOnClickListener(null);
    filterButton = null;
    orderButton.setOnClickListener(null);
    orderButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
    infoButton.setOnClickListener(null);
    infoButton = null;
  }
}
