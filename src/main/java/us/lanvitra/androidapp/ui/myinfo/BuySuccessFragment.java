/*
 * Shows the purchase-success screen and, on a back press or a tap on the back-home button, unwinds
 * the fragment back stack to its first entry. The lifecycle overrides only log and delegate to
 * BaseFragment. initImmersionBar sets a black navigation bar with dark icons and light status-bar
 * text.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.ui.BaseFragment;

public class BuySuccessFragment extends BaseFragment {
  private static final String TAG = "BuySuccessFragment";

  public static BuySuccessFragment newInstance() {
    return new BuySuccessFragment();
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

  @Override
  protected int getLayoutId() {
    return R.layout.frg_buy_success;
  }

  @Override
  protected void initData() {

  }

  // Pops every fragment above the first back stack entry.
  @Override
  public boolean onBackPressedSupport() {
    // popBackStackImmediate runs each pop synchronously, so the count read on the next test
    // already reflects it; with three entries, two pops leave one.
    while(_mActivity.getSupportFragmentManager().getBackStackEntryCount() != 1){
      _mActivity.getSupportFragmentManager().popBackStackImmediate();
    }
    // Returning true consumes the press, so the activity does not pop again.
    return true;
  }
  /**
   * Same unwinding as a back press, reached through the ButterKnife click binding.
   */
  @OnClick(R.id.buy_success_back_home)
  public void backHome(){
    while(_mActivity.getSupportFragmentManager().getBackStackEntryCount() != 1){
      _mActivity.getSupportFragmentManager().popBackStackImmediate();
    }
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    Log.d(TAG, "onLazyInitView: ");
  }

  @Override
  public void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this)
            .navigationBarColor(R.color.black)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(false)
            .init();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Log.d(TAG, "onActivityCreated: ");
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.d(TAG, "onCreate: ");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
