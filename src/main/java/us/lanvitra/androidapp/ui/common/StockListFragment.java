/*
 * Shows a scrollable list of stocks for one named list, loaded through a StockScreenPresenter and
 * updated with live prices. After the enter animation it starts a single-thread executor, binds
 * its listeners and asks for up to 1000 stocks. The presenter answers through showStockPicks,
 * which replaces the shared stocks list and, one second later, subscribes the visible symbols on
 * the shared WebSocketClient. Filter changes arrive as EventBus events and start a reload.
 * onDestroyView shuts down the executor, disposes the presenter and detaches from EventBus and the
 * socket.
 */
package us.lanvitra.androidapp.ui.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.bumptech.glide.Glide;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ScreenerMasterService;
import us.lanvitra.androidapp.c.StockPickPresenter;
import us.lanvitra.androidapp.c.StockPickView;
import us.lanvitra.androidapp.params.SettingsParams;
import us.lanvitra.androidapp.params.StringPairParams;
import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.presenter.StockScreenPresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.common.adapter.StockListAdapter;
import us.lanvitra.androidapp.ui.stock.FilterFragment;
import us.lanvitra.androidapp.ui.stock.OrderFragment;
import us.lanvitra.androidapp.util.MainHandler;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.websocket.UpdateRealTimeDataListener;
import us.lanvitra.androidapp.websocket.WebSocketClient;

/**
 * 根据条件显示列表股票
 */

public class StockListFragment extends BaseFragment implements StockPickPresenter {

    /**
     * The view fields below are filled by StockListFragment_ViewBinding and set to null on unbind,
     * which is why several methods check them for null first.
     */
    View fakeStatusBar;
    ImageView filter;
    ImageView order;
    ConstraintLayout toolbar;
    RecyclerView rv;
    SwipeRefreshLayout srf;
    ImageView back;
    TextView title;
    ImageView infomation;
    TextView listStockIndicator;

    /**
     * The adapter is built on the stocks list itself, so changing that list and calling
     * notifyDataSetChanged is how rows are redrawn.
     */
    StockListAdapter adapter;
    String listName;
    private String className;
    private String listTitle;
    private StockScreenPresenter presenter;
    private LinearLayoutManager layoutManager;
    /**
     * Row indexes in this list are what WebSocketClient.symbolPositionMap records, so a reload can
     * make stored indexes point at other symbols.
     */
    List<StockList.DataBean> stocks = new ArrayList<>();
    private UpdateRealTimeDataListener realTimeListener;
    private ExecutorService executor;
    private String infoText;
    private String lastFilterValue;

    private String sortField;
    private String sortOrder;
    /**
     * Taken from the last filter event. While it is true, showStockPicks keeps the sort details
     * but leaves the list unchanged.
     */
    private boolean queryEnabled;
    private FilterSettingModel.SettingsBean settings;

    /**
     * If this is still null when initData runs, the refresh spinner is turned on at start.
     */
    List<StockList.DataBean> loadedStocks;


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Handles filter settings sent over EventBus. An event whose timeRange differs from this
     * list's className is ignored, so each list screen reacts only to its own settings. With
     * showVolume set it reloads through loadStocks; otherwise it shows the spinner and calls
     * updateScreen. The sticky event is then removed so it is not delivered again.
     */
    @Subscribe
    public void ChangeFilterConfig(SettingsParams settingsParams) {
        if (settingsParams == null) {
            return;
        }
        if (!className.equals(settingsParams.timeRange)) {
            return;
        }
        String symbol = settingsParams.symbol;
        String name = settingsParams.name;
        String exchange = settingsParams.exchange;
        queryEnabled = settingsParams.showVolume;
        boolean showDetail = settingsParams.showDetail;
        boolean showChart = settingsParams.showChart;
        String json = buildQueryJson(symbol, name, exchange);
        if (queryEnabled) {
            // When showDetail is false, the literal "{}" is sent as the query instead of the built
            // JSON.
            presenter.loadStocks(className, listName, userKey, "1000", null, showDetail ? json : "{}");
        } else {
            String queryJson;
            // For the screener master list, the query keeps only the exchange and drops the symbol
            // and the name.
            if (settingsParams.timeRange.equals(ScreenerMasterService.class.getSimpleName())) {
                queryJson = buildQueryJson(null, null, exchange);
            } else {
                queryJson = json;
            }
            srf.setRefreshing(true);
            presenter.updateScreen(className, name, exchange, null, symbol, showDetail, showChart, listName, listName, userKey,
                    "1000", null, showDetail ? queryJson : null);
        }
        EventBus.getDefault().removeStickyEvent(settingsParams);
    }

