/*
 * Shows one stock's master check results: a header with the live price, a list of masters, the
 * check list of the selected master, and a login or subscribe banner. onCreate reads the
 * arguments, registers with EventBus and builds the presenter, which hands itself back through
 * setPresenter. initData then builds the header and adapters, onLazyInitView requests the masters,
 * and showFilteredItems refills the shared lists masters and checkList in place. The price is read
 * from ObjectCache under a key made from the security id, refreshed by the websocket listener
 * while the fragment is visible, and written back under the same key.
 */
package us.lanvitra.androidapp.ui.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.lanvitra.util.ObjectCache;
import com.lanvitra.util.ToastUtil;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ScreenerMasterService;
import us.lanvitra.androidapp.c.StockFilterPresenter;
import us.lanvitra.androidapp.c.StockFilterView;
import us.lanvitra.androidapp.params.SettingsParams;
import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.ItemMasterModel;
import us.lanvitra.androidapp.model.StockPriceModel;
import us.lanvitra.androidapp.presenter.ItemMasterPresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.common.adapter.MasterAdapter;
import us.lanvitra.androidapp.ui.common.adapter.MasterDetailAdapter;
import us.lanvitra.androidapp.ui.common.holder.HeadViewHolder;
import us.lanvitra.androidapp.ui.myinfo.BuyFragment;
import us.lanvitra.androidapp.ui.myinfo.LoginFragment;
import us.lanvitra.androidapp.ui.stock.FilterFragment;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.view.NoScrollLinearLayoutManager;
import us.lanvitra.androidapp.websocket.UpdateRealTimeDataListener;
import us.lanvitra.androidapp.websocket.WebSocketClient;

public class ItemMasterFragment extends BaseFragment implements StockFilterPresenter {
    private static final String TAG = "ItemMasterFragment";
    RecyclerView itemMasterRv;
    RecyclerView itemMasterDetailRv;
    FrameLayout fl;
    TextView itemMasterMasterName;
    TextView itemMasterQualified;
    TextView itemMasterQualifiedRatio;
    /**
     * Set from the arguments in onCreate; used as the cache key suffix and in every presenter
     * request.
     */
    private int securityId;
    private String symbol;
    private String stockName;
    ImageView itemMasterCustomBtn;
    TextView freeDesc;
    Button freeBtn;
    ConstraintLayout freeAnn;

    private ItemMasterPresenter presenter;
    private HeadViewHolder headViewHolder;
    /**
     * masterAdapter holds this same list object, so it is cleared and refilled, never replaced.
     */
    private List<ItemMasterModel.MastersBean> masters = new ArrayList<>();
    private MasterAdapter masterAdapter;
    MasterDetailAdapter masterDetailAdapter;
    /**
     * Shared in the same way with masterDetailAdapter.
     */
    List<ItemMasterModel.MastersBean.CheckListBean> checkList = new ArrayList<>();
    /**
     * Position in masters of the master whose name, pass rate and checks are shown.
     */
    int masterIndex = 0;
    private FilterSettingModel.SettingsBean filterSettings;
    private UpdateRealTimeDataListener realTimeListener;
    private StockPriceModel stockPrice;

