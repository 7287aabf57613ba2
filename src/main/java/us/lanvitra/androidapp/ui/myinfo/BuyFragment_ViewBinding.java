/*
 * Attaches BuyFragment's toolbar title, tab strip and view pager from the inflated layout to the
 * fragment's fields, and wires the back button to BuyFragmentBackListener. These fields must be
 * set before the fragment's initArguments and initData use them. unbind clears the fields and the
 * listener and can succeed only once; a second call throws IllegalStateException.
 */
package us.lanvitra.androidapp.ui.myinfo;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

public class BuyFragment_ViewBinding implements Unbinder {
  private BuyFragment target;

  private View backView;

  @UiThread
  public BuyFragment_ViewBinding(BuyFragment paramBuyFragment, View paramView) {
    this.target = paramBuyFragment;
    paramBuyFragment.toolbarTitle = Utils.findRequiredViewAsType(paramView, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    paramBuyFragment.buyTab = Utils.findRequiredViewAsType(paramView, R.id.buy_tab, "field 'buyTab'", SlidingTabLayout.class);
    paramBuyFragment.mViewPager = Utils.findRequiredViewAsType(paramView, R.id.buy_view_pager, "field 'mViewPager'", ViewPager.class);
    View view = Utils.findRequiredView(paramView, R.id.title_back, "method 'back'");
    this.backView = view;
    view.setOnClickListener(new BuyFragmentBackListener(this, paramBuyFragment));
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyFragment buyFragment = this.target;
    // target serves as the cleared flag: null means unbind has already run.
    if (buyFragment != null) {
      this.target = null;
      buyFragment.toolbarTitle = null;
      buyFragment.buyTab = null;
      buyFragment.mViewPager = null;
      this.backView.setOnClickListener(null);
      this.backView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
