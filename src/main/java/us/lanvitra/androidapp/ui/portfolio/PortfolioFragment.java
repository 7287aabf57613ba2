/*
 * Shows the stocks of the currently chosen list screen with pull-to-refresh, a filter/sort banner
 * and live prices for the rows on screen. Loading runs from onLazyInitView through fetchListScreen
 * to showScreenList and reloadList, and ends in showStockList, which fills the stocks list shared
 * with StockListAdapter. EventBus events registered in onCreate trigger reloads, screen-list
 * refreshes and filter changes. Live prices flow through WebSocketClient.INSTANCE:
 * subscribeVisibleStocks maps visible symbols to row positions, and realTimeListener uses that map
 * to patch rows. The subscription runs while the fragment is visible and stops when it is hidden.
 */
package us.lanvitra.androidapp.ui.portfolio;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvitra.util.DimensionUtil;
import com.lanvitra.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ExtraTransaction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.c.ScreenPresenter;
import us.lanvitra.androidapp.c.ScreenView;
import us.lanvitra.androidapp.params.ClassParams;
import us.lanvitra.androidapp.params.ClassRefParams;
import us.lanvitra.androidapp.params.SettingsParams;
import us.lanvitra.androidapp.params.StringPairParams;
import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.presenter.ListScreenPresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.common.adapter.StockListAdapter;
import us.lanvitra.androidapp.ui.stock.SearchFragment;
import us.lanvitra.androidapp.ui.stock.SpinnerFragment;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.util.MainHandler;
import us.lanvitra.androidapp.websocket.UpdateRealTimeDataListener;
import us.lanvitra.androidapp.websocket.WebSocketClient;

public class PortfolioFragment extends BaseFragment implements ScreenPresenter {

    private final static String TAG = "PortfolioFragment";
    TextView title;
    ImageView spinner;
    ImageView portfolioEnableIc;
    TextView portfolioEnableContainer;
    TextView portfolioEnableCancel;
    View portfolioEnableEmpty;
    TextView portfolioEnableRightCancel;
    RecyclerView portfolioRv;
    SwipeRefreshLayout portfolioSrf;
    TextView listStockIndicator;
    FilterSettingModel.SettingsBean filterSettings;
    ConstraintLayout toolbar;
    private StockListAdapter stockAdapter;
    /**
     * Shared with StockListAdapter and refilled in place by showStockList; realTimeListener also
     * edits its items.
     */
    List<StockList.DataBean> stocks = new ArrayList<>();
    private ListScreenPresenter presenter;
    /**
     * Null until showScreenList; resolveListId and openSpinner both depend on it.
     */
    private List<ListScreenModel.DataBean> listScreens;

    /**
     * Set from each list response and posted as a sticky StringPairParams event together with
     * listToken.
     */
    String listKey;
    String listCursor;
    private String listToken;
    /**
     * Becomes true on the first list response, including one that filterPending keeps off screen.
     */
    private boolean loaded = false;
    private boolean queryEnabled;
    private boolean sortEnabled;
    /**
     * While true, list responses only update the cursor fields and are not shown. reloadList and
     * refresh clear it.
     */
    private boolean filterPending;
    private LinearLayoutManager layoutManager;
    private UpdateRealTimeDataListener realTimeListener;

    public static PortfolioFragment newInstance() {
        return new PortfolioFragment();
    }

    /**
     * Shows the 1-based index of the first visible row over the item count. Example: the first
     * visible index 0 in 25 rows formats with 1 and 25.
     */
    final void updateStockIndicator() {
        int first = layoutManager.findFirstVisibleItemPosition() + 1;
        int count = layoutManager.getItemCount();
        String indicator = String.format(getString(R.string.stock_list_indicator), first, count);
        listStockIndicator.setText(indicator);
    }

    /**
     * Returns the list id to load and sets the title to that screen's name. The stored id at index
     * 1 is -1 when none was saved, and then the first screen is used, which needs a non-empty
     * listScreens. With listScreens null, the stored id is returned unchanged and the title is
     * left alone.
     */
    final int resolveListId() {
        List ids = AppPreferences.getLastPolicyNamePosition();
        int listId = (Integer) ids.get(1);
        if (listScreens != null) {
            if (listId == -1) {
                listId = listScreens.get(0).getListId();
            }
            for (ListScreenModel.DataBean item : listScreens) {
                if (item.getListId() == listId) {
                    title.setText(item.getName());
                }
            }
        }
        return listId;
    }