    @Override
    protected void initData() {
        // The screener master list hides the filter and info buttons.
        if (className.equals(ScreenerMasterService.class.getSimpleName())) {
            filter.setVisibility(View.GONE);
            infomation.setVisibility(View.GONE);
        }
        title.setText(listTitle);
        srf.setColorSchemeResources(R.color.colorAccent);
        layoutManager = new LinearLayoutManager(_mActivity);
        rv.setLayoutManager(layoutManager);
        adapter = new StockListAdapter(stocks, _mActivity);
        rv.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.divider));
        rv.addItemDecoration(itemDecoration);

        if (loadedStocks == null) {
            srf.setRefreshing(true);
        }

        // On an empty list, findFirstVisibleItemPosition returns -1, so the indicator shows
        // position 0 of 0 items.
        updateIndicator();
    }

    public void back() {
        _mActivity.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            listTitle = arguments.getString("args_stock_list_name_lang");
            listName = arguments.getString("args_stock_list_name");
            className = arguments.getString("args_class_name");
        }
        // The constructed presenter is not stored here. The presenter field is set only through
        // setPresenter, so the constructor has to call that back before createDisposables runs on
        // the next line.
        new StockScreenPresenter(this);
        presenter.createDisposables();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The executor is null if the view is destroyed before onEnterAnimationEnd has run.
        if (executor != null) {
            executor.shutdown();
        }
        presenter.disposeAll();
        EventBus.getDefault().unregister(this);
        WebSocketClient.INSTANCE.unSubscribe();
        // The listener is removed by reference, which is why bindListeners keeps it in a field.
        WebSocketClient.INSTANCE.removeUpdateRealTimeDataListener(realTimeListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs a StockListUpdateTask on the background thread unless the executor is shut down.
     * showStockPicks and the live-price listener call this, so startBackgroundLoader must already
     * have run, as onEnterAnimationEnd ensures.
     */
    private void scheduleRefresh() {
        if (!executor.isShutdown()) {
            executor.execute(new StockListUpdateTask(this));
        }
    }

    final void updateIndicator() {
        if (isAdded()) {
            // The value is shifted to count from 1: a first visible index of 0 shows as 1, and an
            // empty list gives -1 + 1 = 0.
            int position = layoutManager.findFirstVisibleItemPosition() + 1;
            int stocksSize = layoutManager.getItemCount();
            String txt = String.format(getString(R.string.stock_list_indicator), position, stocksSize);
            if (listStockIndicator != null) listStockIndicator.setText(txt);
        }
    }

    private void startBackgroundLoader() {
        // A single thread runs the load and update tasks one at a time, in the order they were
        // submitted.
        executor = Executors.newSingleThreadExecutor();
        executor.execute(new StockListLoadTask(this));
    }

    private void bindListeners() {

        srf.setOnRefreshListener(new StockListRefreshListener(this));

        adapter.setOnItemClickListener(new StockItemClickListener(this));

        rv.addOnScrollListener(new StockListScrollListener(this));

        // For each pushed quote, it looks up the row index that sendSubscriptions stored. It
        // ignores the quote if the index is past the end of stocks or that row now holds another
        // symbol, for example after a reload. Otherwise it copies the last price and change
        // percent into the row, schedules a background update and redraws the list.
        realTimeListener = stock -> {
            if (WebSocketClient.INSTANCE.symbolPositionMap.containsKey(stock.getSymbol())) {
                int currentPos = WebSocketClient.INSTANCE.symbolPositionMap.get(stock.getSymbol());
                if (currentPos >= stocks.size() || !stock.getSymbol().equals(stocks.get(currentPos).getSymbol())) {
                    return;
                }
                stocks.get(currentPos).setPrice(stock.getLast());
                stocks.get(currentPos).setChangePct(stock.getChangePct());
                scheduleRefresh();
                adapter.notifyDataSetChanged();
            }
        };
    }

    /*bind RealTime Stock*/

    final void sendSubscriptions() {
        // Subscribes only when real-time mode is on and the fragment is visible. The map is
        // cleared first, so it holds only rows that are on screen now; for example, if rows 5 to
        // 12 are visible, 8 symbols are sent, each mapped to its index.
        if (AppPreferences.isRealTime() && isSupportVisible()) {
            if (WebSocketClient.INSTANCE.symbolPositionMap == null) {
                return;
            }
            WebSocketClient.INSTANCE.symbolPositionMap.clear();
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            ArrayList<String> symbols = new ArrayList<>();
            // When nothing is laid out, both positions are -1, so the loop runs once with i = -1
            // and skips it.
            for (int i = first; i <= last; i++) {
                // Skips visible positions outside the current list.
                if (i >= 0 && i < stocks.size()) {
                    symbols.add(stocks.get(i).getSymbol());
                    WebSocketClient.INSTANCE.symbolPositionMap.put(stocks.get(i).getSymbol(), i);
                }
            }
            WebSocketClient.INSTANCE.sendMessage(symbols);
        }
    }

    /**
     * At the top of the list the indicator is fully transparent; once scrolled, it shows at half
     * opacity.
     */
    final void setIndicatorVisibility(int firstVisibleItem) {
        if (listStockIndicator != null) {
            if (firstVisibleItem == 0) {
                listStockIndicator.setAlpha(0.0f);
            } else {
                listStockIndicator.setAlpha(0.5f);
            }
        }
    }

    /**
     * Glide requests pause while the list is dragging or settling (any state other than 0,
     * RecyclerView's idle state) and resume when it stops.
     */
    final void toggleImageRequests(int scrollState) {
        if (isAdded()) {
            if (scrollState != 0) {
                Glide.with(this).pauseRequests();
            } else {
                Glide.with(this).resumeRequests();
            }
        }
    }

    public static StockListFragment newInstance(String className, String listTitle, String listName) {
        StockListFragment fragment = new StockListFragment();
        Bundle args = new Bundle();
        args.putString("args_stock_list_name_lang", listTitle);
        args.putString("args_stock_list_name", listName);
        args.putString("args_class_name", className);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The order matters: the executor must exist before any result reaches scheduleRefresh,
        // and the listeners, including realTimeListener, before showStockPicks uses them.
        startBackgroundLoader();
        bindListeners();
        loadStockList("1000", null, null);
    }

    /**
     * The page size is passed as text; onEnterAnimationEnd asks for "1000" with no page and no
     * previous query.
     */
    final void loadStockList(String pageSize, String page, String lastQuery) {
        presenter.loadStocks(className, listName, userKey, pageSize, page, lastQuery);
    }

    @Override
    public void setPresenter(StockPickView presenter) {
        this.presenter = (StockScreenPresenter) presenter;
    }

    /**
     * Stores the sort field, sort order and info text, rebuilds settings around the sort list, and
     * posts the sort pair as a sticky event for screens opened later. If queryEnabled is set, it
     * returns before the list is touched. Otherwise it replaces stocks, stops the spinner, redraws
     * and schedules a background update.
     */
    @Override
    public void showStockPicks(List<StockList.DataBean> stockList, String sortField, String sortOrder, String infoText, List<List<String>> sortList) {

        this.sortField = sortField;
        this.sortOrder = sortOrder;
        this.infoText = infoText;
        settings = new FilterSettingModel.SettingsBean(null);
        settings.setSort(sortList);
        EventBus.getDefault().postSticky(new StringPairParams(sortField, this.sortOrder));
        if (queryEnabled) return;
        // toFilter later passes this value to FilterFragment.
        lastFilterValue = sortOrder;
        stocks.clear();
        stocks.addAll(stockList);
        if (srf != null) {
            srf.setRefreshing(false);
        }
        adapter.notifyDataSetChanged();
        scheduleRefresh();

        // After 500 * 2 = 1000 ms, the visible rows are subscribed and the listener is attached.
        // The getView check skips this if the view was destroyed during the wait.
        MainHandler.getInstance().postDelayed(() -> {
            if (getView() == null) {
                return;
            }
            sendSubscriptions();
            WebSocketClient.INSTANCE.setUpdateRealTimeDataListener(realTimeListener);
        }, 500 * 2);

    }

    @Override
    public void showFilter(FilterSettingModel.SettingsBean settings) {
        this.settings = settings;
        if (filter != null) {
            // The filter icon's selected state shows whether a query is enabled.
            filter.setSelected(settings.isEnableQuery());
        }
    }

    @Override
    public void showError(String error) {

    }

    public void toFilter() {
        start(FilterFragment.newInstance(className, listName, sortField, lastFilterValue, settings));
    }

    public void toInfomation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle(listTitle);
        // The message is the info text from the last showStockPicks call, so it is null before any
        // result arrives.
        builder.setMessage(infoText);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void toOrder() {
        start(OrderFragment.newInstance(className, listName, settings));
    }
}
