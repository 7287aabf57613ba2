/*
 * Binds the stock list view of the custom pick screen for ButterKnife. The constructor finds every
 * required view inside source, fills the target's fields, and attaches one debouncing click
 * listener per clickable view. Title and spinner both lead to openSpinner, filter leads to
 * toFilter, order to toOrder and stock_back to back. Each clickable view is kept in its own field
 * so that unbind can detach its listener after nulling the target's view fields.
 */
package us.lanvitra.androidapp.ui.stock;

import us.lanvitra.androidapp.R;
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


public class CustomPickFragment$CustomPickNormalView_ViewBinding implements Unbinder {
  private CustomPickFragment.CustomPickNormalView target;

  private View titleView;

  private View filterView;

  private View spinnerView;

  private View orderView;

  private View backView;

  @UiThread
  public CustomPickFragment$CustomPickNormalView_ViewBinding(CustomPickFragment.CustomPickNormalView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent from
    // source or the view has another type.
    target.customPickSrf = Utils.findRequiredViewAsType(source, us.lanvitra.androidapp.R.id.custom_pick_srf, "field 'customPickSrf'", SwipeRefreshLayout.class);
    target.customPickRv = Utils.findRequiredViewAsType(source, us.lanvitra.androidapp.R.id.custom_pick_rv, "field 'customPickRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'openSpinner'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new CustomPickNormalSpinnerListener(this, target));
    target.customPickNormalContainer = Utils.findRequiredViewAsType(source, us.lanvitra.androidapp.R.id.custom_pick_normal_container, "field 'customPickNormalContainer'", ConstraintLayout.class);
    target.priceChangeRatio = Utils.findRequiredViewAsType(source, us.lanvitra.androidapp.R.id.price_change_ratio, "field 'priceChangeRatio'", TextView.class);
    view = Utils.findRequiredView(source, us.lanvitra.androidapp.R.id.filter, "field 'filter' and method 'toFilter'");
    target.filter = Utils.castView(view, us.lanvitra.androidapp.R.id.filter, "field 'filter'", ImageView.class);
    filterView = view;
    view.setOnClickListener(new CustomPickNormalFilterListener(this, target));
    // spinner has no field on the target. It is found only to carry a click listener, so the local
    // view is reused and spinnerView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.spinner, "method 'openSpinner'");
    spinnerView = view;
    view.setOnClickListener(new OpenSpinnerClick(this, target));
    view = Utils.findRequiredView(source, us.lanvitra.androidapp.R.id.order, "method 'toOrder'");
    orderView = view;
    view.setOnClickListener(new ToOrderClick(this, target));
    view = Utils.findRequiredView(source, R.id.stock_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new BackClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPickFragment.CustomPickNormalView target = this.target;
    // Nulling target first makes any later unbind call throw instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customPickSrf = null;
    target.customPickRv = null;
    target.title = null;
    target.customPickNormalContainer = null;
    target.priceChangeRatio = null;
    target.filter = null;

    // Listeners are removed through the kept views rather than through target fields, because
    // spinner, order and back were never stored on the target.
    titleView.setOnClickListener(null);
    titleView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    spinnerView.setOnClickListener(null);
    spinnerView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
