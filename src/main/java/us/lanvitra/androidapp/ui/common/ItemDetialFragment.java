/*
 * Shows one security's detail screen: a quote header built by HeadViewHolder inside fl, above
 * three child pages in a ViewPager that a SlidingTabLayout drives. The header model is read from
 * ObjectCache under "cache_stock_price_model" plus securityId. When the cache holds none,
 * StockQuotePresenter fetches a quote, and showStockPrice binds it and caches it. While the
 * fragment is visible, a WebSocketClient listener patches that same model from live ticks, rebinds
 * the header and writes it back to the cache. initPresenter binds through headViewHolder, so
 * initData has to run before it.
 */
package us.lanvitra.androidapp.ui.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanvitra.util.ObjectCache;

import java.util.ArrayList;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.StockChartPresenter;
import us.lanvitra.androidapp.c.StockChartView;
import us.lanvitra.androidapp.model.StockPriceModel;
import us.lanvitra.androidapp.presenter.StockQuotePresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.common.adapter.VpAdapter;
import us.lanvitra.androidapp.ui.common.holder.HeadViewHolder;
import us.lanvitra.androidapp.websocket.UpdateRealTimeDataListener;
import us.lanvitra.androidapp.websocket.WebSocketClient;

public class ItemDetialFragment extends BaseFragment implements StockChartPresenter {

    private static final String TAG = "ItemDetialFragment";

    SlidingTabLayout detailTab;
    ViewPager detailVp;

    ConstraintLayout detailContainer;

    FrameLayout fl;

    /**
     * Filled from the fragment arguments in onCreate; securityId also forms the cache key, so
     * securityId 913 reads and writes "cache_stock_price_model913".
     */
    private int securityId;
    private String stockName;
    private String symbol;
    private HeadViewHolder headViewHolder;

    private StockQuotePresenter stockPresenter;

    private UpdateRealTimeDataListener realTimeListener;

