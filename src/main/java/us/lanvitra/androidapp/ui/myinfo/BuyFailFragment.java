/*
 * Failure screen after a purchase attempt, with two exits: reBuy goes back one step so the user
 * can try again, and backHome unwinds the fragment stack to its bottom entry. The other overrides
 * only log lifecycle events or set the status and navigation bar styling.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.gyf.barlibrary.ImmersionBar;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.ui.BaseFragment;

public class BuyFailFragment extends BaseFragment {
  private static final String TAG = "BuyFailFragment";

  public static BuyFailFragment newInstance() {
    return new BuyFailFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_buy_fail;
  }

  @Override
  protected void initData() {}

  /**
   * Light status-bar text and dark navigation icons over the app's navigation-bar colour.
   */
  @Override
  public void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.bg_navigation)
            .navigationBarDarkIcon(true).init();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle paramBundle) {
    super.onActivityCreated(paramBundle);
    Log.d(TAG, "onActivityCreated: ");
  }


  @Override
  public void onCreate(@Nullable Bundle paramBundle) {
    super.onCreate(paramBundle);
    Log.d(TAG, "onCreate: ");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onLazyInitView(@Nullable Bundle paramBundle) {
    super.onLazyInitView(paramBundle);
    Log.d(TAG, "onLazyInitView: ");
  }

  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
    Log.d(TAG, "onSupportInvisible: ");
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    Log.d(TAG, "onSupportVisible: ");
  }

  public void reBuy() {
    this._mActivity.onBackPressed();
  }

  /**
   * Pops synchronously until exactly one back-stack entry is left; for example, with four entries
   * it pops three times and keeps the bottom one.
   */
  public void backHome() {
    while(_mActivity.getSupportFragmentManager().getBackStackEntryCount() != 1)
      _mActivity.getSupportFragmentManager().popBackStackImmediate();
  }
}
