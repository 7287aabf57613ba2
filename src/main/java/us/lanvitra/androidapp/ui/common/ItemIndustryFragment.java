/*
 * Shows a stock's industry tab: the shared quote header, a banner prompting login or subscription,
 * sector header views and two RecyclerView tables filled from IndustryModel. initData attaches the
 * header, creates the presenter's subscriptions and requests industry data. initPresenter builds
 * the adapters over summaryItems and compareItems, so showIndustry only needs to refill those
 * lists and notify. While visible, a WebSocketClient listener patches the cached StockPriceModel
 * with live ticks, rebinds the header and writes the model back to ObjectCache. The banner's
 * button text decides whether toSubscribe opens login or purchase.
 */
package us.lanvitra.androidapp.ui.common;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvitra.util.ToastUtil;
import com.lanvitra.util.ObjectCache;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.IndustryView;
import us.lanvitra.androidapp.model.IndustryModel;
import us.lanvitra.androidapp.model.StockPriceModel;
import us.lanvitra.androidapp.presenter.IndustryPresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.common.adapter.IndustryAdapter;
import us.lanvitra.androidapp.ui.common.holder.HeadViewHolder;
import us.lanvitra.androidapp.ui.myinfo.BuyFragment;
import us.lanvitra.androidapp.ui.myinfo.LoginFragment;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.view.NoScrollLinearLayoutManager;
import us.lanvitra.androidapp.websocket.UpdateRealTimeDataListener;
import us.lanvitra.androidapp.websocket.WebSocketClient;

public class ItemIndustryFragment extends BaseFragment implements us.lanvitra.androidapp.c.IndustryPresenter {

    private static final String TAG = "ItemIndustryFragment";

    FrameLayout fl;

    ConstraintLayout freeAnn;

    TextView freeDesc;
    Button freeBtn;

    ConstraintLayout itemIndustryStockSummary;

    RecyclerView itemIndustrySummaryRv;
    RecyclerView itemIndustryCompareRv;

    TextView sectorCode;
    TextView sectorPctChgName;
    TextView sectorPctChg;
    TextView sectorNameValue;

    ImageView sectorImg;
    TextView sectorName;

    private int securityId;
    private String symbol;
    private String stockName;

    private HeadViewHolder headViewHolder;

    private IndustryPresenter industryPresenter;

    private IndustryAdapter summaryAdapter;
    private IndustryAdapter compareAdapter;

    private UpdateRealTimeDataListener realTimeListener;

    private StockPriceModel stockPriceModel;

    /**
     * The adapters hold these same list instances, so showIndustry clears and refills them in
     * place instead of replacing them; each entry is either a one-element title row or a
     * two-element label/value row.
     */
    private ArrayList<String[]> summaryItems = new ArrayList<>();
    private ArrayList<String[]> compareItems = new ArrayList<>();

    /**
     * Null until showIndustry runs; toIndexChartFragment returns early while it is null.
     */
    private IndustryModel industryModel;

    /**
     * Three states: not logged in shows the login text, logged in but not subscribed shows the
     * subscribe text, and anything else hides the banner; toSubscribe reads the button text set
     * here.
     */
    private void updateFreeBanner() {
        if (!AppPreferences.isLogin()) {
            freeDesc.setText(R.string.login_info);
            freeBtn.setText(R.string.login_now);
            freeAnn.setVisibility(View.VISIBLE);
        } else if (!AppPreferences.isSubscribed()) {
            freeDesc.setText(R.string.subscribe_info);
            freeBtn.setText(R.string.subscribe_now);
            freeAnn.setVisibility(View.VISIBLE);
        } else {
            freeAnn.setVisibility(View.GONE);
        }
    }


