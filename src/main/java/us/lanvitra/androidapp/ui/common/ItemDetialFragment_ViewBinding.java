/*
 * Binds ItemDetialFragment's four view fields from the inflated layout by resource id and clears
 * them again on unbind. Each lookup through findRequiredViewAsType throws when the id is missing
 * or the view has another type, so the layout has to keep detail_tab, detail_vp, detail_container
 * and fl. After unbind, the fields are null and a second unbind throws.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import us.lanvitra.androidapp.R;

public class ItemDetialFragment_ViewBinding implements Unbinder {
  private ItemDetialFragment target;

  @UiThread
  public ItemDetialFragment_ViewBinding(ItemDetialFragment target, View source) {
    this.target = target;

    target.detailTab = Utils.findRequiredViewAsType(source, R.id.detail_tab, "field 'detailTab'", SlidingTabLayout.class);
    target.detailVp = Utils.findRequiredViewAsType(source, R.id.detail_vp, "field 'detailVp'", ViewPager.class);
    target.detailContainer = Utils.findRequiredViewAsType(source, R.id.detail_container, "field 'detailContainer'", ConstraintLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemDetialFragment target = this.target;
    // Clearing target first makes a repeated unbind fail loudly instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTab = null;
    target.detailVp = null;
    target.detailContainer = null;
    target.fl = null;
  }
}
