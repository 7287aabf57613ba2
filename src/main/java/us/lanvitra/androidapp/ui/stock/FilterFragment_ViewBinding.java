/*
 * Connects FilterFragment's package-private view fields to the inflated layout and wires its
 * clickable views. The constructor looks up each view by id and stores it on the fragment; for
 * back, save, the four range buttons and clean it also keeps the view here and attaches a click
 * listener built with this binding and the fragment. Back, save and range items 1 and 2 forward to
 * back, save and onViewClicked. unbind clears the fields and listeners and may run only once.
 */
package us.lanvitra.androidapp.ui.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import us.lanvitra.androidapp.R;

public class FilterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks a binding that has already
   * been unbound.
   */
  private FilterFragment target;

  /**
   * Held only so unbind can remove the listener from this view; saveView, the four range item
   * views and cleanView below serve the same purpose.
   */
  private View backView;

  private View saveView;

  private View rangeItem1View;

  private View rangeItem2View;

  private View rangeItem3View;

  private View rangeItem4View;

  private View cleanView;

  @UiThread
  public FilterFragment_ViewBinding(FilterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the description string when the id is absent
    // from the source view, so every id listed here must exist in the inflated layout.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    // castView checks that the view found for back is an ImageView; the same view then receives
    // the click listener.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new FilterBackClick(this, target));
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.switchName = Utils.findRequiredViewAsType(source, R.id.switch_name, "field 'switchName'", TextView.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", SwitchCompat.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.range = Utils.findRequiredViewAsType(source, R.id.range, "field 'range'", TextView.class);
    target.rangeContainer = Utils.findRequiredViewAsType(source, R.id.range_container, "field 'rangeContainer'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.appBarLayoutHead = Utils.findRequiredViewAsType(source, R.id.appbar_layout_head, "field 'appBarLayoutHead'", ConstraintLayout.class);
    target.filterViewpager = Utils.findRequiredViewAsType(source, R.id.filter_viewpager, "field 'filterViewpager'", ViewPager.class);
    target.spinnerLine = Utils.findRequiredView(source, R.id.spinner_line, "field 'spinnerLine'");
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'save'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new FilterSaveClick(this, target));
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.range_item_1, "field 'rangeItem1' and method 'onViewClicked'");
    target.rangeItem1 = Utils.castView(view, R.id.range_item_1, "field 'rangeItem1'", TextView.class);
    rangeItem1View = view;
    view.setOnClickListener(new RangeItemOneClick(this, target));
    view = Utils.findRequiredView(source, R.id.range_item_2, "field 'rangeItem2' and method 'onViewClicked'");
    target.rangeItem2 = Utils.castView(view, R.id.range_item_2, "field 'rangeItem2'", TextView.class);
    rangeItem2View = view;
    view.setOnClickListener(new RangeItemTwoClick(this, target));
    view = Utils.findRequiredView(source, R.id.range_item_3, "field 'rangeItem3' and method 'onViewClicked'");
    target.rangeItem3 = Utils.castView(view, R.id.range_item_3, "field 'rangeItem3'", TextView.class);
    rangeItem3View = view;
    view.setOnClickListener(new FilterBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.range_item_4, "field 'rangeItem4' and method 'onViewClicked'");
    target.rangeItem4 = Utils.castView(view, R.id.range_item_4, "field 'rangeItem4'", TextView.class);
    rangeItem4View = view;
    view.setOnClickListener(new FilterViewClickListener(this, target));
    // clean gets a listener but no fragment field, so only cleanView holds it.
    view = Utils.findRequiredView(source, R.id.clean, "method 'clean'");
    cleanView = view;
    view.setOnClickListener(new FilterCleanClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFragment target = this.target;
    // target is cleared right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the views so they can go with the
    // layout.
    target.fakeStatusBar = null;
    target.back = null;
    target.toolbarTitle = null;
    target.subTitle = null;
    target.toolbar = null;
    target.line = null;
    target.switchName = null;
    target.switchBtn = null;
    target.desc = null;
    target.range = null;
    target.rangeContainer = null;
    target.tab = null;
    target.appBarLayout = null;
    target.appBarLayoutHead = null;
    target.filterViewpager = null;
    target.spinnerLine = null;
    target.save = null;
    target.coordinatorLayout = null;
    target.rangeItem1 = null;
    target.rangeItem2 = null;
    target.rangeItem3 = null;
    target.rangeItem4 = null;

    // Removing each listener before dropping the reference stops a retained view from calling into
    // the fragment afterwards.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    rangeItem1View.setOnClickListener(null);
    rangeItem1View = null;
    rangeItem2View.setOnClickListener(null);
    rangeItem2View = null;
    rangeItem3View.setOnClickListener(null);
    rangeItem3View = null;
    rangeItem4View.setOnClickListener(null);
    rangeItem4View = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
  }
}
