/*
 * Binds StockSlideFragment's pager, two title views and indicator by id, and attaches click
 * listeners to the back and search views. Those two views have no field on the fragment, so only
 * this binding keeps them. unbind sets the four fields to null, removes both listeners and throws
 * if called twice.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class StockSlideFragment_ViewBinding implements Unbinder {
  private StockSlideFragment target;

  private View backButton;
  private View searchButton;

  @UiThread
  public StockSlideFragment_ViewBinding(StockSlideFragment target, View source) {
    this.target = target;

    target.slideVp = Utils.findRequiredViewAsType(source, R.id.slideVp, "field 'slideVp'", ViewPager.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.slideIndicator = Utils.findRequiredViewAsType(source, R.id.slide_indicator, "field 'slideIndicator'", TextView.class);
    // The description names only the method, because this view is looked up to attach a click and
    // is not stored on the fragment.
    View view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backButton = view;
    view.setOnClickListener(new StockSlideBackClickListener(this, target));
    View view2 = Utils.findRequiredView(source, R.id.search, "method 'toSearch'");
    searchButton = view2;
    view2.setOnClickListener(new StockSlideSearchClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    StockSlideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.slideVp = null;
    target.toolbarTitle = null;
    target.subTitle = null;
    target.slideIndicator = null;

    // Only these two views carry listeners that were built with the fragment, so only they need
    // detaching.
    backButton.setOnClickListener(null);
    backButton = null;
    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
