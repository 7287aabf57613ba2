/*
 * Binds StockFragment's views by id and attaches click listeners to the three tappable views,
 * keeping each view in a field so unbind can detach its listener. Utils.findRequiredView throws
 * IllegalStateException when an id is missing from the layout, naming the field in the message.
 * unbind clears the fragment's view fields, then removes the listeners, and a second call throws.
 */
package us.lanvitra.androidapp.ui.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class StockFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the check in unbind relies on this to reject a second
   * call.
   */
  private StockFragment target;

  private View customSelectView;

  private View masterSelectView;

  private View searchView;

  @UiThread
  public StockFragment_ViewBinding(StockFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.stock_custom_select, "field 'stockCustomSelect' and method 'toCustomPickStock'");
    target.stockCustomSelect = Utils.castView(view, R.id.stock_custom_select, "field 'stockCustomSelect'", ConstraintLayout.class);
    customSelectView = view;
    view.setOnClickListener(new CustomPickClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.stock_master_select, "field 'stockMasterSelect' and method 'toMasterPickStock'");
    target.stockMasterSelect = Utils.castView(view, R.id.stock_master_select, "field 'stockMasterSelect'", ConstraintLayout.class);
    masterSelectView = view;
    view.setOnClickListener(new MasterPickClickListener(this, target));
    target.stockRv = Utils.findRequiredViewAsType(source, R.id.stock_rv, "field 'stockRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.banner_search, "field 'bannerSearch' and method 'toSearch'");
    target.bannerSearch = Utils.castView(view, R.id.banner_search, "field 'bannerSearch'", AppCompatEditText.class);
    searchView = view;
    view.setOnClickListener(new SearchClickListener(this, target));
    target.viewpagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewpager_indicator, "field 'viewpagerIndicator'", LinearLayout.class);
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.stock_fake_status_bar, "field 'mFakeStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails fast instead of touching already-nulled
    // views.
    this.target = null;

    target.viewpager = null;
    target.stockCustomSelect = null;
    target.stockMasterSelect = null;
    target.stockRv = null;
    target.bannerSearch = null;
    target.viewpagerIndicator = null;
    target.mFakeStatusBar = null;

    // Listeners are removed through the kept views because the fragment's view fields are already
    // null at this point.
    customSelectView.setOnClickListener(null);
    customSelectView = null;
    masterSelectView.setOnClickListener(null);
    masterSelectView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
