/*
 * Language picker offering simplified and Hong Kong Chinese. It passes the choice to
 * ScreenRenamePresenter.renameScreen and applies it to the app once that succeeds. The save click
 * fills selectedCode, configuration, resources and displayMetrics before calling renameScreen.
 * hideLoading, the success callback, then stores selectedCode, updates the resource configuration
 * and restarts MainActivity in a fresh task. The presenter assigns itself through setPresenter
 * from its constructor in onCreate, creates its disposables there and disposes them in
 * onDestroyView.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.lanvitra.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Locale;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.DividendPresenter;
import us.lanvitra.androidapp.c.DividendView;
import us.lanvitra.androidapp.presenter.ScreenRenamePresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.myinfo.adapter.LanguageAdapter;
import us.lanvitra.androidapp.util.AppPreferences;

public class SettingLanguageFragment extends BaseFragment
        implements DividendPresenter{
    private int selectedIndex;//选中切换语言index
    private ScreenRenamePresenter presenter;

    TextView title;
    TextView rightTv;
    RecyclerView valuationRv;
    TextView loadingContent;
    ConstraintLayout loadingContainer;
    AVLoadingIndicatorView loading;
    /**
     * These four are set only in the save click handler and read by hideLoading, so hideLoading
     * depends on a save click having run first.
     */
    private String selectedCode;
    private Configuration configuration;
    private Resources resources;
    private DisplayMetrics displayMetrics;

    public SettingLanguageFragment() {
        // Any stored locale other than exactly "zh_CN" preselects row 1: "zh_HK" gives 1, and
        // "zh_CN" gives 0.
        this.selectedIndex = !AppPreferences.getLastLocale().equals("zh_CN") ? 1 : 0;
    }

    public static SettingLanguageFragment newInstance() {
        SettingLanguageFragment fragment = new SettingLanguageFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_language;
    }

    @Override
    protected void initData() {
        title.setText(getString(R.string.language_setting));
        rightTv.setText(R.string.save);

        valuationRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        ArrayList<String> list = new ArrayList<>();
        // Row 0 is simplified Chinese and row 1 Hong Kong Chinese, matching cases 0 and 1 of the
        // switch below.
        list.add(getString(R.string.simplified_chinese));
        list.add(getString(R.string.hk_chinese));
        LanguageAdapter languageAdapter = new LanguageAdapter(_mActivity, list);
        valuationRv.setAdapter(languageAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.divider));
        valuationRv.addItemDecoration(dividerItemDecoration);

        // getAdapterPosition can return RecyclerView.NO_POSITION, -1, for a holder not bound to a
        // row. That value reaches the default branch and selects zh_CN.
        languageAdapter.addOnClickItemListener(holder ->
                selectedIndex = holder.getAdapterPosition());

        rightTv.setOnClickListener(view -> {
            showLoading();

            // Builds a one-field JSON object by hand; for row 1 the result is {"code":"zh_HK"}.
            StringBuilder builder = new StringBuilder();
            builder.append("{\"code\":\"");

            resources = _mActivity.getResources();//获得res资源对象
            displayMetrics = resources.getDisplayMetrics();
            // Captured here and used later by hideLoading's updateConfiguration call.
            configuration = resources.getConfiguration();

            // App語言
            switch (selectedIndex) {
                case 0:
                    builder.append("zh_CN");
                    configuration.locale = Locale.SIMPLIFIED_CHINESE;
                    selectedCode = "zh_CN";
                    break;
                case 1:
                    builder.append("zh_HK");
                    configuration.locale = new Locale("zh", "HK");
                    selectedCode = "zh_HK";
                    break;
                default:
                    builder.append("zh_CN");
                    configuration.locale = Locale.SIMPLIFIED_CHINESE;
                    selectedCode = "zh_CN";
                    break;
            }

            builder.append("\"}");
            // The overlay stays up until the presenter answers through hideLoading or showError.
            presenter.renameScreen("LANGUAGE", builder.toString());
        });
    }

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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // the presenter hands itself back through setPresenter
        new ScreenRenamePresenter(this);
        presenter.createDisposables();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.disposeAll();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        ToastUtil.show(getString(R.string.save_success));

        //语言只存最后的选中项
        AppPreferences.setLastLocale(selectedCode);
        // Applies the locale chosen in the click handler to the app's resources, using the display
        // metrics captured there.
        resources.updateConfiguration(configuration, displayMetrics);
        //刷新整个MainActivity，再进入LanguageFragment
        Intent intent = new Intent(_mActivity, MainActivity.class);
        intent.putExtra("startLanguageFragment", true);
        // NEW_TASK with CLEAR_TASK clears the current task, so MainActivity starts as its new root
        // and its screens are created again with the updated configuration.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Failure path: the overlay closes and the error is toasted, and AppPreferences keeps its
     * previous locale.
     */
    @Override
    public void showError(String error) {
        dismissLoading();
        ToastUtil.show(error);
    }

    @Override
    public void setPresenter(DividendView view) {
        // The cast succeeds for the ScreenRenamePresenter created in onCreate; any other
        // DividendView makes it throw.
        presenter = (ScreenRenamePresenter) view;
    }
}
