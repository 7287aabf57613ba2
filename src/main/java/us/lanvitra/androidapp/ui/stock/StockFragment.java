/*
 * Runs the stock home screen: a banner ViewPager that auto-advances while the fragment is visible,
 * a list of four preset stock categories, and entry points to custom screening, model portfolios
 * and search. Visibility callbacks start and stop a five-second interval whose ticks go to
 * AutoScrollObserver, and touching the pager pauses it until the finger lifts. onCreate builds an
 * AlertListPresenter and loads alerts, and showListItems keeps the results and passes them to
 * MainFragment. Fragment navigation goes through the parent, which must be a MainFragment for the
 * casts to succeed.
 */
package us.lanvitra.androidapp.ui.stock;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.gyf.barlibrary.ImmersionBar;
import com.lanvitra.util.DimensionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.PresetListService;
import us.lanvitra.androidapp.c.ListScreenPresenter;
import us.lanvitra.androidapp.c.ListScreenView;
import us.lanvitra.androidapp.model.Banner;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.presenter.AlertListPresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.common.StockListFragment;
import us.lanvitra.androidapp.ui.common.WebViewFragment;
import us.lanvitra.androidapp.ui.stock.adapter.BannerAdapter;
import us.lanvitra.androidapp.ui.stock.adapter.ContentAdapter;

public class StockFragment extends BaseFragment implements ListScreenPresenter {
    ViewPager viewpager;
    ConstraintLayout stockCustomSelect;
    ConstraintLayout stockMasterSelect;
    RecyclerView stockRv;
    AppCompatEditText bannerSearch;
    LinearLayout viewpagerIndicator;

    /**
     * Assigned only in setPresenter. onCreate relies on it being non-null right after the
     * presenter is constructed.
     */
    private AlertListPresenter presenter;
    /**
     * Five carousel entries filled in initViews. Entries 3 and 4 repeat entries 0 and 1, and the
     * indicator shows size minus two dots.
     */
    ArrayList<Banner> banners;
    /**
     * One int[] per category row: two drawable ids, then at index 2 the string id of the display
     * name, which the click handler reads.
     */
    private ArrayList<int[]> categories;
    /**
     * Page shown first; page 1 is the second of the five banners.
     */
    private int currentBanner = 1;
    int position = 0;
    /**
     * Null until showListItems or setDataList runs. toCustomPickStock passes whatever it holds at
     * tap time.
     */
    private List<ListScreenModel.DataBean> dataList;
    /**
     * True from startPolling until a stopPolling call that actually disposed a live subscription.
     */
    private boolean polling;
    Disposable pollSubscription;

    View mFakeStatusBar;


    public static StockFragment newInstance() {
        return new StockFragment();
    }

    /**
     * Restarts rather than stacks: an active run is stopped before a new interval is subscribed,
     * since both visibility and touch events call this.
     */
    private void startPolling() {
        if (polling) {
            // restart
            stopPolling();
        }
        polling = true;

        // Ticks are produced on a new thread but delivered on the main thread, so
        // AutoScrollObserver can work with the pager's views.
        Observable.interval(5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AutoScrollObserver(StockFragment.this));
    }

