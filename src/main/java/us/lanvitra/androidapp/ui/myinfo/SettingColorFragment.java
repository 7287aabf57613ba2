/*
 * Screen that lists two chart color options and, when the presenter reports a successful save,
 * applies the chosen mode to ChartSettings. onCreate reads the screen title from the arguments and
 * builds a ScreenRenamePresenter, which assigns itself back through setPresenter. initData fills
 * the list and attaches the item and save listeners. The presenter answers through hideLoading,
 * which toasts, sets the color mode from colorIndex, posts an event and leaves the screen, or
 * through showError, which closes the saving overlay and shows the message.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lanvitra.chartview.helper.ChartSettings;
import com.lanvitra.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.c.DividendPresenter;
import us.lanvitra.androidapp.c.DividendView;
import us.lanvitra.androidapp.params.ClassRefParams;
import us.lanvitra.androidapp.presenter.ScreenRenamePresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.myinfo.adapter.ValuationAdapter;

/**
 * description：涨跌颜色设置
 */

public class SettingColorFragment extends BaseFragment implements DividendPresenter {
  private static final String TAG = "SettingColorFragment";
  ScreenRenamePresenter presenter;
  private String fragmentName;

  TextView title;
  TextView rightTv;
  RecyclerView colorRv;
  TextView loadingContent;
  ConstraintLayout loadingContainer;
  AVLoadingIndicatorView loading;

  /**
   * Defaults to 0. hideLoading passes it unchanged to ChartSettings.setChartColorMode, so it must
   * hold the wanted mode before the presenter reports success.
   */
  int colorIndex;  //选中涨跌index

  /**
   * Stores the title under arg_fragment_name; onCreate reads it back, and initData shows it in the
   * toolbar.
   */
  public static SettingColorFragment newInstance(String fragmentName) {
    SettingColorFragment settingColorFragment = new SettingColorFragment();
    Bundle args = new Bundle();
    args.putString("arg_fragment_name", fragmentName);
    settingColorFragment.setArguments(args);
    return settingColorFragment;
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
    return R.layout.fragment_setting_color;
  }

  @Override
  protected void initData() {
    title.setText(fragmentName);
    rightTv.setText(R.string.save);

    colorRv.setLayoutManager(new LinearLayoutManager(_mActivity));
    // Row order fixes the positions: position 0 is the new_chart_color string and position 1 the
    // oneil_color string.
    ArrayList<String> list = new ArrayList<>();
    list.add(getString(R.string.new_chart_color));
    list.add(getString(R.string.oneil_color));
    ValuationAdapter adapter = new ValuationAdapter(_mActivity, list, true);
    colorRv.setAdapter(adapter);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
    dividerItemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.divider));
    colorRv.addItemDecoration(dividerItemDecoration);

    adapter.addOnClickItemListener(new SettingColorHolderListener(this));

    rightTv.setOnClickListener(new SettingColorSaveListener(this));

  }

  /**
   * Counterpart of showLoading. Both presenter callbacks call it first, so the overlay closes
   * whichever reply arrives.
   */
  protected void dismissLoading() {
    loadingContainer.setVisibility(View.INVISIBLE);
    loading.hide();
  }

  protected void showLoading() {
    loadingContent.setText(getString(R.string.saveing));
    loadingContainer.setVisibility(View.VISIBLE);
    loading.show();
  }

  public void back() {
    _mActivity.onBackPressed();
  }

  @Override public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    Log.d(TAG, "onLazyInitView: ");
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Log.d(TAG, "onActivityCreated: ");
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.d(TAG, "onCreate: ");

    // Without arguments, as when the fragment is built through its constructor instead of
    // newInstance, fragmentName stays null.
    if (getArguments() != null) {
      fragmentName = getArguments().getString("arg_fragment_name");
    }

    // the presenter hands itself back through setPresenter
    new ScreenRenamePresenter(this);
    // presenter is assigned only through setPresenter while the constructor above runs. This
    // call depends on that having happened.
    presenter.createDisposables();
  }

  /**
   * Releases what the presenter set up in onCreate's createDisposables call once the view goes
   * away.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    presenter.disposeAll();
  }

  /**
   * Presenter callback that this screen treats as a successful save.
   */
  @Override
  public void hideLoading() {
    dismissLoading();

    ToastUtil.show(getString(R.string.save_success));

    //选择后直接改chartViewSettings
    ChartSettings.getInstance().setChartColorMode(colorIndex);
    // Posts a ClassRefParams wrapping ListService.class on the default EventBus after the color
    // mode changes, then leaves through the activity's back handling.
    EventBus.getDefault().post(new ClassRefParams(ListService.class));
    MainFragment mainFragment = this.findFragment(MainFragment.class);
    back();
  }

  /**
   * Called from the ScreenRenamePresenter constructor; the cast throws for any other DividendView.
   */
  @Override
  public void setPresenter(DividendView view) {
    presenter = (ScreenRenamePresenter) view;
  }

  @Override public void showError(String error) {
    dismissLoading();
    ToastUtil.show(error);
  }
}
