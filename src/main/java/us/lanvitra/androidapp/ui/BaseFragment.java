/*
 * Base class for the app's fragments on Fragmentation's SupportFragment. onCreateView inflates
 * getLayoutId(). onViewCreated binds views with ButterKnife, fits the toolbar and status-bar views
 * with ImmersionBar, then calls initViews, initData and initListeners in that order. Other hooks
 * run on other events: initPresenter on lazy init, initArguments when the enter animation ends,
 * and the immersion bar on each visibility. Helpers show error-code toasts, track analytics
 * events, hide the keyboard and assemble query JSON.
 */
package us.lanvitra.androidapp.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import us.lanvitra.androidapp.R;
import com.gyf.barlibrary.ImmersionBar;
import com.lanvitra.util.AppUtil;
import com.lanvitra.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation.SupportFragment;
import us.lanvitra.androidapp.util.AppPreferences;

public abstract class BaseFragment extends SupportFragment {


    /**
     * fragment的view
     */
    protected View rootView;

    /**
     * fragment的view配合ButterKnife使用
     */
    protected Unbinder unbinder;

    /**
     * 获取fragment的layoutId
     *
     * @return layoutId
     */
    protected abstract int getLayoutId();

    /**
     * Read from AppPreferences.getLastLocale in onCreate, so it reflects the value at creation
     * time.
     */
    public String userKey;

    /**
     * Subclasses whose layout uses a different toolbar id override this; the view is looked up in
     * onViewCreated.
     */
    public int getToolbarId() {
        return R.id.toolbar;
    }

    /**
     * Subclasses override this to name a view that ImmersionBar treats as the status bar.
     */
    public int getStatusBarViewId() {
        return 0;
    }

    /**
     * 初始化arguments
     */
    protected void initArguments() {

    }


    /**
     * Called from onLazyInitView, not from onViewCreated.
     */
    protected void initPresenter() {

    }

    /**
     * 初始化views
     */
    protected void initViews() {

    }

    /**
     * touchArea must already have a parent View, or the cast and the post fail. Posting runs the
     * TouchDelegateExpander later on the parent's thread instead of immediately.
     */
    public static void postToParent(View touchArea, int space) {

        View parent = (View) touchArea.getParent();

        parent.post(new TouchDelegateExpander(touchArea, space, parent));

    }

    /**
     * 初始化datas
     */
    protected void initData() {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initPresenter();
    }

    /**
     * 监听
     */
    protected void initListeners() {

    }

    /**
     * 按错误码显示对应提示，未知错误码直接显示
     */
    protected void showErrorMessage(String errorCode) {
        // Switching on a null String throws NullPointerException. Each listed code maps to the
        // string with the same suffix, so "0007" shows error_code_0007. Unlisted codes such as
        // "0035" or "9999" fall to the default case, which shows the raw code. _mActivity must be
        // attached.
        switch (errorCode) {
            case "0001":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0001));
                break;
            case "0002":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0002));
                break;
            case "0003":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0003));
                break;
            case "0004":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0004));
                break;
            case "0005":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0005));
                break;
            case "0006":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0006));
                break;
            case "0007":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0007));
                break;
            case "0008":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0008));
                break;
            case "0009":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0009));
                break;
            case "0010":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0010));
                break;
            case "0011":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0011));
                break;
            case "0012":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0012));
                break;
            case "0013":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0013));
                break;
            case "0014":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0014));
                break;
            case "0015":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0015));
                break;
            case "0016":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0016));
                break;
            case "0017":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0017));
                break;
            case "0018":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0018));
                break;
            case "0019":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0019));
                break;
            case "0020":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0020));
                break;
            case "0021":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0021));
                break;
            case "0022":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0022));
                break;
            case "0023":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0023));
                break;
            case "0024":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0024));
                break;
            case "0025":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0025));
                break;
            case "0026":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0026));
                break;
            case "0027":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0027));
                break;
            case "0028":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0028));
                break;
            case "0029":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0029));
                break;
            case "0030":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0030));
                break;
            case "0031":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0031));
                break;
            case "0032":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0032));
                break;
            case "0033":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0033));
                break;
            case "0034":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0034));
                break;
            case "0040":
                ToastUtil.show(_mActivity.getResources().getString(R.string.error_code_0040));
                break;
            default:
                ToastUtil.show(errorCode);
                break;
        }
    }

    public void trackEvent(String eventId) {
        // The fragment's activity is the context passed to Umeng.
        MobclickAgent.onEvent(_mActivity, eventId);
    }

    public void initImmersionBar() {
        // Sets the navigation bar color, dark navigation icons, dark status-bar font and keyboard
        // handling for this fragment.
        ImmersionBar.with(this).
                navigationBarColor(R.color.bg_navigation).
                navigationBarDarkIcon(true).
                statusBarDarkFont(true, 0.2f).
                keyboardEnable(true).
                init();
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Arguments are handled once the enter animation ends, not in onCreate.
        initArguments();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // shouldInitImmersionBar returns true, so the bar setup is reapplied every time the
        // fragment becomes visible.
        if (shouldInitImmersionBar()) {
            initImmersionBar();
        }
    }

    private boolean shouldInitImmersionBar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userKey = AppPreferences.getLastLocale();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before the init hooks so that they can use the bound views; onDestroyView
        // releases it.
        unbinder = ButterKnife.bind(this, view);

        View toolbarView = view.findViewById(getToolbarId());
        // A layout without the toolbar id passes null here.
        ImmersionBar.setTitleBar(_mActivity, toolbarView);

        View statusBarView = view.findViewById(getStatusBarViewId());
        ImmersionBar.setStatusBarView(_mActivity, statusBarView);

        initViews();
        initData();
        initListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onViewCreated, and the bar tied to this fragment is destroyed
        // with its view.
        unbinder.unbind();
        ImmersionBar.with(this).destroy();
    }

    public void hideKeyboard() {
        if (AppUtil.isKeyboardShown(_mActivity)) {
            AppUtil.toggleSoftInput();
            // Sleeping blocks the calling thread for 100 ms after the toggle.
            SystemClock.sleep(100);
        }
    }

    /**
     * Each non-empty argument is inserted raw as a JSON value, so it must already be valid JSON
     * text. For example, list "[1]" and sort "{\"a\":1}" give {"list":[1],"sort":{"a":1}}, and
     * all-empty arguments give "{}".
     */
    protected String buildQueryJson(String list, String query, String sort) {
        StringBuilder queryJson = new StringBuilder();
        queryJson.append("{");
        if (!TextUtils.isEmpty(list)) {
            queryJson.append("\"list\":");
            queryJson.append(list);
            queryJson.append(",");
        }
        if (!TextUtils.isEmpty(query)) {
            queryJson.append("\"query\":");
            queryJson.append(query);
            queryJson.append(",");
        }
        if (!TextUtils.isEmpty(sort)) {
            queryJson.append("\"sort\":");
            queryJson.append(sort);
            queryJson.append(",");
        }
        // Every appended field ends with a comma and "{" alone has none, so finding any comma
        // means the last character is a trailing comma to drop.
        int pos = queryJson.indexOf(",");
        if (pos != -1) {
            queryJson.delete(queryJson.length() - 1, queryJson.length());
        }
        queryJson.append("}");
        // The builder always holds at least "{}", so the result is never empty and never null.
        return TextUtils.isEmpty(queryJson) ? null : queryJson.toString();

    }

}
