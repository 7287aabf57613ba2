/*
 * Binds the first-use view of the custom pick screen for ButterKnife. The constructor finds each
 * required view inside source, stores it in the target's fields, and attaches click listeners to
 * right_tv and to_back. unbind reverses this by nulling the target's fields and detaching the
 * listeners from the two clickable views it kept. Binding runs on the UI thread, and unbind may
 * run only once.
 */
package us.lanvitra.androidapp.ui.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class CustomPickFragment$CustomPickFirstView_ViewBinding implements Unbinder {
  private CustomPickFragment.CustomPickFirstView target;

  private View rightTvView;

  private View toBackView;

  @UiThread
  public CustomPickFragment$CustomPickFirstView_ViewBinding(CustomPickFragment.CustomPickFirstView target,
      View source) {
    this.target = target;

    View view;
    target.toolbalTitle = Utils.findRequiredViewAsType(source, R.id.toolbal_title, "field 'toolbalTitle'", TextView.class);
    // right_tv is both a field and a click target, so it is found once, cast, and kept in
    // rightTvView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'createScreenComplete'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new CustomPickFirstViewClickListener(this, target));
    target.policyName = Utils.findRequiredViewAsType(source, R.id.policy_name, "field 'policyName'", TextView.class);
    target.customPickFirstContainer = Utils.findRequiredViewAsType(source, R.id.custom_pick_first_container, "field 'customPickFirstContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.to_back, "method 'toBack'");
    toBackView = view;
    view.setOnClickListener(new CustomPickFirstToBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPickFragment.CustomPickFirstView target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbalTitle = null;
    target.rightTv = null;
    target.policyName = null;
    target.customPickFirstContainer = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
    toBackView.setOnClickListener(null);
    toBackView = null;
  }
}