    /**
     * Picks the banner by state: a user who is not logged in gets the login text, a logged-in user
     * without a subscription gets the subscribe text, and otherwise the banner is hidden.
     * toSubscribe later reads the button text set here to decide where to go.
     */
    private void updateFreeBanner() {
        if (!AppPreferences.isLogin()) {
            freeDesc.setText(R.string.login_user);
            freeBtn.setText(R.string.login_now);
            freeAnn.setVisibility(View.VISIBLE);
        } else if (!AppPreferences.isSubscribed()) {
            freeDesc.setText(R.string.subscribe_user);
            freeBtn.setText(R.string.subscribe_now);
            freeAnn.setVisibility(View.VISIBLE);
        } else {
            freeAnn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Log.d(TAG, "onSupportInvisible: ");
        // Stops price pushes while the fragment is hidden; onSupportVisible registers the same
        // listener object again.
        WebSocketClient.INSTANCE.removeUpdateRealTimeDataListener(realTimeListener);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Registers the listener built in initListeners, so header prices update only while the
        // fragment is visible.
        WebSocketClient.INSTANCE.setUpdateRealTimeDataListener(realTimeListener);
    }

    @Subscribe
    public void ChangeFilterConfig(SettingsParams settingsParams) {
        // Only settings events whose timeRange equals ScreenerMasterService's simple name are
        // handled, which is the tag this fragment passes when it opens FilterFragment. A reload
        // happens only when showVolume is false. The sticky event is removed either way so it is
        // not delivered again.
        if (settingsParams != null && ScreenerMasterService.class.getSimpleName().equals(settingsParams.timeRange)) {
            String masterName = settingsParams.name;
            if (!settingsParams.showVolume)
                presenter.loadItemMasterSettings(masterName, securityId, userKey);
            EventBus.getDefault().removeStickyEvent(settingsParams);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_master;
    }

    @Override
    protected void initData() {
        // Inflated without a parent and then added to fl by hand.
        View headView = LayoutInflater.from(_mActivity).inflate(R.layout.list_base_head, null, false);
        headViewHolder = new HeadViewHolder(headView, _mActivity, this, securityId, stockName, symbol);
        fl.addView(headView);
        // The cache may have no entry for this stock, in which case null is bound;
        // onEnterAnimationEnd requests the price later.
        stockPrice = ObjectCache.getInstance().get("cache_stock_price_model" + securityId, StockPriceModel.CREATOR);
        headViewHolder.bindData(stockPrice);
        masterAdapter = new MasterAdapter(_mActivity, masters);
        itemMasterRv.setLayoutManager(new NoScrollLinearLayoutManager(_mActivity));
        itemMasterRv.setAdapter(masterAdapter);
        // When masters is still empty, the detail adapter gets -1 as the master id.
        int masterId = masters.size() > 0 ? masters.get(masterIndex).getMasterId() : -1;
        masterDetailAdapter = new MasterDetailAdapter(_mActivity, checkList, masterId);
        itemMasterDetailRv.setLayoutManager(new NoScrollLinearLayoutManager(_mActivity));
        itemMasterDetailRv.setAdapter(masterDetailAdapter);
        masterAdapter.setOnItemClickListener(new ItemMasterSelectListener(this));
        // Reaches StockSlideFragment two parents up, so this fragment must be nested at that depth
        // or the cast fails. This opens the filter screen directly, without the login and
        // subscription checks of toCustomSetting.
        masterDetailAdapter.setOnSettingClickListener(() -> ((StockSlideFragment) getParentFragment().getParentFragment()).start(FilterFragment.newInstance(ScreenerMasterService.class.getSimpleName(), "", "0", "0", filterSettings)));
        updateFreeBanner();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        realTimeListener = (stock) -> {
            // symbolPositionMap maps a symbol to a position. Only position 0 updates this header,
            // and only after a price has been loaded. The pushed fields are copied in, the header
            // is rebound, and the cache is rewritten so the next cache read matches the screen.
            if (WebSocketClient.INSTANCE.symbolPositionMap.containsKey(stock.getSymbol())) {
                int id = WebSocketClient.INSTANCE.symbolPositionMap.get(stock.getSymbol());
                if (id == 0 && stockPrice != null) {
                    stockPrice.setHigh(stock.getHigh());
                    stockPrice.setLow(stock.getLow());
                    stockPrice.setPrice(stock.getLast());
                    stockPrice.setChange(String.valueOf(stock.getChange()));
                    stockPrice.setChangeRatio(stock.getChangePct());
                    stockPrice.setOpen(stock.getOpen());
                    stockPrice.setMarketCapital(stock.getMarketCapital());
                    stockPrice.setVolume(stock.getVolume());
                    headViewHolder.bindData(stockPrice);
                    ObjectCache.getInstance().put("cache_stock_price_model" + securityId, stockPrice);
                }
            }
        };
    }

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Re-reads the cache. If it is still empty, the presenter is asked for the price, and the
        // result arrives in showStockPrice.
        stockPrice = ObjectCache.getInstance().get("cache_stock_price_model" + securityId, StockPriceModel.CREATOR);
        headViewHolder.bindData(stockPrice);
        if (stockPrice == null) presenter.loadStockPrice(securityId, userKey);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            securityId = bundle.getInt("args_securityid");
            stockName = bundle.getString("args_stock_name");
            symbol = bundle.getString("args_symbol");
        }
        // Registered here and unregistered in onDestroy, so ChangeFilterConfig only receives
        // events during the fragment's life.
        EventBus.getDefault().register(this);
        // the presenter hands itself back through setPresenter
        new ItemMasterPresenter(this);
        presenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    public void toCustomSetting() {
        // Uses the same three states as updateFreeBanner; only logged-in, subscribed users reach
        // the filter screen, and everyone else gets a toast.
        if (!AppPreferences.isLogin()) {
            ToastUtil.show(_mActivity.getResources().getString(R.string.login_user));
        } else if (!AppPreferences.isSubscribed()) {
            ToastUtil.show(_mActivity.getResources().getString(R.string.subscribe_user));
        } else {
            ((StockSlideFragment) getParentFragment().getParentFragment()).start(FilterFragment.newInstance(ScreenerMasterService.class.getSimpleName(), "", "0", "0", filterSettings));
        }
    }


    public void toSubscribe() {
        // Chooses the destination by comparing the button text with the strings updateFreeBanner
        // sets; either screen opens with a pop back to MainFragment. Text that matches neither
        // string does nothing.
        if (freeBtn.getText().toString().equals(getString(R.string.login_now)))
            ((StockSlideFragment) getParentFragment().getParentFragment()).startWithPopTo(LoginFragment.newInstance(false), MainFragment.class, false);
        if (freeBtn.getText().toString().equals(getString(R.string.subscribe_now)))
            ((StockSlideFragment) getParentFragment().getParentFragment()).startWithPopTo(BuyFragment.newInstance(false), MainFragment.class, false);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loads the masters the first time the fragment becomes visible; the results come back
        // through showFilteredItems.
        presenter.loadItemMaster(securityId, userKey);
    }

    public static ItemMasterFragment newInstance(int securityId, String stockName, String symbol) {
        ItemMasterFragment fragment = new ItemMasterFragment();
        Bundle bundle = new Bundle();
        // onCreate reads these values back under the same keys, and the arguments survive fragment
        // recreation.
        bundle.putInt("args_securityid", securityId);
        bundle.putString("args_stock_name", stockName);
        bundle.putString("args_symbol", symbol);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(StockFilterView presenter) {
        // Any presenter other than an ItemMasterPresenter fails this cast.
        this.presenter = (ItemMasterPresenter) presenter;
    }

    @Override
    public void showStockPrice(StockPriceModel stock) {
        stockPrice = stock;
        headViewHolder.bindData(stock);
        ObjectCache.getInstance().put("cache_stock_price_model" + securityId, stockPrice);
    }

    @Override
    public void showFilteredItems(List<ItemMasterModel.MastersBean> masters, FilterSettingModel.SettingsBean filterSettings) {
        this.filterSettings = filterSettings;
        this.masters.clear();
        this.masters.addAll(masters);
        // The null checks cover a call that arrives before initData has built the adapters.
        if (masterAdapter != null) masterAdapter.notifyDataSetChanged();
        // An empty result leaves the master name, ratio and check list showing whatever they
        // showed before.
        if (masters.isEmpty()) return;
        // masterIndex must be a valid position in the new list.
        ItemMasterModel.MastersBean master = masters.get(masterIndex);
        itemMasterMasterName.setText(master.getMasterName());
        String passRate = master.getPassRate();
        // passRate must contain a "/": for "3/5", the 3 is shown in dark grey and "/5" in light
        // grey.
        Spanned ratio = Html.fromHtml("<font color=\"#252525\">" + passRate.split("/")[0] + "</font><font color=\"#a6a6a6\">" + "/" + passRate.split("/")[1] + "</font>");
        itemMasterQualified.setText(ratio);
        itemMasterQualifiedRatio.setText(master.getPassResult());
        checkList.clear();
        checkList.addAll(master.getCheckList());
        if (masterDetailAdapter != null) masterDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {

    }
}
