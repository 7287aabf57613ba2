/*
 * Purchase screen container: a tab strip over a view pager that holds BuyGoogleFragment on the
 * first tab and BuyStripeFragment on the second. The startWithValid flag travels from newInstance
 * through the arguments bundle, is read back in onCreate and is handed to both children in
 * initArguments, so initArguments depends on onCreate having run first. The children reach this
 * fragment through getParentFragment to start follow-up screens.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.common.adapter.VpAdapter;

public class BuyFragment extends BaseFragment {
  SlidingTabLayout buyTab;

  ViewPager mViewPager;

  private boolean startWithValid;

  TextView toolbarTitle;

  public static BuyFragment newInstance(boolean startWithValid) {
    BuyFragment buyFragment = new BuyFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("args_start_with_valid", startWithValid);
    buyFragment.setArguments(bundle);
    return buyFragment;
  }

  public void back() {
    this._mActivity.onBackPressed();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_buy;
  }

  @Override
  protected void initArguments() {
    super.initArguments();
    // Tab titles must follow the same order as the fragments added below, because the tab strip
    // labels the pages by index.
    String[] arrayOfString = new String[2];
    arrayOfString[0] = getString(R.string.google_pay);
    arrayOfString[1] = getString(R.string.stripe_pay);
    ArrayList<Fragment> arrayList = new ArrayList<>();
    arrayList.add(BuyGoogleFragment.newInstance(this.startWithValid));
    arrayList.add(BuyStripeFragment.newInstance(this.startWithValid));
    VpAdapter vpAdapter = new VpAdapter(getChildFragmentManager(), arrayList);
    this.mViewPager.setAdapter(vpAdapter);
    this.buyTab.setViewPager(this.mViewPager, arrayOfString);
    this.buyTab.setCurrentTab(0);
  }

  @Override
  protected void initData() {
    super.initData();
    this.toolbarTitle.setText(getString(R.string.buy));
  }

  @Override
  public void onCreate(@Nullable Bundle paramBundle) {
    super.onCreate(paramBundle);
    Bundle bundle = getArguments();
    // Without arguments the flag stays false.
    if (bundle != null)
      this.startWithValid = bundle.getBoolean("args_start_with_valid");
  }
}
