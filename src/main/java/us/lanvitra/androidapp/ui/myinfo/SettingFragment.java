/*
 * Settings menu screen with twelve entries, a confirmation dialog that clears stored account data,
 * a link to the app store page and a logout run through SettingFragmentPresenter. initViews builds
 * the entry titles, and initArguments hands that list to the adapter, adding a header and footer
 * only for a logged-in user. A logout goes from the adapter's logout callback to logout, which
 * raises the overlay and asks the presenter to load. The presenter answers through showLoading,
 * which closes the overlay, toasts and pops this screen, or through showError. The presenter
 * subscribes in onCreate and unsubscribes in onDestroyView.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lanvitra.util.AccountUtil;
import com.lanvitra.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.PortfolioPresenter;
import us.lanvitra.androidapp.c.PortfolioView;
import us.lanvitra.androidapp.presenter.SettingFragmentPresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.myinfo.adapter.SettingAdapter;
import us.lanvitra.androidapp.util.AppPreferences;

public class SettingFragment extends BaseFragment implements PortfolioPresenter{
  private static final String TAG = "SettingFragment";
  private SettingFragmentPresenter presenter;
  TextView title;
  RecyclerView settingRv;
  AVLoadingIndicatorView loading;
  TextView loadingContent;
  ConstraintLayout loadingContainer;
  /**
   * Filled by initViews and given to the adapter, so rows 0 to 11 follow the order of the add
   * calls there.
   */
  ArrayList<String> menuItems;
  SettingAdapter adapter;

  public static SettingFragment newInstance() {
    SettingFragment settingFragment = new SettingFragment();
    return settingFragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_setting;
  }

  /**
   * Asks for confirmation with the clear_cache strings. On OK it clears stored user and login
   * info, toasts, redraws every row and closes the dialog; Cancel only closes it.
   */
  final void showLogoutDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
    builder.setTitle(getResources().getString(R.string.clear_cache_title));
    builder.setMessage(getResources().getString(R.string.clear_cache_message));
    builder.setNegativeButton(getResources().getString(R.string.action_cancel),
        (dialog, which) -> dialog.dismiss());
    builder.setPositiveButton(getResources().getString(R.string.action_ok), (dialog, which) -> {
      AccountUtil.clearUserInfo();
      AccountUtil.clearLoginInfo();
      ToastUtil.show(getResources().getString(R.string.clear_cache_result));
      adapter.notifyDataSetChanged();
      dialog.dismiss();
    });
    builder.create()
        .show();
  }

  /**
   * Starts a logout. The overlay goes up first, and the presenter's reply through showLoading or
   * showError takes it down.
   */
  private void logout() {
    showLoading2();
    presenter.loadData();
  }

  //打开应用市场
  final void openMarket() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse("market://details?id=" + _mActivity.getPackageName()));
    // resolveActivity returns null when no installed app handles the market URI. Starting the
    // intent then would throw ActivityNotFoundException, so a toast is shown instead.
    if (intent.resolveActivity(_mActivity.getPackageManager()) != null) {
      startActivity(intent);
    } else {
      ToastUtil.show(_mActivity.getResources().getString(R.string.not_find_market));
    }
  }

  @Override public void onSupportInvisible() {
    super.onSupportInvisible();
    Log.d(TAG, "onSupportInvisible: ");
  }

  @Override public void onSupportVisible() {
    super.onSupportVisible();
    Log.d(TAG, "onSupportVisible: ");
  }

  @Override protected void initArguments() {
    super.initArguments();
    // Needs menuItems already built by initViews, since the adapter is created with that list.
    settingRv.setLayoutManager(new LinearLayoutManager(_mActivity));
    adapter = new SettingAdapter(_mActivity, menuItems);
    settingRv.setAdapter(adapter);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
    dividerItemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.divider));
    settingRv.addItemDecoration(dividerItemDecoration);

    // Login state is read when this method runs, so the header and footer reflect the state at
    // that moment.
    if (AppPreferences.isLogin()) {
      adapter.enableHeader();
      adapter.enableFooter();
    }

    adapter.addOnClickItemListener(new SettingItemClickListener(this));
    // The lambda routes the adapter's logout button to the private logout method.
    adapter.setOnLogoutClickListener(() -> logout());
  }

  @Override protected void initViews() {
    menuItems = new ArrayList<>();
    menuItems.add(getString(R.string.language));
    menuItems.add(getString(R.string.bats));
    menuItems.add(getString(R.string.pattern));
    menuItems.add(getString(R.string.avg_line));
    menuItems.add(getString(R.string.thumbnail));
    menuItems.add(getString(R.string.chart_color));
    menuItems.add(getString(R.string.about));
    menuItems.add(getString(R.string.help));
    menuItems.add(getString(R.string.faq));
    menuItems.add(getString(R.string.feedback));
    menuItems.add(getString(R.string.to_market));
    menuItems.add(getString(R.string.clear_cache));
  }

  @Override protected void initData() {
    super.initData();
    title.setText(getString(R.string.setting));
  }

  protected void dismissLoading() {
    loadingContainer.setVisibility(View.INVISIBLE);
    loading.hide();
  }

  /**
   * Separate from the interface's showLoading, which this class uses as the logout success
   * callback. This one only raises the overlay with the logging-out text.
   */
  protected void showLoading2() {
    loadingContent.setText(getString(R.string.logouting));
    loadingContainer.setVisibility(View.VISIBLE);
    loading.show();
  }

  public void back() {
    _mActivity.onBackPressed();
  }

  /**
   * Interface callback that closes the overlay opened by showLoading2 and shows a toast before
   * calling pop().
   */
  @Override public void showLoading() {
    dismissLoading();
    ToastUtil.show(_mActivity.getResources().getString(R.string.logout_success));
    pop();
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Log.d(TAG, "onActivityCreated: ");
  }

  /**
   * subscribe here is paired with unsubscribe in onDestroyView.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // the presenter hands itself back through setPresenter
    new SettingFragmentPresenter(this);
    // presenter is assigned only through setPresenter while the constructor above runs. It is
    // null here otherwise.
    presenter.subscribe();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    presenter.unsubscribe();
  }

  @Override public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    Log.d(TAG, "onLazyInitView: ");
  }

  /**
   * Called from the SettingFragmentPresenter constructor; any other PortfolioView makes the cast
   * throw ClassCastException.
   */
  @Override public void setPresenter(PortfolioView view) {
    presenter = (SettingFragmentPresenter) view;
  }

  /**
   * Failure path of a logout: the overlay closes, then the error is shown through
   * ToastUtil.showError.
   */
  @Override public void showError(String error) {
    dismissLoading();
    ToastUtil.showError(error);
  }
}