    /**
     * Clearing filterPending first ensures the response to this request is shown.
     */
    final void reloadList() {
        filterPending = false;
        final int listId = resolveListId();
        presenter.createNote(listId, userKey, null, null, null);
    }

    /**
     * Subscribes live updates for the rows on screen, and only while real-time mode is on and the
     * fragment is visible. Example: visible rows 2 to 5 send 4 symbols and map each symbol to its
     * index. The old map is cleared first so updates for rows no longer visible find no entry.
     */
    final void subscribeVisibleStocks() {
        if (AppPreferences.isRealTime() && isSupportVisible()) {
            if (WebSocketClient.INSTANCE.symbolPositionMap == null) return;
            WebSocketClient.INSTANCE.symbolPositionMap.clear();
            int start = layoutManager.findFirstVisibleItemPosition();
            int end = layoutManager.findLastVisibleItemPosition();

            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = start; i <= end; i++) {
                // no visible row reports position -1
                if (i >= 0 && i < stocks.size()) {
                    arrayList.add(stocks.get(i).getSymbol());
                    WebSocketClient.INSTANCE.symbolPositionMap.put(stocks.get(i).getSymbol(), i);
                }
            }
            // Sent even when empty, so the subscription follows what is on screen.
            WebSocketClient.INSTANCE.sendMessage(arrayList);
        }
    }

    /**
     * Returns true, after a toast, until the first list response has arrived.
     */
    final boolean rejectIfNotLoaded() {
        if (!loaded) {
            ToastUtil.show(_mActivity.getResources().getString(R.string.stock_list_empty));
            return true;
        }
        return false;
    }

    /**
     * Hidden: the server subscription ends and the listener is removed, so no row updates arrive
     * while off screen.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        WebSocketClient.INSTANCE.unSubscribe();
        WebSocketClient.INSTANCE.removeUpdateRealTimeDataListener(realTimeListener);
    }

    /**
     * Visible again: the visible rows are subscribed and the listener re-registered.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        subscribeVisibleStocks();
        WebSocketClient.INSTANCE.setUpdateRealTimeDataListener(realTimeListener);

    }

    /**
     * Handles filter settings only when timeRange holds ListService's simple name. Sort, query and
     * choices come from symbol, name and exchange; showVolume, showDetail and showChart carry the
     * pending, query-enabled and sort-enabled flags.
     */
    @Subscribe
    public void ChangeFilterConfig(SettingsParams params) {
        if (params == null) return;
        if (ListService.class.getSimpleName().equals(params.timeRange)) {

            final String sort = params.symbol;
            final String q = params.name;
            final String choices = params.exchange;

            filterPending = params.showVolume;
            boolean enableQuery = params.showDetail;
            boolean enableSort = params.showChart;
            String queryBody = buildQueryJson(sort, q, choices);
            // A pending request sends the query body only when queries are enabled, otherwise
            // "{}". Its response only updates the cursor fields and the sticky event, not the
            // rows.
            if (filterPending) {
                presenter.createNote(resolveListId(), userKey, null, null, enableQuery ? queryBody : "{}");
            } else {
                portfolioSrf.setRefreshing(true);
                // Otherwise the list is rebuilt with the new settings, and the spinner stays on
                // until showStockList or showError.
                presenter.reCreateNote(resolveListId(), null, null, q, choices, null, sort, enableQuery, enableSort);
            }
            // If the event was posted sticky, it is dropped so it is not handed again to a later
            // sticky registration.
            EventBus.getDefault().removeStickyEvent(params);
        }
    }

    /**
     * The spinner is switched on right away because the first load starts from onLazyInitView. The
     * adapter is given the shared stocks list.
     */
    @Override protected void initData() {

        portfolioSrf.setColorSchemeResources(R.color.colorAccent);
        portfolioSrf.setRefreshing(true);
        layoutManager = new LinearLayoutManager(_mActivity);
        portfolioRv.setLayoutManager(layoutManager);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.divider));
        portfolioRv.addItemDecoration(dividerDecoration);

        stockAdapter = new StockListAdapter(stocks, _mActivity);
        portfolioRv.setAdapter(stockAdapter);
    }

    @Override protected void initListeners() {

        portfolioSrf.setOnRefreshListener(new PortfolioRefreshListener(this));

        stockAdapter.setOnItemClickListener(new PortfolioStockClickListener(this));

        portfolioRv.addOnScrollListener(new PortfolioScrollListener(this));
        //实时数据回调
        realTimeListener = stock -> {
            // A live update is applied only if its symbol is mapped and that row still holds the
            // same symbol. This covers a list that changed after subscribing. Example: a symbol
            // mapped to 3 is ignored when only 2 rows remain.
            if (WebSocketClient.INSTANCE.symbolPositionMap.containsKey(stock.getSymbol())) {
                int position = WebSocketClient.INSTANCE.symbolPositionMap.get(stock.getSymbol());
                if (position < stocks.size() && stock.getSymbol().equals(stocks.get(position).getSymbol())) {
                    stocks.get(position).setPrice(stock.getLast());
                    stocks.get(position).setChangePct(stock.getChangePct());
                    stockAdapter.notifyDataSetChanged();
                }
            }
        };

    }

    protected void stopRefreshing() {
        portfolioSrf.setRefreshing(false);

    }

    /**
     * Called by EditFragment when no stocks are left. It clears filterPending and reloads the
     * current list with the spinner on.
     */
    public void refresh() {
        filterPending = false;
        portfolioSrf.setRefreshing(true);
        presenter.createNote(resolveListId(), userKey, null, null, null);
    }

    @Subscribe
    public void changePolicyName(ClassParams params) {
        if (params.type.getSimpleName().equals(ListService.class.getSimpleName())) {
            portfolioSrf.setRefreshing(true);
            reloadList();
        }
    }

    @Subscribe
    public void changePolicySize(ClassRefParams params) {
        if (params.type.getSimpleName().equals(ListService.class.getSimpleName())) {
            portfolioSrf.setRefreshing(true);
            presenter.fetchListScreen(userKey);
        }
    }

    /**
     * Turns the query off and keeps the cached sort state; closeSort does the reverse.
     */
    public void closeQuery() {
        portfolioSrf.setRefreshing(true);
        presenter.reCreateNote(resolveListId(), null, null, null, null, null, null, false, sortEnabled);
    }

    public void closeSort() {
        portfolioSrf.setRefreshing(true);
        presenter.reCreateNote(resolveListId(), null, null, null, null, null, null, queryEnabled, false);
    }

    /**
     * Takes security ids joined by commas, as EditFragment builds them, and sends them with the
     * current list id.
     */
    public void removeStocks(String sids) {
        portfolioSrf.setRefreshing(true);
        presenter.queryListScreen(String.valueOf(resolveListId()), sids);
    }

    /**
     * On an empty-state callback the current list is requested again. filterPending is not cleared
     * here.
     */
    @Override
    public void showEmptyState() {
        presenter.createNote(resolveListId(), userKey, null, null, null);
    }

    /**
     * Registering in onCreate and unregistering in onDestroy ties event delivery to the fragment's
     * lifetime, not its view. The presenter is expected to assign itself through setPresenter
     * before createDisposables runs.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        EventBus.getDefault().register(this);

        new ListScreenPresenter(this);
        presenter.createDisposables();

    }

    @Override public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        presenter.disposeAll();
    }

    /**
     * Needs the screen list loaded. It opens SpinnerFragment through the parent, so this fragment
     * must be hosted inside MainFragment.
     */
    public void openSpinner() {
        if (listScreens == null) {
            ToastUtil.show(_mActivity.getResources().getString(R.string.policy_list_empty));
            return;
        }
        ExtraTransaction fragment = ((MainFragment) getParentFragment()).extraTransaction();
        fragment.setCustomAnimations(R.anim.slide_in_top, R.anim.stay_out, R.anim.stay_in, R.anim.slide_out_top);
        fragment.start(SpinnerFragment.newInstance(listScreens));
    }

    public void toPick() {
        View popupView = LayoutInflater.from(_mActivity).inflate(R.layout.popup_portfolio, null, false);

        //创建并显示popWindow
        PopupWindow mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so outside touches can dismiss the popup; color 0 keeps it
        // transparent.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.setTouchable(true);
        // Anchored below the toolbar and moved up 9dp.
        mPopWindow.showAsDropDown(toolbar, 0, -DimensionUtil.dpToPx(9.0F));
        RelativeLayout toEdit = popupView.findViewById(R.id.to_edit);
        RelativeLayout toFilter = popupView.findViewById(R.id.to_filter);
        RelativeLayout toOrder = popupView.findViewById(R.id.to_order);

        // Each menu row gets this fragment and the popup window.
        toEdit.setOnClickListener(new PortfolioEditMenuListener(this, mPopWindow));
        toFilter.setOnClickListener(new PortfolioFilterMenuListener(this, mPopWindow));
        toOrder.setOnClickListener(new PortfolioOrderMenuListener(this, mPopWindow));
    }

    public void toSearch() {
        MainFragment parent = (MainFragment) getParentFragment();
        parent.start(SearchFragment.newInstance());
    }

    /**
     * Stores the screens, then loads the list resolved from them.
     */
    @Override
    public void showScreenList(List<ListScreenModel.DataBean> screens) {
        this.listScreens = screens;
        reloadList();
    }

    /**
     * First load: fetch the screen list; showScreenList then carries on to the stock list.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.d(TAG, "onLazyInitView: ");
        presenter.fetchListScreen(userKey);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_portfolio;
    }

    @Override
    public void setPresenter(ScreenView view) {
        this.presenter = (ListScreenPresenter) view;
    }

    @Override
    public void showError(String error) {
        stopRefreshing();
        ToastUtil.show(error);
    }

    /**
     * The position indicator is hidden when scrolling stops and shown at half opacity while
     * scrolling.
     */
    final void updateIndicatorAlpha(int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            listStockIndicator.setAlpha(0);
        } else {
            listStockIndicator.setAlpha(0.5f);
        }
    }

    /**
     * Records the cursor fields and publishes them before the filterPending check, so even a
     * hidden response updates them.
     */
    @Override
    public void showStockList(List<StockList.DataBean> stocks, String nextCursor, String within) {
        loaded = true;
        listKey = nextCursor;
        listToken = within;
        EventBus.getDefault().postSticky(new StringPairParams(listKey, listToken));
        if (filterPending) {
            return;
        }
        // Rows are replaced in place, keeping the list instance the adapter was built with.
        listCursor = within;
        this.stocks.clear();
        this.stocks.addAll(stocks);
        portfolioSrf.setRefreshing(false);
        stockAdapter.notifyDataSetChanged();
        // After one second, and only if still visible, the rows on screen are subscribed. By then
        // the new rows have had time to lay out, so the visible range reflects them.
        MainHandler.getInstance().postDelayed(() -> {
            if (!isSupportVisible()) {
                return;
            }
            subscribeVisibleStocks();
            WebSocketClient.INSTANCE.setUpdateRealTimeDataListener(realTimeListener);
        }, 1000);

    }

    /**
     * Caches the query and sort flags for closeQuery and closeSort, and picks one of four banner
     * layouts.
     */
    @Override
    public void showFilter(FilterSettingModel.SettingsBean filterSettings) {
        this.filterSettings = filterSettings;
        queryEnabled = filterSettings.isEnableQuery();
        sortEnabled = filterSettings.isEnableSort();
        // Both on: the banner uses the format string with the sort label and shows both cancel
        // views.
        if (queryEnabled && sortEnabled) {
            portfolioEnableContainer.setText(
                    String.format(getString(R.string.enabled_filter_format), _mActivity.getResources().getString(R.string.sort)));
            portfolioEnableContainer.setVisibility(View.VISIBLE);
            portfolioEnableIc.setVisibility(View.VISIBLE);
            portfolioEnableEmpty.setVisibility(View.VISIBLE);
            portfolioEnableCancel.setVisibility(View.VISIBLE);
            portfolioEnableRightCancel.setVisibility(View.VISIBLE);
        } else if (queryEnabled) {
            portfolioEnableContainer.setText(getString(R.string.enabled_filter));
            portfolioEnableContainer.setVisibility(View.VISIBLE);
            portfolioEnableIc.setVisibility(View.VISIBLE);
            portfolioEnableEmpty.setVisibility(View.VISIBLE);
            portfolioEnableCancel.setVisibility(View.GONE);
            portfolioEnableRightCancel.setVisibility(View.VISIBLE);
        } else if (sortEnabled) {
            portfolioEnableContainer.setText(getString(R.string.enabled_order));
            portfolioEnableContainer.setVisibility(View.VISIBLE);
            portfolioEnableIc.setVisibility(View.VISIBLE);
            portfolioEnableEmpty.setVisibility(View.VISIBLE);
            portfolioEnableCancel.setVisibility(View.VISIBLE);
            portfolioEnableRightCancel.setVisibility(View.GONE);
        } else {
            portfolioEnableContainer.setVisibility(View.GONE);
            portfolioEnableIc.setVisibility(View.GONE);
            portfolioEnableCancel.setVisibility(View.GONE);
            portfolioEnableRightCancel.setVisibility(View.GONE);
            portfolioEnableEmpty.setVisibility(View.GONE);
        }
    }
}
