/*
 * Shows one index or industry: a price card, a small chart with daily, weekly and monthly buttons,
 * and a paged list of member stocks that receives real-time quotes. onLazyInitView drives setup.
 * It syncs the frequency, builds the list, asks StockPresenter2 for the price and the chart, then
 * observes the industry or index view model chosen by chartType. The presenter answers through
 * showStockPrice, showWarning and showEmpty. showEmpty builds the chart from chartSymbol, which
 * only showWarning sets, so that call has to come first for the chart to get a symbol. Each list
 * emission schedules a WebSocket subscription whose symbolPositionMap lets realTimeListener send a
 * quote to the card (position 0) or to a list row.
 */
package us.lanvitra.androidapp.ui.common;

import android.arch.lifecycle.ViewModelProviders;
import android.arch.paging.PagedList;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanvitra.chartview.util.ChartPeriodUtil;
import com.lanvitra.chartview.helper.ChartSettings;
import com.lanvitra.chartview.fragment.ChartViewFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.StockPriceView;
import us.lanvitra.androidapp.c.StockPricePresenter;
import us.lanvitra.androidapp.params.CountParams;
import us.lanvitra.androidapp.params.StockPriceParams;
import us.lanvitra.androidapp.datasource.IndexStockViewModel;
import us.lanvitra.androidapp.datasource.IndustryStockViewModel;
import us.lanvitra.androidapp.datasource.NetworkState;
import us.lanvitra.androidapp.datasource.PagingInfo;
import us.lanvitra.androidapp.model.IndustryStockModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.model.StockPriceModel;
import us.lanvitra.androidapp.presenter.StockPresenter2;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.FullChartActivity;
import us.lanvitra.androidapp.ui.common.adapter.IndexStockAdapter;
import us.lanvitra.androidapp.util.MainHandler;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.websocket.UpdateRealTimeDataListener;
import us.lanvitra.androidapp.websocket.WebSocketClient;

/**
 * <p>
 *   Chart and stock list of an index or an industry
 * </p>
 */

