/*
 * Screen that lists daily, weekly and monthly frequencies and saves the chosen thumbnail frequency
 * through ScreenRenamePresenter. newInstance puts the title into the arguments; onCreate reads it
 * back, builds the presenter and creates its subscriptions, which onDestroyView disposes. initData
 * fills the list and attaches the item and save listeners. hideLoading toasts success, persists
 * thumbnailId, posts a ListService event and leaves the screen, while showError only hides the
 * overlay and shows the message.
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
import us.lanvitra.androidapp.ui.myinfo.adapter.ValuationAdapter;
import us.lanvitra.androidapp.util.AppPreferences;

/**
 * Thumbnail设置
 */

public class SettingThumbnailFragment extends BaseFragment implements DividendPresenter {
    /**
     * Bundle key shared by newInstance and onCreate; fragment arguments are restored when the
     * fragment is recreated, so the title survives recreation.
     */
    private static final String ARG_PARAM_FRAGMENT_NAME = "arg_fragment_name";
    TextView title;
    TextView rightTv;
    RecyclerView valuationRv;
    AVLoadingIndicatorView loading;
    TextView loadingContent;
    ConstraintLayout loadingContainer;
    /**
     * Not assigned within this class; whatever value it holds when hideLoading runs is saved as
     * the last thumbnail frequency, and that value is 0 if it was never set.
     */
    int thumbnailId;
    /**
     * Null when the fragment was created without arguments.
     */
    private String fragmentName;

    ScreenRenamePresenter presenter;

    private final static String logTag = "SettingThumbnailFragment";

    public static SettingThumbnailFragment newInstance(String fragmentName) {
        SettingThumbnailFragment fragment = new SettingThumbnailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_FRAGMENT_NAME, fragmentName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_thumbnail;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Log.d(logTag, "onSupportInvisible: ");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Log.d(logTag, "onSupportVisible: ");
    }

    @Override
    protected void initData() {
        title.setText(fragmentName);
        rightTv.setText(R.string.save);
        valuationRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Row order fixes the positions: 0 is daily, 1 is weekly and 2 is monthly.
        ArrayList<String> items = new ArrayList<>();
        items.add(getString(R.string.daily_frequency));
        items.add(getString(R.string.weekly_frequency));
        items.add(getString(R.string.monthly_frequency));
        ValuationAdapter adapter = new ValuationAdapter(_mActivity, items, false);
        valuationRv.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with the app's shape before the decoration is
        // added.
        itemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.shape_divider_decoration));
        valuationRv.addItemDecoration(itemDecoration);
        adapter.addOnClickItemListener(new SettingThumbnailPositionListener(this));
        rightTv.setOnClickListener(new ThumbnailTypeClickListener(this));
    }

    protected void dismissLoading() {
        // INVISIBLE hides the overlay but keeps its layout space.
        loadingContainer.setVisibility(View.INVISIBLE);
        loading.hide();
    }

    protected void showLoading() {
        loadingContent.setText(getString(R.string.thumbnail_type_saving));
        loadingContainer.setVisibility(View.VISIBLE);
        loading.show();
    }

    public void back() {
        // Uses the activity's back handling, so leaving this screen behaves like pressing the back
        // key.
        _mActivity.onBackPressed();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.d(logTag, "onLazyInitView: ");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(logTag, "onActivityCreated: ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(logTag, "onCreate: ");
        Bundle bundle = getArguments();
        if (bundle != null) {
            fragmentName = bundle.getString(ARG_PARAM_FRAGMENT_NAME);
        }
        // the presenter registers itself through setPresenter
        new ScreenRenamePresenter(this);
        // By this point setPresenter must have assigned presenter, or this call throws
        // NullPointerException.
        presenter.createDisposables();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the subscriptions created in onCreate when the view is destroyed.
        presenter.disposeAll();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        ToastUtil.show(getString(R.string.update_success));
        // Persisted after the toast and before the event, so code reacting to the event can read
        // the new frequency.
        AppPreferences.setLastChartThumbnailFreq(thumbnailId);
        EventBus.getDefault().post(new ClassRefParams(ListService.class));
        // The screen is left only on this success path.
        back();
    }

    @Override
    public void setPresenter(DividendView presenter) {
        // Throws ClassCastException for any DividendView that is not a ScreenRenamePresenter.
        this.presenter = (ScreenRenamePresenter) presenter;
    }

    @Override
    public void showError(String message) {
        // Unlike hideLoading, nothing is saved and the screen stays open.
        dismissLoading();
        ToastUtil.show(message);
    }
}