    /**
     * Removes the live listener while hidden, so ticks stop reaching the header and the cache.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Log.d(TAG, "onSupportInvisible: ");
        WebSocketClient.INSTANCE.removeUpdateRealTimeDataListener(realTimeListener);
    }

    /**
     * Registers the listener built in initListeners again each time the fragment is shown.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        WebSocketClient.INSTANCE.setUpdateRealTimeDataListener(realTimeListener);
    }

    /**
     * Inflates the header without a parent, attaches it to fl, and binds whatever model is cached
     * for securityId, possibly null.
     */
    @Override
    protected void initData() {
        super.initData();
        View headView = LayoutInflater.from(_mActivity).inflate(R.layout.list_base_head, null, false);
        headViewHolder = new HeadViewHolder(headView, _mActivity, this, securityId, stockName, symbol);

        fl.addView(headView);
        stockPriceModel = ObjectCache.getInstance().get("cache_stock_price_model" + securityId, StockPriceModel.CREATOR);
        headViewHolder.bindData(stockPriceModel);

        industryPresenter.createDisposables();
        // The industry load starts with each view, before initPresenter has built the adapters.
        industryPresenter.loadIndustries(securityId, userKey);
    }

    @Override
    protected void initPresenter() {
        // Both adapters share their backing lists with the fields above, so data filled in before
        // this point shows up as soon as the adapter is attached.
        summaryAdapter = new IndustryAdapter(_mActivity, summaryItems);
        // NoScrollLinearLayoutManager is used for both tables, the summary here and the compare
        // table below.
        itemIndustrySummaryRv.setLayoutManager(new NoScrollLinearLayoutManager(_mActivity));
        itemIndustrySummaryRv.setAdapter(summaryAdapter);

        compareAdapter = new IndustryAdapter(_mActivity, compareItems);
        itemIndustryCompareRv.setLayoutManager(new NoScrollLinearLayoutManager(_mActivity));
        itemIndustryCompareRv.setAdapter(compareAdapter);

        // The banner is evaluated only here, so it reflects the login and subscription state at
        // the time the view is set up.
        updateFreeBanner();

        //缓存中无stockPriceModel时，需要fetch下数据并刷新界面
        stockPriceModel = ObjectCache.getInstance().get("cache_stock_price_model" + securityId, StockPriceModel.CREATOR);
        // A null cached model triggers loadIndustryDetail; a model from the presenter reaches the
        // header through showStockPrice.
        headViewHolder.bindData(stockPriceModel);
        if (stockPriceModel == null) {
            industryPresenter.loadIndustryDetail(securityId, userKey);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Built once here so the same instance can be passed to both setUpdateRealTimeDataListener
        // and removeUpdateRealTimeDataListener.
        realTimeListener = realTimeStock -> {
            if (WebSocketClient.INSTANCE.symbolPositionMap.containsKey(realTimeStock.getSymbol())) {
                int position = WebSocketClient.INSTANCE.symbolPositionMap.get(realTimeStock.getSymbol());
                // Only a symbol mapped to position 0 updates the header, and only once a model
                // exists; ticks arriving earlier are dropped.
                if (position == 0 && stockPriceModel != null) {
                    stockPriceModel.setHigh(realTimeStock.getHigh());
                    stockPriceModel.setLow(realTimeStock.getLow());
                    stockPriceModel.setPrice(realTimeStock.getLast());
                    stockPriceModel.setChange(String.valueOf(realTimeStock.getChange()));
                    stockPriceModel.setChangeRatio(realTimeStock.getChangePct());
                    stockPriceModel.setOpen(realTimeStock.getOpen());
                    stockPriceModel.setMarketCapital(realTimeStock.getMarketCapital());
                    stockPriceModel.setVolume(realTimeStock.getVolume());
                    headViewHolder.bindData(stockPriceModel);
                    // Writing the patched model back keeps the cache current for the next view
                    // built for this securityId.
                    ObjectCache.getInstance().put("cache_stock_price_model" + securityId, stockPriceModel);
                }
            }
        };
    }

    /**
     * Reads the argument keys written by newInstance; without arguments, securityId stays 0 and
     * both names stay null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            securityId = args.getInt("args_securityid");
            stockName = args.getString("args_stock_name");
            symbol = args.getString("args_symbol");
        }

        // The presenter reaches industryPresenter only through setPresenter. Later calls
        // rely on the constructor calling it.
        new IndustryPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView: ");
        // Subscriptions are disposed with the view and created again in initData.
        industryPresenter.disposeAll();
    }

    /**
     * Opens the index chart for the loaded industry; it does nothing until showIndustry has stored
     * a model.
     */
    public void toIndexChartFragment() {
        if (industryModel == null) {
            return;
        }
        String industryId = industryModel.getData().getIndustryId();
        // This local securityId is the industry's own id from the model, and it shadows the
        // stock's securityId field.
        String securityId = industryModel.getData().getIndustrySecurityId();
        String industryName = industryModel.getData().getSectorName();
        String code = industryModel.getData().getSectorCode();
        // The grandparent fragment must be a StockSlideFragment, otherwise the cast throws
        // ClassCastException; toSubscribe relies on the same chain.
        StockSlideFragment fragment = (StockSlideFragment)this.getParentFragment().getParentFragment();
        fragment.start(IndexChartFragment.newInstance("industry", industryId,
                securityId, industryName, code));
    }

    /**
     * Chooses the destination by comparing the button text with the strings set in
     * updateFreeBanner; if the text matches neither string, nothing opens.
     */
    public void toSubscribe() {
        if (freeBtn.getText().toString().equals(getString(R.string.login_now))) {
            StockSlideFragment fragment = (StockSlideFragment)this.getParentFragment().getParentFragment();
            // startWithPopTo pops back to MainFragment while opening login, so after login the
            // user does not return here.
            fragment.startWithPopTo(LoginFragment.newInstance(false), MainFragment.class, false);
        }
        if (freeBtn.getText().toString().equals(getString(R.string.subscribe_now))) {
            StockSlideFragment fragment = (StockSlideFragment)this.getParentFragment().getParentFragment();
            fragment.startWithPopTo(BuyFragment.newInstance(false), MainFragment.class, false);
        }
    }

    /**
     * Preferred way to create the fragment, because the arguments survive when the system
     * recreates it.
     */
    public static ItemIndustryFragment newInstance(int securityId, String stockName, String symbol) {
        ItemIndustryFragment industryFragment = new ItemIndustryFragment();
        Bundle args = new Bundle();
        args.putInt("args_securityid", securityId);
        args.putString("args_stock_name", stockName);
        args.putString("args_symbol", symbol);
        industryFragment.setArguments(args);
        return industryFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_industry;
    }

    /**
     * The cast throws ClassCastException for any IndustryView that is not an IndustryPresenter.
     */
    @Override
    public void setPresenter(IndustryView industryPresenter) {
        this.industryPresenter = (IndustryPresenter) industryPresenter;
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Stores the presenter's quote so live ticks can patch it, then rebinds the header and caches
     * the model under this securityId.
     */
    @Override
    public void showStockPrice(StockPriceModel stockPriceModel) {
        this.stockPriceModel = stockPriceModel;
        headViewHolder.bindData(stockPriceModel);
        ObjectCache.getInstance().put("cache_stock_price_model" + securityId, this.stockPriceModel);
    }

    /**
     * Fills the sector header and rebuilds both tables from the same model: labels come from the
     * header bean and values from the data bean, taken field by field.
     */
    @Override
    public void showIndustry(IndustryModel industryModel) {

        this.industryModel = industryModel;
        IndustryModel.DataBean dataBean = industryModel.getData();
        IndustryModel.HeaderBean headerBean = industryModel.getHeader();

        //Sector data
        bindSectorHeader(dataBean, headerBean);

        String header1 = headerBean.getGroupRank();
        String header2 = headerBean.getSectorMarketCap();
        String header3 = headerBean.getSectorStockCnt();
        String header4 = headerBean.getSectorNewHighCnt();
        String header5 = headerBean.getSectorNewLowCnt();
        String value1 = dataBean.getGroupRank();
        String value2 = dataBean.getSectorMarketCap();
        String value3 = dataBean.getSectorStockCnt();
        String value4 = dataBean.getSectorNewHighCnt();
        String value5 = dataBean.getSectorNewLowCnt();

        // Clearing first makes a repeated call replace the rows; the rebuilt list always has six
        // entries, one title row and then five label/value pairs.
        summaryItems.clear();
        String[] summaryHeadTitleArray = new String[1];
        summaryHeadTitleArray[0] = getString(R.string.industry_introduce);
        summaryItems.add(summaryHeadTitleArray);
        String[] summaryItemArray1 = new String[2];
        summaryItemArray1[0] = header1;
        summaryItemArray1[1] = value1;
        summaryItems.add(summaryItemArray1);

        String[] summaryItemArray2 = new String[2];
        summaryItemArray2[0] = header2;
        summaryItemArray2[1] = value2;
        summaryItems.add(summaryItemArray2);

        String[] summaryItemArray3 = new String[2];
        summaryItemArray3[0] = header3;
        summaryItemArray3[1] = value3;
        summaryItems.add(summaryItemArray3);

        String[] summaryItemArray4 = new String[2];
        summaryItemArray4[0] = header4;
        summaryItemArray4[1] = value4;
        summaryItems.add(summaryItemArray4);

        String[] summaryItemArray5 = new String[2];
        summaryItemArray5[0] = header5;
        summaryItemArray5[1] = value5;
        summaryItems.add(summaryItemArray5);

        // The adapter can still be missing when data arrives before initPresenter; the rows are
        // kept in the shared list and show once the adapter is attached.
        if (summaryAdapter != null) {
            summaryAdapter.notifyDataSetChanged();
        }

        String header11 = headerBean.getEpsRank();
        String header12 = headerBean.getRsRank();
        String header13 = headerBean.getAdRank();
        String header14 = headerBean.getSmrRank();
        String header15 = headerBean.getCompRank();
        String value11 = dataBean.getEpsRank();
        String value12 = dataBean.getRsRank();
        String value13 = dataBean.getAdRank();
        String value14 = dataBean.getSmrRank();
        String value15 = dataBean.getCompRank();

        // Same six-row layout as the summary: one title row, then the EPS, RS, AD, SMR and
        // composite rank pairs in that order.
        compareItems.clear();
        String[] compareHeadTitleArray = new String[1];
        compareHeadTitleArray[0] = getString(R.string.industry_compare);
        compareItems.add(compareHeadTitleArray);
        String[] compareItemArray1 = new String[2];
        compareItemArray1[0] = header11;
        compareItemArray1[1] = value11;
        compareItems.add(compareItemArray1);

        String[] compareItemArray2 = new String[2];
        compareItemArray2[0] = header12;
        compareItemArray2[1] = value12;
        compareItems.add(compareItemArray2);

        String[] compareItemArray3 = new String[2];
        compareItemArray3[0] = header13;
        compareItemArray3[1] = value13;
        compareItems.add(compareItemArray3);

        String[] compareItemArray4 = new String[2];
        compareItemArray4[0] = header14;
        compareItemArray4[1] = value14;
        compareItems.add(compareItemArray4);

        String[] compareItemArray5 = new String[2];
        compareItemArray5[0] = header15;
        compareItemArray5[1] = value15;
        compareItems.add(compareItemArray5);

        if (compareAdapter != null) {
            compareAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Each sector field pairs a label from headerBean with a value from dataBean; sectorCode and
     * sectorPctChg show data values only.
     */
    private void bindSectorHeader(IndustryModel.DataBean dataBean, IndustryModel.HeaderBean headerBean) {
        String code = dataBean.getSectorCode();
        String sectorPctChg = dataBean.getSectorPctChg();

        sectorName.setText(headerBean.getSectorName());
        sectorNameValue.setText(dataBean.getSectorName());
        sectorPctChgName.setText(headerBean.getSectorPctChg());
        this.sectorPctChg.setText(sectorPctChg);
        sectorCode.setText(code);

        // Glide shows stock_placeholder in sectorImg until the sector image URL has loaded.
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(_mActivity).load(dataBean.getImageUrl());
        drawableRequestBuilder.apply(RequestOptions.placeholderOf(R.mipmap.stock_placeholder));
        drawableRequestBuilder.into(sectorImg);
    }
}
