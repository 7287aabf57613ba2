/*
 * Connects IndustryStockFragment to its layout. It looks up the title, the list, the refresh
 * layout and the arrow by id and stores them in the fragment's fields. It also puts click
 * listeners on the arrow, the text next to it and the back view. Each listener is given both this
 * binding and the fragment. unbind undoes all of this in reverse so that neither side keeps hold
 * of the other's views.
 */
package us.lanvitra.androidapp.ui.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class IndustryStockFragment_ViewBinding implements Unbinder {
  private IndustryStockFragment target;

  private View arrowView;

  private View orderView;

  private View backView;

  @UiThread
  public IndustryStockFragment_ViewBinding(IndustryStockFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type.
    // The quoted description appears in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.industryStockRv = Utils.findRequiredViewAsType(source, R.id.industry_stock_rv, "field 'industryStockRv'", RecyclerView.class);
    target.industryStockSrf = Utils.findRequiredViewAsType(source, R.id.industry_stock_srf, "field 'industryStockSrf'", SwipeRefreshLayout.class);
    // The arrow serves both as a fragment field and as a click target. The view is cast only after
    // the listener binding has been looked up.
    view = Utils.findRequiredView(source, R.id.industry_stock_relative_strength_arrow, "field 'industryStockRelativeStrengthArrow' and method 'order'");
    target.industryStockRelativeStrengthArrow = Utils.castView(view, R.id.industry_stock_relative_strength_arrow, "field 'industryStockRelativeStrengthArrow'", ImageView.class);
    arrowView = view;
    view.setOnClickListener(new OrderButtonClickListener(this, target));
    // The text view is only a click target and is not stored in the fragment. It is kept in
    // orderView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.industry_stock_relative_strength_text, "method 'order'");
    orderView = view;
    view.setOnClickListener(new OrderButtonAltClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new BackButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryStockFragment target = this.target;
    // A second call to unbind fails at once instead of quietly clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.industryStockRv = null;
    target.industryStockSrf = null;
    target.industryStockRelativeStrengthArrow = null;

    // The listeners are removed so that the views no longer hold references to this binding or the
    // fragment after unbinding.
    arrowView.setOnClickListener(null);
    arrowView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