    /**
     * polling is reset only when a live subscription was disposed. With no subscription the flag
     * stays true, and the next startPolling calls stopPolling again.
     */
    final void stopPolling() {
        if (pollSubscription != null && !pollSubscription.isDisposed()) {
            pollSubscription.dispose();
            polling = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock;
    }

    /**
     * 中英文对照的所有行业
     * @param s 行业名字
     */
    private String resolveChannel(String s) {
        // Compares the localized display name with each category string, so the API key is the
        // same in every language. A name matching none of the four leaves apiName empty.
        String apiName = "";

        if (s.equals(getString(R.string.nasdaq_tech))) {
            apiName = "NASDAQ_TECH";
        } else if (s.equals(getString(R.string.ibd_50_2))) {
            apiName = "IBD50";
        } else if (s.equals(getString(R.string.pivot))) {
            apiName = "BREAKOUT";
        } else if (s.equals(getString(R.string.chinese_concept))) {
            apiName = "CHINA_ADR";
        }
        return apiName;
    }

    /**
     * Takes the API key from resolveChannel rather than the display name, so event names do not
     * depend on the language. A key outside the four cases logs nothing.
     */
    private void trackCategoryClick(String s) {
        switch (s) {
            case "IBD50":
                trackEvent("list_click_IBD50");
                break;
            case "BREAKOUT":
                trackEvent("list_click_near_pivot");
                break;
            case "CHINA_ADR":
                trackEvent("list_click_chinese_concept_share");
                break;
            case "NASDAQ_TECH":
                trackEvent("list_click_technical");
                break;
            default:
                break;
        }
    }

    /**
     * Pausing whenever the fragment leaves view keeps ticks from scrolling a pager nobody sees.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        stopPolling();
    }

    /**
     * Pairs with onSupportInvisible: each return to view restarts the five-second timer from zero.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        startPolling();

    }

    /**
     * initData indexes into banners and categories, so both lists must be filled before it runs.
     */
    @Override
    protected void initViews() {
        banners = new ArrayList<>();
        banners.add(new Banner(R.mipmap.ic_weibo, "https://xueqiu.com/u/1000000000", getString(R.string.xueqiu)));
        banners.add(new Banner(R.mipmap.ic_canslim, getString(R.string.canslim_address), "CANSLIM"));
        banners.add(new Banner(R.mipmap.ic_facebook, "https://www.facebook.com/ExamplePage/", "FaceBook"));
        banners.add(new Banner(R.mipmap.ic_weibo, "https://xueqiu.com/u/1000000000", getString(R.string.xueqiu)));
        banners.add(new Banner(R.mipmap.ic_canslim, getString(R.string.canslim_address), "CANSLIM"));

        categories = new ArrayList<>();
        // Row order here fixes the click mapping. With the minus-one offset in initData, adapter
        // position 1 opens IBD 50 and position 4 opens Nasdaq tech.
        categories.add(new int[]{R.mipmap.ic_ibd50, R.mipmap.btn_ibd50, R.string.ibd_50_2});
        categories.add(new int[]{R.mipmap.ic_breakthrough, R.mipmap.btn_tuposignal, R.string.pivot});
        categories.add(new int[]{R.mipmap.ic_chinese, R.mipmap.btn_zhongguo, R.string.chinese_concept});
        categories.add(new int[]{R.mipmap.ic_techonology, R.mipmap.btn_jishu, R.string.nasdaq_tech});
    }

    @Override
    protected void initData() {
        ConstraintLayout.LayoutParams linearParam = (ConstraintLayout.LayoutParams) viewpager.getLayoutParams();
        // The pager height is 174 dp plus the status bar height, converted to pixels at runtime.
        linearParam.height = DimensionUtil.dpToPx(174.0F) + ImmersionBar.getStatusBarHeight(_mActivity);
        viewpager.setLayoutParams(linearParam);

        Drawable searchIcon = getResources().getDrawable(R.mipmap.btn_search);
        int width = DimensionUtil.dpToPx(18.0F);
        int height = DimensionUtil.dpToPx(15.0F);
        // setCompoundDrawables draws with the drawable's own bounds, so setBounds must come first
        // or the icon has zero size.
        searchIcon.setBounds(0, 0, width, height);
        bannerSearch.setCompoundDrawables(searchIcon, null, null, null);
        bannerSearch.setCompoundDrawablePadding(DimensionUtil.dpToPx(5.0F));

        //初始化viewpagerIndicator
        for (int i = 0; i < banners.size() - 2; i++) {

            // One dot per distinct banner: five entries minus the two repeats gives three dots,
            // and only the first starts selected.
            final ImageView icon = new ImageView(_mActivity);
            icon.setBackgroundResource(R.drawable.bg_indicator_selection_state);
            icon.setSelected(i == 0);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DimensionUtil.dpToPx(3.0F), 0, 0, 0);
            icon.setLayoutParams(layoutParams);
            viewpagerIndicator.addView(icon);
        }

        BannerAdapter bannerAdapter = new BannerAdapter(_mActivity, banners, viewpager);
        viewpager.setAdapter(bannerAdapter);
        viewpager.setCurrentItem(currentBanner);


        stockRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        ContentAdapter contentAdapter = new ContentAdapter(_mActivity, categories);
        stockRv.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener(holder -> {
            // Skips taps on rows whose position is no longer valid, for example during a layout
            // change.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Position minus one indexes categories, so adapter position 1 reads categories.get(0)
            // and shows the IBD 50 name.
            String channelName = getResources().getString(categories.get(holder.getAdapterPosition() - 1)[2]);

            String apiName = resolveChannel(channelName);

            ((MainFragment) getParentFragment()).switchFragment(StockListFragment
                            .newInstance(PresetListService.class.getSimpleName(),
                                    channelName,
                                    apiName),
                    MainFragment.class);
            // Tracking uses the resolved key, so an unmatched name logs no event.
            trackCategoryClick(apiName);
        });

        //viewpager页面滑动监听
        viewpager.addOnPageChangeListener(new IndicatorPageListener(this));

        // DOWN and MOVE pause auto-scroll while a finger is on the pager, and any other action,
        // such as UP or CANCEL, restarts it. Returning false leaves the event to the ViewPager, so
        // swiping still works.
        viewpager.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    stopPolling();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    stopPolling();
                    break;
                }
                default: {
                    startPolling();
                    break;
                }
            }
            return false;
        });

        // Dispatches on the banner's image id. CANSLIM opens inside the app through the parent,
        // while the two social banners and any other image open their source through an
        // ACTION_VIEW intent. Only the CANSLIM and Facebook branches log an event.
        bannerAdapter.setOnItemClickListener(bannerIndex -> {
            String source = banners.get(bannerIndex).getSource();
            String title = banners.get(bannerIndex).getTitle();

            switch (banners.get(bannerIndex).getRefsId()) {
                case R.mipmap.ic_canslim:
                    trackEvent("link_click_investment_system");
                    ((MainFragment) getParentFragment()).showFragment(WebViewFragment.newInstance(2, source, title));
                    break;

                case R.mipmap.ic_facebook:
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(banners.get(bannerIndex).getSource())));
                    trackEvent("link_click_lanvitra_community");
                    break;
                case R.mipmap.ic_weibo:
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(banners.get(bannerIndex).getSource())));
                    break;
                default:
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(banners.get(bannerIndex).getSource())));
                    break;

            }
        });
    }

    public void requestData() {
        // Passes null to loadAlerts; the resulting list is handled by showListItems.
        presenter.loadAlerts(null);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White navigation bar with dark icons, while the status bar keeps light text.
        ImmersionBar.with(this).navigationBarColor(R.color.white_bg)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // the constructor hands the presenter back through setPresenter
        new AlertListPresenter(this);
        // createDisposables needs presenter, which is non-null only once the constructor above has
        // called setPresenter. Reordering these lines would throw NullPointerException.
        presenter.createDisposables();
        // Loading starts before any view exists. The results only go to dataList and MainFragment,
        // so no view of this fragment is needed.
        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's subscriptions together with the view.
        presenter.disposeAll();
    }

    public void toCustomPickStock() {
        ((MainFragment) getParentFragment()).switchFragment(CustomPickFragment.newInstance(dataList), MainFragment.class);
        trackEvent("button_click_my_screener");
    }

    public void toMasterPickStock() {
        ((MainFragment) getParentFragment()).showFragment(MasterPickFragment.newInstance());
        trackEvent("button_click_model_portfolio");
    }

    public void toSearch() {
        ((MainFragment) getParentFragment()).showFragment(SearchFragment.newInstance());
        trackEvent("area_click_hot_search");
    }


    /**
     * Lets other code supply the screener list directly; the next showListItems overwrites it.
     */
    public void setDataList(List<ListScreenModel.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);


    }

    @Override
    public void setPresenter(ListScreenView presenter) {
        // The cast means any other ListScreenView implementation throws ClassCastException here.
        this.presenter = (AlertListPresenter) presenter;
    }

    @Override
    public void showError(String msg) {
        // do nothing
    }

    @Override
    public void showListItems(List<ListScreenModel.DataBean> results) {
        // The same list reference is kept for toCustomPickStock and also passed up to
        // MainFragment.
        this.dataList = results;
        ((MainFragment) getParentFragment()).setScreenList(results);
    }
}