    /**
     * Shared by the cache read, showStockPrice and the live listener; it stays null until the
     * cache or a fetch supplies a model, and the listener skips ticks until then.
     */
    private StockPriceModel stockPriceModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_detial;
    }

    /**
     * Maps tab indexes 0 to 2 to their analytics events; any other index records nothing.
     */
    final void onTabClick(int position) {
        switch (position) {
            case 0:
                trackEvent("tab_click_quote_details_general");
                break;
            case 1:
                trackEvent("tab_click_quote_details_news");
                break;
            case 2:
                trackEvent("tab_click_quote_details_shareholders");
                break;
            default:
        }
    }

    /**
     * Stops live updates while the screen is hidden, so ticks no longer touch the header or the
     * cache.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Log.d(TAG, "onSupportInvisible: ");
        WebSocketClient.INSTANCE.removeUpdateRealTimeDataListener(realTimeListener);
    }

    /**
     * Registers the listener again each time the fragment becomes visible; it is the one built in
     * initListeners.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        WebSocketClient.INSTANCE.setUpdateRealTimeDataListener(realTimeListener);
    }

    /**
     * Inflates the header without a parent, so it has no layout params until fl.addView attaches
     * it, then binds whatever model is cached, possibly null.
     */
    @Override
    protected void initData() {
        super.initData();
        View headView = LayoutInflater.from(_mActivity).inflate(R.layout.list_base_head, null, false);
        headViewHolder = new HeadViewHolder(headView, _mActivity, this, securityId, stockName, symbol);

        fl.addView(headView);
        stockPriceModel = ObjectCache.getInstance().get("cache_stock_price_model" + securityId, StockPriceModel.CREATOR);
        headViewHolder.bindData(stockPriceModel);
    }

    @Override
    protected void initPresenter() {
        String[] mTitles = {getString(R.string.detail_tab_all), getString(R.string.detail_tab_news), getString(R.string.detail_tab_parter)};
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each page receives only securityId; the order here must match the titles array and the
        // indexes used in onTabClick.
        fragments.add(DetailViewFragment.newInstance(securityId));
        fragments.add(DetailNewsFragment.newInstance(securityId));
        fragments.add(DetailPartnerFragment.newInstance(securityId));
        VpAdapter adapter = new VpAdapter(getChildFragmentManager(), fragments);
        detailVp.setAdapter(adapter);
        detailTab.setViewPager(detailVp, mTitles);
        // With three pages, a limit of 2 keeps every page alive whichever one is shown, so
        // switching tabs never rebuilds a page.
        detailVp.setOffscreenPageLimit(2);

        detailTab.setCurrentTab(0);

        //缓存中无stockPriceModel时，需要fetch下数据并刷新界面
        stockPriceModel = ObjectCache.getInstance().get("cache_stock_price_model" + securityId, StockPriceModel.CREATOR);
        // The cache is read again here, so a model cached after initData still shows; a null
        // result triggers a fetch whose reply comes back through showStockPrice.
        headViewHolder.bindData(stockPriceModel);
        if (stockPriceModel == null) {
            stockPresenter.fetchStockQuote(securityId, userKey);
        }

        detailTab.setOnTabSelectListener(new ItemDetailPageChangeListener(this));

        detailVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0 means the pager has settled on a page, so the tab strip moves
                // only once a swipe ends, not during it.
                if (positionOffset == 0) {
                    detailTab.setCurrentTab(position);
                }
            }
        });
    }

    /**
     * Built here rather than in onSupportVisible, so the same listener instance can later be
     * removed.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        realTimeListener = realTimeStock -> {
            // Ticks for symbols absent from symbolPositionMap are ignored; only a mapped position
            // of 0 updates the header.
            if (WebSocketClient.INSTANCE.symbolPositionMap.containsKey(realTimeStock.getSymbol())) {
                int position = WebSocketClient.INSTANCE.symbolPositionMap.get(realTimeStock.getSymbol());
                if (position == 0 && stockPriceModel != null) {
                    stockPriceModel.setHigh(realTimeStock.getHigh());
                    stockPriceModel.setLow(realTimeStock.getLow());
                    stockPriceModel.setPrice(realTimeStock.getLast());
                    // The numeric change becomes text through String.valueOf, while the other
                    // fields are passed on as they arrive.
                    stockPriceModel.setChange(String.valueOf(realTimeStock.getChange()));
                    stockPriceModel.setChangeRatio(realTimeStock.getChangePct());
                    stockPriceModel.setOpen(realTimeStock.getOpen());
                    stockPriceModel.setMarketCapital(realTimeStock.getMarketCapital());
                    stockPriceModel.setVolume(realTimeStock.getVolume());
                    headViewHolder.bindData(stockPriceModel);
                    // Writing back keeps the cache current, so the next view or fragment for this
                    // securityId starts from the latest tick.
                    ObjectCache.getInstance().put("cache_stock_price_model" + securityId, stockPriceModel);
                }
            }
        };
    }

    /**
     * Reads the same argument keys that newInstance writes; without arguments, securityId stays 0
     * and the names stay null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            securityId = args.getInt("args_securityid");
            stockName = args.getString("args_stock_name");
            symbol = args.getString("args_symbol");
        }
        // The presenter reaches stockPresenter only through setPresenter, so the next line relies
        // on the constructor having called it.
        new StockQuotePresenter(this);
        stockPresenter.createDisposables();
    }

    @Override
    public void showError(String message) {

    }

    /**
     * Disposes the presenter's subscriptions along with the view; they were created in onCreate.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stockPresenter.disposeAll();
    }

    /**
     * Preferred way to create the fragment, because the arguments survive when the system
     * recreates it.
     */
    public static ItemDetialFragment newInstance(int securityId, String stockName, String symbol) {
        ItemDetialFragment itemDetialFragment = new ItemDetialFragment();
        Bundle args = new Bundle();
        args.putInt("args_securityid", securityId);
        args.putString("args_stock_name", stockName);
        args.putString("args_symbol", symbol);
        itemDetialFragment.setArguments(args);
        return itemDetialFragment;
    }

    /**
     * The cast throws ClassCastException for any StockChartView that is not a StockQuotePresenter.
     */
    @Override
    public void setPresenter(StockChartView presenter) {
        stockPresenter = (StockQuotePresenter) presenter;
    }

    /**
     * Presenter callback: stores the fetched model so live ticks can patch it, then rebinds the
     * header and caches the model under this securityId.
     */
    @Override
    public void showStockPrice(StockPriceModel stockPriceModel) {
        this.stockPriceModel = stockPriceModel;
        headViewHolder.bindData(stockPriceModel);
        ObjectCache.getInstance().put("cache_stock_price_model" + securityId, this.stockPriceModel);
    }
}