public class IndexChartFragment extends BaseFragment implements
        StockPricePresenter {

    /**
     *  Security id from the arguments
     */
    private String securityId;

    /**
     *  Security id used for the requests of an industry
     */
    private String industrySecurityId;

    /**
     *   stock's name, shown as the toolbar title
     */
    private String stockName;

    /**
     *   stock's symbol, shown as the subtitle
     */
    private String symbol;

    /**
     *   The fragment view type: "industry" or an index
     */
    String chartType;

    /**
     *   current selected frequency
     */
    private int selectedFrequency;

    /**
     *  Layout manager of {@link #indexChartRv}
     */
    private LinearLayoutManager layoutManager;

    /**
     *  Adapter for recyclerview
     */
    @Nullable
    IndexStockAdapter adapter;

    /**
     *  Data source for an industry group
     */
    IndustryStockViewModel industryViewModel;

    /**
     *  Data source for an index group
     */
    private IndexStockViewModel indexViewModel;

    /**
     * Current stock data
     */
    private StockPriceModel stockPrice;

    /**
     * Apis of the stock entity
     */
    private StockPresenter2 presenter;

    /**
     * default frequency
     */
    private int periodicity = ChartSettings.getInstance().getPeriodicity() > 2  ? 0  : ChartSettings.getInstance().getPeriodicity(); //0:day/1:week/2:month

    @Nullable
    ImageView rightTv;

    @Nullable
    TextView toolbarTitle;

    @Nullable
    TextView subTitle;

    @Nullable
    TextView price;

    @Nullable
    TextView priceUp;

    @Nullable
    TextView priceDown;

    /**
     * Declares two fields. resetBtn indexes the children of freqContainer by the 0/1/2 frequency
     * value.
     */
    @Nullable
    ConstraintLayout priceContainer,freqContainer;

    @Nullable
    ConstraintLayout stockHead;

    @Nullable
    TextView rbDaily;

    @Nullable
    TextView rbWeek;

    @Nullable
    TextView rbMonth;

    @Nullable
    ImageView priceBg;

    /**
     * High & Low & volume
     */
    @Nullable
    TextView highName;

    @Nullable
    TextView high;

    @Nullable
    TextView volumeName;

    @Nullable
    TextView volume;

    @Nullable
    TextView lowName;

    @Nullable
    TextView low;

    @Nullable
    TextView quantityRatioName;

    @Nullable
    TextView quantityRatio;

    @Nullable
    TextView performerChangeRatioName;

    @Nullable
    ImageView performerChangeRatioArrow;

    @Nullable
    FrameLayout chartSmallContainer;

    @Nullable
    TextView chartNotAvailable;

    @Nullable
    RecyclerView indexChartRv;

    @Nullable
    SwipeRefreshLayout indexChartSrf;

    @Nullable
    ProgressBar assessPb;

    @Nullable
    ImageView assessFullScreenBtn;

    /**
     * Created by the first showEmpty and reused after that, so it stays null until the presenter
     * has answered once.
     */
    @Nullable
    private ChartViewFragment chartFragment;

    /**
     * chart data
     */
    private String chartSymbol;

    /**
     * Set by showEmpty from its argument, while chartSymbol is set by showWarning. Both go into
     * every StockPriceParams event.
     */
    private String chartRange;

    /**
     * Counts calls to updatePriceView that got a non-null model. The first such call skips the
     * flash animation, so only later changes flash.
     */
    private int priceUpdateCount = 0;

    /**
     * order: "1" while the arrow is not rotated, else "2"
     */
    @Nullable
    public static String sortOrder = "1";

    /**
     * 处理更新实时数据
     */
    private UpdateRealTimeDataListener realTimeListener;

    /**
     * chartFragment must be non-null here, which is why showEmpty calls this only right after
     * creating it.
     */
    private void bindChartFinishedListener() {
        chartFragment.setOnChartFinishedListener(new IndexChartViewListener(this));
    }

    /**
     * Brings selectedFrequency and the shared ChartSettings in line with periodicity and marks the
     * matching button selected. periodicity starts from ChartSettings with values above 2 mapped
     * to 0, so a stored 3 becomes 0 and selects Daily. A value outside 0..2 leaves every button
     * unselected. This method does not clear the other buttons, so callers that change the
     * frequency clear them first.
     */
    private void syncFrequencySelection() {
        selectedFrequency = periodicity;
        ChartSettings.getInstance().setPeriodicity(selectedFrequency);
        switch (periodicity) {
            case 0:
                rbDaily.setSelected(true);
                break;
            case 1:
                rbWeek.setSelected(true);
                break;
            case 2:
                rbMonth.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * set up recycler view
     */
    private void setupRecyclerView() {
        indexChartSrf.setColorSchemeResources(R.color.color_800080);
        // The spinner stays on until a view model reports any state but RUNNING, or until order()
        // restarts it.
        indexChartSrf.setRefreshing(true);
        // Kept in a field because sendSubscriptionMessage reads the visible row positions from it.
        layoutManager = new LinearLayoutManager(_mActivity);
        indexChartRv.setLayoutManager(layoutManager);
        adapter = new IndexStockAdapter(_mActivity);
        indexChartRv.setAdapter(adapter);

        //  add line between two lines
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_mActivity,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.row_divider_line));
        indexChartRv.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Picks one of the two view models by chartType and leaves the other null, so any later use
     * has to branch the same way. In both branches each new paged list goes to the adapter. After
     * 1000 ms, if the view still exists, the visible symbols are subscribed and realTimeListener
     * is handed to the WebSocket client. The spinner stops on the first network state other than
     * RUNNING.
     */
    private void observeViewModel() {
        if ("industry".equals(chartType)) {
            industryViewModel = ViewModelProviders.of(this).get(IndustryStockViewModel.class);
            // The list filter takes securityId, while the industry's own price and chart requests
            // use industrySecurityId.
            industryViewModel.setFilter(securityId, 1);
            industryViewModel.getPagedList().observe(this, dataBeans -> {
                adapter.submitList(dataBeans);
                MainHandler.getInstance().postDelayed(() -> {
                    if (getView() == null) return;
                    //订阅实时报价
                    sendSubscriptionMessage();
                    // realTimeListener is assigned in bindListeners, which runs after
                    // observeViewModel in onLazyInitView. This line reads the field when the delayed
                    // task runs, not when the observer is registered.
                    WebSocketClient.INSTANCE.setUpdateRealTimeDataListener(realTimeListener);

                }, 1000);
            });
            industryViewModel.getNetworkState().observe(this,networkState -> {
                if (networkState != NetworkState.RUNNING) {
                    indexChartSrf.setRefreshing(false);
                }
            });
            // With no refresh listener, pulling down triggers nothing, and the spinner is driven
            // only from code.
            indexChartSrf.setOnRefreshListener(null);
        } else {
            indexViewModel = ViewModelProviders.of(this).get(IndexStockViewModel.class);
            indexViewModel.setSymbol(securityId);
            indexViewModel.getPagedList().observe(this, dataBeans -> {
                adapter.submitList(dataBeans);
                MainHandler.getInstance().postDelayed(() -> {
                    if (getView() == null) return;
                    //订阅实时报价
                    sendSubscriptionMessage();
                    WebSocketClient.INSTANCE.setUpdateRealTimeDataListener(realTimeListener);

                }, 1000);
            });
            indexViewModel.getNetworkState().observe(this,networkState -> {
                if (networkState != NetworkState.RUNNING) {
                    indexChartSrf.setRefreshing(false);
                }
            });
            indexChartSrf.setOnRefreshListener(null);
        }
    }

    /**
     * request chart data for the selected periodicity
     */
    private void requestChartData() {
        // Industry mode uses industrySecurityId and every other mode uses securityId. The chosen
        // string must hold a decimal int, or parseInt throws NumberFormatException. The current
        // periodicity is read, so callers update it first.
        int stockId;
        if ("industry".equals(chartType)) {
            stockId = Integer.parseInt(industrySecurityId);
        } else {
            stockId = Integer.parseInt(securityId);
        }
        presenter.fetchStockDetail(stockId, ChartPeriodUtil.toPeriodString(periodicity),ChartSettings.getInstance().getPeriodLabel(),ChartSettings.getInstance().getTodayString());
    }

    /**
     * request stock price
     */
    private void requestStockList() {
        // Same id choice and parse rule as requestChartData. chartType is passed along with the
        // id.
        int stockId;
        if ("industry".equals(chartType)) {
            stockId = Integer.parseInt(industrySecurityId);
        } else {
            stockId = Integer.parseInt(securityId);
        }
        presenter.fetchStockPrice(chartType,stockId,userKey);
    }

    /**
     * 发送实时报价订阅信息
     */
    final void sendSubscriptionMessage() {
        // Returns without sending when real-time quotes are off in preferences, the fragment is
        // not visible, or the shared map is null. Otherwise it rebuilds symbolPositionMap from
        // scratch: the fragment's own symbol goes at 0 and each visible row i at i + 1. For
        // example, with rows 3 to 5 visible the message lists symbol, row 3, row 4 and row 5,
        // mapped to 0, 4, 5 and 6.
        if (!AppPreferences.isRealTime() || !isSupportVisible()) {
            return;
        }

        if (WebSocketClient.INSTANCE.symbolPositionMap == null) {
            return;
        }

        ArrayList<String> symbols = new ArrayList<>();
        WebSocketClient.INSTANCE.symbolPositionMap.clear();

        symbols.add(symbol);
        WebSocketClient.INSTANCE.symbolPositionMap.put(symbol, 0);

        PagedList<IndustryStockModel.DataBean> list = null;
        if ("industry".equals(chartType)) {
            list= industryViewModel.getPagedList().getValue();
        } else {
            list = indexViewModel.getPagedList().getValue();
        }

        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        for (int i = first; i <= last; i++) {
            // The bounds check skips the -1 that LinearLayoutManager returns when nothing is laid
            // out, and any position past the end of the current list.
            if (list != null && i >= 0 && i < list.size()) {
                symbols.add(list.get(i).getSymbol());
                WebSocketClient.INSTANCE.symbolPositionMap.put(list.get(i).getSymbol(), i + 1);
            }
        }
        WebSocketClient.INSTANCE.sendMessage(symbols);
    }

    /**
     * Update the performer label from the preference
     */
    final void updatePerformerLabel() {
        // A preference value of 1 selects text_since_update, and any other value selects
        // text_since_update_max.
        performerChangeRatioName.setText(AppPreferences.getPerformerShowType() == 1  ? getString(R.string.text_since_update) : getString(R.string.text_since_update_max));
    }

    /**
     * set up frequency
     * @param type same as periodicity
     */
    private void changeFrequency(final int type) {
        // Shows the progress bar, stores the new frequency in both ChartSettings and periodicity,
        // then refetches the chart. Button selection is left to the caller.
        showLoading();
        ChartSettings.getInstance().setPeriodicity(type);
        periodicity = type;
        requestChartData();

    }

    /**
     * deselect the current frequency button
     */
    private void resetBtn() {
        // Deselects the child at index selectedFrequency. It therefore has to run before
        // selectedFrequency changes, and the children of freqContainer must be in daily, weekly,
        // monthly order.
        freqContainer.getChildAt(selectedFrequency).setSelected(false);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initArguments() {
        updatePerformerLabel();
    }

    @Override
    protected void initData() {
        super.initData();
        toolbarTitle.setText(stockName);
        subTitle.setText(symbol);
        rightTv.setVisibility(View.GONE);
        // Only industry mode enables the arrow and the label. Disabled views do not deliver
        // clicks, so order() is reached only for industries.
        if ("industry".equals(chartType)) {//设置行业的rv item右侧可见
            performerChangeRatioArrow.setVisibility(View.VISIBLE);
            performerChangeRatioArrow.setEnabled(true);
            performerChangeRatioName.setEnabled(true);
        } else {//股指的rv item右侧不可见
            performerChangeRatioArrow.setVisibility(View.INVISIBLE);
            performerChangeRatioArrow.setEnabled(false);
            performerChangeRatioName.setEnabled(false);
        }

    }

    /**
     * Needs the adapter built by setupRecyclerView. Wires row clicks, name clicks and scrolling,
     * and creates the quote listener that observeViewModel later hands to the WebSocket client.
     */
    private void bindListeners() {
        // A row click converts the whole current list into StockList beans and opens the slide
        // pager at the tapped adapter position, so the pager covers every loaded stock.
        adapter.addOnItemClickListener(holder -> {
            List<IndustryStockModel.DataBean> industryStocks = adapter.getCurrentList();
            //构建股票slide data bean
            List<StockList.DataBean> list = new ArrayList<>();
            for (IndustryStockModel.DataBean industryStock : industryStocks) {
                StockList.DataBean stockBean = new StockList.DataBean(industryStock.getSecurityId(), industryStock.getSymbol(), industryStock.getName());
                list.add(stockBean);
            }
            start(StockSlideFragment.newInstance(list, holder.getAdapterPosition()));
        });

        adapter.addOnChangeNameClickListener(new StockAdapterRefreshListener(this));

        //Listening to the drag events
        indexChartRv.addOnScrollListener(new IndexChartScrollListener(this));

        // Sends each quote where symbolPositionMap points. Position 0 copies the fields into
        // stockPrice and redraws the card, and the quote is dropped if no price has loaded yet.
        // Position n updates list row n - 1 in place and redraws every row. Symbols missing from
        // the map are ignored; for example, a quote whose symbol maps to 4 changes row 3.
        realTimeListener = stock -> {
            if (WebSocketClient.INSTANCE.symbolPositionMap.containsKey(stock.getSymbol())) {
                int position = WebSocketClient.INSTANCE.symbolPositionMap.get(stock.getSymbol());
                if (position == 0 && stockPrice != null) {
                    stockPrice.setHigh(stock.getHigh());
                    stockPrice.setLow(stock.getLow());
                    stockPrice.setPrice(stock.getLast());
                    stockPrice.setChange(String.valueOf(stock.getChange()));
                    stockPrice.setChangeRatio(stock.getChangePct());
                    stockPrice.setOpen(stock.getOpen());
                    stockPrice.setMarketCapital(stock.getMarketCapital());
                    stockPrice.setVolume(stock.getVolume());

                    //update price view
                    updatePriceView(stockPrice);
                } else if (position != 0) {
                    PagedList<IndustryStockModel.DataBean> list = null;
                    if ("industry".equals(chartType)) {
                        list= industryViewModel.getPagedList().getValue();
                    } else {
                        list = indexViewModel.getPagedList().getValue();
                    }
                    list.get(position - 1).setPriceNow(stock.getLast());
                    list.get(position - 1).setChangeRatio(stock.getChangePct());
                    list.get(position - 1).setChange(String.valueOf(stock.getChange()));
                    adapter.notifyDataSetChanged();
                }
            }
        };
    }

    protected void showLoading() {
        assessPb.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_chart;
    }

    /**
     * click back button
     */
    @SuppressWarnings("unused")
    public void back() {
        _mActivity.onBackPressed();
    }

    /**
     *
     * @param params new frequency
     */
    @Subscribe
    public void changeLoadChartPeriodicity(final CountParams params) {
        // EventBus delivers CountParams here because onCreate registers the fragment. It clears
        // all three buttons, lets syncFrequencySelection select the new one and refetches through
        // changeFrequency. A null event is ignored.
        if (params != null) {
            periodicity = params.count;
            rbDaily.setSelected(false);
            rbWeek.setSelected(false);
            rbMonth.setSelected(false);
            syncFrequencySelection();
            changeFrequency(periodicity);
        }
    }

    /**
     * Launches full-screen chart
     */
    @SuppressWarnings("unused")
    public void fullChart() {
        // Values above 2 are lowered by one before sending, so 3 becomes 2 and stays 2 in the
        // field afterwards. Values 0 to 2 pass through unchanged.
        periodicity = periodicity > 2  ?  periodicity-1 : periodicity;
        // Posted sticky, so the activity started next still receives the event once it registers.
        // The name and chartType travel as Intent extras.
        EventBus.getDefault().postSticky(new StockPriceParams(chartSymbol,chartRange,stockPrice,periodicity));
        Intent intent = new Intent(_mActivity,FullChartActivity.class);
        intent.putExtra("name",stockName);
        intent.putExtra("chartType",chartType);
        _mActivity.startActivity(intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PagingInfo.obtain().offset = 0;
        PagingInfo.obtain().offset = 20;
        // Reads the keys that newInstance writes. Without arguments all five fields stay null.
        Bundle bundle = getArguments();

        if (bundle != null) {
            chartType = bundle.getString("args_chart_type");
            securityId = bundle.getString("args_securityid");
            industrySecurityId = bundle.getString("args_industrySecurityId");
            stockName = bundle.getString("args_stock_name");
            symbol = bundle.getString("args_symbol");
        }

        //create the presenter, it is handed back through setPresenter
        new StockPresenter2(this);
        // Relies on the constructor's setPresenter callback. If it did not run during
        // construction, presenter is null at this line.
        presenter.createDisposables();

        //registered event bus
        EventBus.getDefault().register(this);
    }

    /**
     * Destroy disposables
     */
    @Override
    public void onDestroyView() {
        // Teardown follows the view: it cancels presenter work, stops events, detaches the chart
        // listener and drops the WebSocket subscription and the quote listener.
        super.onDestroyView();
        presenter.disposeAll();

        //Clearing event bus
        EventBus.getDefault().unregister(this);

        if (chartFragment!=null) {
            chartFragment.setOnChartFinishedListener(null);
        }

        //unSubscribe
        WebSocketClient.INSTANCE.unSubscribe();
        WebSocketClient.INSTANCE.removeUpdateRealTimeDataListener(realTimeListener);
    }

    /**
     * Each case returns early when its frequency is already selected, so a second tap does not
     * refetch. resetBtn runs while selectedFrequency still holds the old value.
     */
    @SuppressWarnings("unused")
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rb_daily:
                if (selectedFrequency == 0) {
                   break;
               }
                resetBtn();
                rbDaily.setSelected(true);
                selectedFrequency = 0;
                changeFrequency(selectedFrequency);
                break;

            case R.id.rb_week:
                if (selectedFrequency == 1) {
                    break;
                }
                resetBtn();
                rbWeek.setSelected(true);
                selectedFrequency = 1;
                changeFrequency(selectedFrequency);
                break;

            case R.id.rb_month:
                if (selectedFrequency == 2) {
                    break;
                }
                resetBtn();
                rbMonth.setSelected(true);
                selectedFrequency = 2;
                changeFrequency(selectedFrequency);
                break;

            default:
                break;
        }
    }

    /**
     * Flips the arrow between 0 and 180 degrees and derives sortOrder from the new angle. It then
     * shows the spinner and retries the industry view model, whose network-state observer stops
     * the spinner again.
     */
    @SuppressWarnings("unused")
    public void order() {
        //update arrow，up or down
        performerChangeRatioArrow.setRotation(performerChangeRatioArrow.getRotation() == 0 ? 180f : 0f);

        sortOrder = performerChangeRatioArrow.getRotation() == 0  ? "1" : "2";

        indexChartSrf.setRefreshing(true);
        industryViewModel.retry();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Order matters here. The frequency is synced before requestChartData reads it.
        // setupRecyclerView creates the adapter and layout manager that observeViewModel and
        // bindListeners use.
        super.onLazyInitView(savedInstanceState);
        syncFrequencySelection();
        setupRecyclerView();
        requestStockList();
        requestChartData();
        observeViewModel();
        bindListeners();
    }

    /**
     * Stores the argument in chartRange before the isAdded check, so the value is kept even when
     * the fragment is not attached. The first call adds a ChartViewFragment built from chartSymbol
     * and the argument, and later calls only refresh it with chartSymbol. commitAllowingStateLoss
     * lets the commit go through even after state has been saved.
     */
    @Override
    public void showEmpty(String symbol) {
        chartRange = symbol;
        if (!IndexChartFragment.this.isAdded()) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (chartFragment == null) {
            chartFragment = ChartViewFragment.newInstance(chartSymbol,symbol);
            ft.replace(R.id.chart_small_container,chartFragment);
            ft.commitAllowingStateLoss();
            bindChartFinishedListener();
        } else {
            chartFragment.refreshChart(chartSymbol);
        }

        //bind last  frequency
        if (!isSupportVisible()) {
            // When the fragment is hidden, it posts a plain (not sticky) event carrying the
            // current chart data and frequency.
            EventBus.getDefault().post(new StockPriceParams(chartSymbol,chartRange,stockPrice,periodicity));
        }
    }

    @Override
    public void showWarning(String message) {
        // The message is kept as chartSymbol, which showEmpty and fullChart use.
        chartSymbol = message;
    }

    @Override
    public void showError(String message) {

    }

    /**
     * Updates the stock price card
     * @param stock price data
     */
    private void updatePriceView(@Nullable final StockPriceModel stock) {
        // A null model leaves the card unchanged and is not counted as an update.
        if (stock == null) return;
        price.setText(stock.getPrice());
        String priceChange = stock.getChange();
        String priceChangeRatio = stock.getChangeRatio();
        priceUp.setText(priceChange);
        priceDown.setText(priceChangeRatio);
        high.setText(stock.getHigh());
        low.setText(stock.getLow());
        volume.setText(stock.getVolume());
        quantityRatio.setText(stock.getVolToAvgVol50());

        int type = ChartSettings.getInstance().getChartColorMode();
        boolean flag = (type==1);
        // The colour follows the ratio text. A leading '+' takes the rise colour, a single leading
        // '-' takes the fall colour, and anything else, such as '--' or '0.00%', is grey. Chart
        // colour mode 1 switches each pair.
        if (priceChangeRatio.startsWith("+")) {
            price.setTextColor(flag  ?  _mActivity.getResources().getColor(R.color.color_1D7454) : _mActivity.getResources().getColor(R.color.color_red));
            priceUp.setTextColor(flag  ?  _mActivity.getResources().getColor(R.color.color_1D7454) : _mActivity.getResources().getColor(R.color.color_red));
            priceDown.setTextColor(flag  ?  _mActivity.getResources().getColor(R.color.color_1D7454) : _mActivity.getResources().getColor(R.color.color_red));

        } else if (priceChangeRatio.startsWith("-") && !priceChangeRatio.startsWith("-",1)) {
            price.setTextColor(flag  ?  _mActivity.getResources().getColor(R.color.color_CC0000)  : _mActivity.getResources().getColor(R.color.color_FF0000));
            priceUp.setTextColor(flag  ?  _mActivity.getResources().getColor(R.color.color_CC0000)  : _mActivity.getResources().getColor(R.color.color_FF0000));
            priceDown.setTextColor(flag  ?  _mActivity.getResources().getColor(R.color.color_CC0000)  : _mActivity.getResources().getColor(R.color.color_FF0000));

        } else {
            price.setTextColor(_mActivity.getResources().getColor(R.color.color_bababa));
            priceUp.setTextColor(_mActivity.getResources().getColor(R.color.color_bababa));
            priceDown.setTextColor(_mActivity.getResources().getColor(R.color.color_bababa));
        }

        // The card flashes only after the first update. A '+' in the ratio means a rise. Otherwise
        // priceChange is parsed, so it must be numeric or parseFloat throws NumberFormatException.
        // For example, ratio '-1.20%' with change '-0.50' gives the fall drawable.
        if (priceUpdateCount > 0) {
            if (priceChangeRatio.startsWith("+") || Float.parseFloat(priceChange) > 0) {
                //rise
                priceBg.setBackgroundResource(flag  ?  R.drawable.bg_common_lightgreen : R.drawable.bg_common_lightred);
            } else {
                //fall
                priceBg.setBackgroundResource(flag  ?  R.drawable.bg_common_green : R.drawable.bg_common_red);
            }
            Animation anim = AnimationUtils.loadAnimation(_mActivity,R.anim.price_bg);
            priceBg.startAnimation(anim);
        }

        priceUpdateCount++;
    }

    /**
     * The cast requires a StockPresenter2; any other StockPriceView throws ClassCastException.
     */
    @Override
    public void setPresenter(final StockPriceView presenter) {
        this.presenter = (StockPresenter2) presenter;
    }

    /**
     * Keeps the model so that later quotes at position 0 can update it in place.
     */
    @Override
    public void showStockPrice(final StockPriceModel stockPrice) {
        this.stockPrice = stockPrice;
        updatePriceView(stockPrice);
    }

    /**
     * Packs the five values under the keys that onCreate reads. Any of them may be null, but the
     * id that requestChartData picks must parse as an int.
     */
    public static IndexChartFragment newInstance(final String chartType, final String securityId, final String industrySecurityId, final String name, final String symbol) {
        IndexChartFragment fragment = new IndexChartFragment();
        Bundle args = new Bundle();
        args.putString("args_chart_type", chartType);
        args.putString("args_securityid", securityId);
        args.putString("args_industrySecurityId",industrySecurityId);
        args.putString("args_stock_name",name);
        args.putString("args_symbol",symbol);
        fragment.setArguments(args);
        return fragment;
    }
}
