/*
 * Connects IndustryOrderFragment's four view fields to layout views by id. It routes taps on the
 * sort icon and the back arrow to listener objects that hold both this binding and the fragment.
 * unbind drops the field references and removes both click listeners, and it may run only once.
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

public class IndustryOrderFragment_ViewBinding implements Unbinder {
  private IndustryOrderFragment target;

  /**
   * Kept only so unbind can remove the click listeners set on these two views.
   */
  private View relativeStrengthImgView;
  private View backView;

  @UiThread
  public IndustryOrderFragment_ViewBinding(final IndustryOrderFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.industryOrderRv = Utils.findRequiredViewAsType(source, R.id.industry_order_rv, "field 'industryOrderRv'", RecyclerView.class);
    // The sort icon is found once as a plain view, then cast for the field and given its listener.
    // Its description names both the field and the order method the tap leads to.
    view = Utils.findRequiredView(source, R.id.industry_order_relative_strength_img, "field 'industryOrderRelativeStrengthImg' and method 'order'");
    target.industryOrderRelativeStrengthImg = Utils.castView(view, R.id.industry_order_relative_strength_img, "field 'industryOrderRelativeStrengthImg'", ImageView.class);
    relativeStrengthImgView = view;
    view.setOnClickListener(new IndustryOrderOrderClickListener(this, target));
    target.industryOrderSwf = Utils.findRequiredViewAsType(source, R.id.industry_order_swf, "field 'industryOrderSwf'", SwipeRefreshLayout.class);
    // The back arrow has no field, so the listener is its only link to the fragment.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'back'");
    backView = view;
    view.setOnClickListener(new IndustryOrderBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws at the check above because target was nulled here the first time.
    this.target = null;

    target.title = null;
    target.industryOrderRv = null;
    target.industryOrderRelativeStrengthImg = null;
    target.industryOrderSwf = null;

    relativeStrengthImgView.setOnClickListener(null);
    relativeStrengthImgView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
