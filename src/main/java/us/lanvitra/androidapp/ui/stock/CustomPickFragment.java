/*
 * Shows a user's stock screens in one of two layouts: a first-use form for naming a screen when
 * the screen list is empty, or a refreshable stock list for the selected screen. The fragment asks
 * StockListPresenter for data, and results arrive through the callbacks showStockList,
 * showListItems and showFilter. EventBus events from other screens trigger reloads or filtered
 * queries. After each list load, the rows on screen are subscribed to WebSocketClient, whose
 * shared symbolPositionMap lets the real-time listener find and update the matching row. initData
 * and onLazyInitView read screenList, which onCreate fills.
 */
package us.lanvitra.androidapp.ui.stock;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvitra.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import me.yokeyword.fragmentation.ExtraTransaction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.c.StockListView;
import us.lanvitra.androidapp.params.ClassParams;
import us.lanvitra.androidapp.params.ClassRefParams;
import us.lanvitra.androidapp.params.SettingsParams;
import us.lanvitra.androidapp.params.StringPairParams;
import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.presenter.StockListPresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.stock.adapter.CustomPickAdapter;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.util.MainHandler;
import us.lanvitra.androidapp.websocket.UpdateRealTimeDataListener;
import us.lanvitra.androidapp.websocket.WebSocketClient;

public class CustomPickFragment extends BaseFragment implements us.lanvitra.androidapp.c.StockListPresenter {

    private static final String ARG_SCREEN_LIST = "args_screen_list";
    private CustomPickFirstView firstView;
    private CustomPickNormalView normalView;

    private StockListPresenter presenter;
    /**
     * Cleared and refilled in place rather than reassigned; the indexes into this list are what
     * symbolPositionMap stores.
     */
    List<StockList.DataBean> stocks = new ArrayList<>();
    private FilterSettingModel.SettingsBean filterSettings;
    private LinearLayoutManager layoutManager;
    private CustomPickAdapter adapter;
    private StockList.HeaderBean header;
    private List<ListScreenModel.DataBean> screenList;
    private String total;
    private String total1;
    /**
     * Set by the last matching filter event. While true, showStockList only posts the totals and
     * leaves the list as it is.
     */
    private boolean queryEnabled;
    private UpdateRealTimeDataListener realTimeListener;
    /**
     * Total1 of the last response that actually replaced the list; toFilter passes this value
     * rather than total1.
     */
    private String lastTotal1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_pick;
    }

    @Override
    protected void initData() {
        // ViewStub.inflate works only once, so exactly one of the two layouts is inflated here.
        // updateView inflates the other one later if the screen list switches between empty and
        // non-empty.
        if (screenList.size() == 0) {
            firstView = new CustomPickFirstView(stubCustomPickFirst.inflate());
            firstView.toolbalTitle.setText(R.string.custom_pick);
            firstView.rightTv.setText(R.string.create_screen);
        } else {
            normalView = new CustomPickNormalView(stubCustomPickNormal.inflate());
            normalView.updateChangeRatioText();
            normalView.customPickSrf.setColorSchemeResources(R.color.orange);
            // Starts in the refreshing state; showStockList clears it once a list arrives.
            normalView.customPickSrf.setRefreshing(true);
            layoutManager = new LinearLayoutManager(_mActivity);
            normalView.customPickRv.setLayoutManager(layoutManager);

            // stocks is still empty at this point and is filled later by showStockList.
            adapter = new CustomPickAdapter(_mActivity, stocks, header);
            DividerItemDecoration decoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(_mActivity.getResources().getDrawable(R.drawable.bg_divider));
            normalView.customPickRv.addItemDecoration(decoration);
            normalView.customPickRv.setAdapter(adapter);
            // Listeners are bound only after the adapter exists, because bindListeners registers
            // on it.
            bindListeners();
        }
    }

    /**
     * Both refresh helpers dereference normalView, so they work only after the list layout has
     * been inflated.
     */
    protected void hideRefreshing() {
        normalView.customPickSrf.setRefreshing(false);
    }

    protected void showRefreshing() {
        normalView.customPickSrf.setRefreshing(true);
    }


    @Subscribe
    public void changePolicyName(ClassParams params) {
        // Events are matched by the simple name of ScreenerService, so only events tagged for this
        // screener are handled. normalView is checked because the first-use layout has no list to
        // reload.
        if (normalView != null && params.type.getSimpleName().equals(ScreenerService.class.getSimpleName())) {
            normalView.customPickSrf.setRefreshing(true);
            loadStocks();
        }
    }

    @Subscribe
    public void changePolicySize(ClassRefParams params) {
        if (params.type.getSimpleName().equals(ScreenerService.class.getSimpleName())) {
            presenter.loadStockDetail(null);
        }
    }

    @Subscribe
    public void ChangeFilterConfig(SettingsParams event) {
        // The event reuses SettingsParams fields: timeRange carries the ScreenerService tag,
        // symbol the start date, name the end date, exchange the price value and showVolume the
        // query flag.
        if (event != null && ScreenerService.class.getSimpleName().equals(event.timeRange)) {
            String startDate = event.symbol;
            String endDate = event.name;
            String normalPrice = event.exchange;
            queryEnabled = event.showVolume;
            boolean hide_filter = event.showDetail;
            boolean hide_indicators = event.showChart;

            String message = buildQueryJson(startDate, endDate, normalPrice);
            int id = getSelectedScreenId();
            String screenIndex = String.valueOf(id);
            // With the query flag on, the selected screen reloads through the summary call with
            // only the query message. Otherwise the full load also gets the dates and the price as
            // separate arguments.
            if (queryEnabled) {
                presenter.loadStockSummary(screenIndex, userKey, null, null, message);
            } else {
                hideRefreshing();
                presenter.loadStockFull(screenIndex, null, null, endDate, normalPrice, null, startDate, message);

            }
            // Removing the sticky copy keeps this same filter from being delivered again to later
            // registrations.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }


    public static CustomPickFragment newInstance(List<ListScreenModel.DataBean> screenModel) {
        CustomPickFragment fragment = new CustomPickFragment();
        Bundle bundle = new Bundle();
        // The cast needs the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putParcelableArrayList(ARG_SCREEN_LIST, (ArrayList<? extends Parcelable>) screenModel);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public int getToolbarId() {
        return R.id.pick_toolbar;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate lets events reach the fragment before its view is built.
        EventBus.getDefault().register(this);
        Bundle data = getArguments();
        if (data != null) {
            screenList = data.getParcelableArrayList(ARG_SCREEN_LIST);
            // A null list becomes empty, so later size checks choose the first-use layout instead
            // of failing.
            screenList = screenList == null ? new ArrayList<>() : screenList;
        }
        // The presenter field is assigned only in setPresenter, so the new presenter has to hand
        // itself back through it before attach runs on the next line.
        new StockListPresenter(this);
        presenter.attach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown mirrors setup: the presenter is detached, events stop, and the real-time
        // subscription and row-update listener are dropped so that no quote reaches a destroyed
        // view.
        presenter.detach();
        EventBus.getDefault().unregister(this);
        WebSocketClient.INSTANCE.unSubscribe();
        WebSocketClient.INSTANCE.removeUpdateRealTimeDataListener(realTimeListener);
    }

    public static boolean isValidName(String string) {
        // Accepts one or more ASCII letters, digits or CJK ideographs from U+4E00 to U+9FA5.
        // Spaces, punctuation and the empty string fail.
        String regular = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$";
        Pattern.compile(regular);
        return Pattern.matches(regular, string);
    }

    /**
     * Returns the message to show for a bad name, or an empty string when the name passes. GBK
     * stores ASCII in one byte and these ideographs in two, so the 16-byte cap allows 16 letters
     * or 8 ideographs; 9 ideographs give 18 bytes and fail. If GBK is unsupported, the length
     * check is skipped and the name is accepted.
     */
    private String validateName(String name) {
        try {
            if (!isValidName(name)) {
                return getString(R.string.invalid_name);
            } else if (name.getBytes("GBK").length > 16) {
                return getString(R.string.dialog_edit_hint);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Only the list layout has anything to load; with no screens, the first-use form waits for
        // input.
        if (screenList.size() != 0) {
            this.loadStocks();
        }
    }

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void setPresenter(StockListView presenter) {
        // Casts to the concrete presenter class, so any other StockListView implementation fails
        // here.
        this.presenter = (StockListPresenter) presenter;
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showError(String message) {

    }


    @Override
    public void showListItems(List<ListScreenModel.DataBean> listScreenModels) {
        // screenList is updated in place rather than reassigned, and then updateView switches the
        // layout to match the new size.
        this.screenList.clear();
        this.screenList.addAll(listScreenModels);
        updateView();
    }


    @Override
    public void showStockList(StockList stockList) {
        // Totals are posted as a sticky event before the query check, so subscribers get them even
        // when the list itself stays unchanged.
        total = stockList.getTotal();
        total1 = stockList.getTotal1();
        EventBus.getDefault().postSticky(new StringPairParams(total, total1));
        if (queryEnabled) {
            return;
        }
        lastTotal1 = stockList.getTotal1();
        // The old symbol-to-row positions belong to the previous list, so they are dropped before
        // the rows change.
        if (WebSocketClient.INSTANCE.symbolPositionMap != null) {
            WebSocketClient.INSTANCE.symbolPositionMap.clear();
        }
        stocks.clear();
        stocks.addAll(stockList.getData());
        header = stockList.getHeader();
        hideRefreshing();
        adapter.notifyDataSetChanged();
        // The delay lets layout run before the visible positions are read. A null getView means
        // the view was destroyed during the wait, so nothing is subscribed.
        MainHandler.getInstance().postDelayed(() -> {
            if (getView() == null) {
                return;
            }
            subscribeVisibleSymbols();
            WebSocketClient.INSTANCE.setUpdateRealTimeDataListener(realTimeListener);
        }, 1000);
    }

    @Override
    public void showFilter(FilterSettingModel.SettingsBean settings) {
        this.filterSettings = settings;
        if (normalView.filter != null) {
            // The filter icon appears selected when the received settings have query enabled.
            normalView.filter.setSelected(settings.isEnableQuery());
        }
    }

    private void bindListeners() {
        normalView.customPickSrf.setOnRefreshListener(new CustomPickRefreshListener(this));

        adapter.setOnItemClickListener(new CustomPickItemClickHandler(this));

        // After the adapter's change-name click, the ratio header text is read again from
        // preferences.
        adapter.addOnChangeNameClickListener(() -> {
            normalView.updateChangeRatioText();
        });

        normalView.customPickRv.addOnScrollListener(new CustomPickScrollListener(this));

        // Quotes arrive one symbol at a time. Only symbols that subscribeVisibleSymbols mapped to
        // a row are applied, and the stored position picks the row whose price and change percent
        // are updated.
        realTimeListener = stock -> {
            if (WebSocketClient.INSTANCE.symbolPositionMap.containsKey(stock.getSymbol())) {
                int position = WebSocketClient.INSTANCE.symbolPositionMap.get(stock.getSymbol());
                stocks.get(position).setPrice(stock.getLast());
                stocks.get(position).setChangePct(stock.getChangePct());
                adapter.notifyDataSetChanged();
            }
        };

    }

    final void loadStocks() {
        int id = getSelectedScreenId();
        String screenId = String.valueOf(id);

        // Reloads the selected screen with the optional arguments and the query message left null.
        presenter.loadStockSummary(screenId, userKey, null, null, null);
    }

    private int getSelectedScreenId() {
        // Element 1 of the saved pair holds the last chosen screen id, with -1 meaning none; in
        // that case the first screen's id is used, so screenList must not be empty. Example: a
        // saved -1 and a first screen with id 7 return 7. As a side effect, the matching screen's
        // name is written to the title, which needs normalView.
        int id = AppPreferences.getLastPolicyScreenNamePosition().get(1);
        id = id == -1 ? screenList.get(0).getId() : id;
        for (ListScreenModel.DataBean dateBean : screenList) {
            if (dateBean.getId() == id) {
                normalView.title.setText(dateBean.getName());
            }
        }
        return id;
    }

    // Subscribes the rows currently on screen for real-time quotes.
    final void subscribeVisibleSymbols() {
        // Nothing is sent unless real-time quotes are turned on and the fragment is visible.
        if (AppPreferences.isRealTime()) {
            if (!isSupportVisible()) {
                return;
            }
            Map<String, Integer> symbolPositionMap = WebSocketClient.INSTANCE.symbolPositionMap;
            if (symbolPositionMap == null) {
                return;
            }
            // Clearing first keeps the map limited to the rows visible now. Example: rows 3 to 7
            // visible give five symbols mapped to positions 3 through 7 and one sendMessage
            // carrying those five.
            symbolPositionMap.clear();
            int startIndex = layoutManager.findFirstVisibleItemPosition();
            int endIndex = layoutManager.findLastVisibleItemPosition();
            ArrayList<String> visibleSymbolList = new ArrayList<>();
            for (int i = startIndex; i <= endIndex; i++) {
                // Skips visible positions outside stocks, such as -1 for an empty list.
                if (i >= 0 && i < stocks.size()) {
                    visibleSymbolList.add(stocks.get(i).getSymbol());
                    WebSocketClient.INSTANCE.symbolPositionMap.put(stocks.get(i).getSymbol(), i);
                }
            }
            WebSocketClient.INSTANCE.sendMessage(visibleSymbolList);
        }
    }


    // Switches between the first-use view and the stock list view.
    private void updateView() {
        // With no screens, the first-use form is shown. It is inflated only the first time,
        // because a stub can inflate once, and later calls just toggle container visibility.
        if (screenList.size() == 0) {
            if (firstView == null) {
                firstView = new CustomPickFirstView(stubCustomPickFirst.inflate());
                normalView.customPickNormalContainer.setVisibility(View.GONE);
            } else {
                if (normalView != null)
                    normalView.customPickNormalContainer.setVisibility(View.GONE);
                firstView.customPickFirstContainer.setVisibility(View.VISIBLE);
            }
            firstView.toolbalTitle.setText(R.string.custom_pick);
            firstView.rightTv.setText(R.string.create_screen);
        } else {
            // The list layout is built once with the same setup as initData, and the first-use
            // container is hidden. Later calls only swap visibility.
            if (normalView == null) {
                normalView = new CustomPickNormalView(stubCustomPickNormal.inflate());
                normalView.updateChangeRatioText();
                normalView.customPickSrf.setColorSchemeResources(R.color.orange);
                showRefreshing();
                layoutManager = new LinearLayoutManager(_mActivity);
                normalView.customPickRv.setLayoutManager(layoutManager);

                adapter = new CustomPickAdapter(_mActivity, stocks, header);
                DividerItemDecoration decoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
                decoration.setDrawable(_mActivity.getResources().getDrawable(R.drawable.bg_divider));
                normalView.customPickRv.addItemDecoration(decoration);
                normalView.customPickRv.setAdapter(adapter);
                bindListeners();
                if (firstView.customPickFirstContainer != null)
                    firstView.customPickFirstContainer.setVisibility(View.GONE);
            } else {
                if (firstView != null)
                    if (firstView.customPickFirstContainer != null)
                        firstView.customPickFirstContainer.setVisibility(View.GONE);
                normalView.customPickNormalContainer.setVisibility(View.VISIBLE);
            }
            // Any non-empty list triggers a reload of the selected screen, even when the layout
            // was already showing.
            loadStocks();
        }
    }

    /**
     * Holds the list layout's views, bound by ButterKnife; its public methods are the click
     * targets wired in the matching ViewBinding.
     */
    class CustomPickNormalView {

        SwipeRefreshLayout customPickSrf;
        RecyclerView customPickRv;
        TextView title;
        ConstraintLayout customPickNormalContainer;
        TextView priceChangeRatio;
        ImageView filter;

        public CustomPickNormalView(View view) {
            ButterKnife.bind(this, view);
        }

        public void back() {
            hideKeyboard();
            _mActivity.onBackPressed();
        }

        public void openSpinner() {
            ExtraTransaction ft = extraTransaction();
            ft.setCustomAnimations(R.anim.slide_in_top, R.anim.stay_out, R.anim.stay_in, R.anim.slide_out_top);
            ft.start(SpinnerFragment.newInstance(screenList));
        }


        /**
         * Passes the screener tag, the latest total, lastTotal1 and the current filter settings,
         * which stay null until showFilter has run.
         */
        public void toFilter() {
            start(FilterFragment.newInstance(ScreenerService.class.getSimpleName(), "",
                    total, lastTotal1, filterSettings));
        }

        public void toOrder() {
            start(OrderFragment.newInstance(ScreenerService.class.getSimpleName(), "",
                    filterSettings));
        }

        /**
         * Show type 1 selects the rising label; any other value selects the falling one.
         */
        private void updateChangeRatioText() {
            priceChangeRatio.setText(AppPreferences.getPerformerShowType() == 1 ?
                    getString(R.string.performer_up) :
                    getString(R.string.performer_down));
        }
    }

    /**
     * Holds the first-use form's views; toBack and createScreenComplete are its click targets.
     */
    class CustomPickFirstView {
        ConstraintLayout customPickFirstContainer;
        TextView toolbalTitle;
        TextView rightTv;
        TextView policyName;

        public CustomPickFirstView(View view) {
            ButterKnife.bind(this, view);
        }

        public void toBack() {
            hideKeyboard();
            _mActivity.onBackPressed();
        }

        public void createScreenComplete() {
            // The name is trimmed before validation. An error message is shown as a toast and
            // stops the request; otherwise the trimmed name goes to the presenter's
            // loadStockChart.
            String text = policyName.getText().toString().trim();
            if (!TextUtils.isEmpty(validateName(text))) {
                ToastUtil.show(validateName(text));
                return;
            }
            presenter.loadStockChart(text, null, null, null, null, null, null);
        }
    }

    /**
     * Filled by CustomPickFragment_ViewBinding; each stub can be inflated only once.
     */
    ViewStub stubCustomPickFirst;
    ViewStub stubCustomPickNormal;
}
