/*
 * Shows one stock's assessment page: a price header, five rating badges, a list of assessment
 * items, and a chart with daily, weekly, monthly and minute period buttons. onCreate reads the
 * security id, name and symbol and creates the presenter. The price is requested in initData, and
 * the chart and assessment data in onLazyInitView; the answers come back through showStockPrice,
 * showWarning, showEmpty and showWisdom. The chosen period is kept in ChartSettings and passed
 * through IndexParams and StockPriceParams bus events. While visible, the page holds the socket's
 * real-time listener and updates the header and cached price on each tick for its symbol.
 */
package us.lanvitra.androidapp.ui.common;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvitra.chartview.fragment.ChartViewFragment;
import com.lanvitra.chartview.helper.ChartSettings;
import com.lanvitra.chartview.util.ChartPeriodUtil;
import com.lanvitra.util.DimensionUtil;
import com.lanvitra.util.ObjectCache;
import com.lanvitra.util.ToastUtil;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.StockWisdomPresenter;
import us.lanvitra.androidapp.c.StockWisdomView;
import us.lanvitra.androidapp.params.IndexParams;
import us.lanvitra.androidapp.params.StockPriceParams;
import us.lanvitra.androidapp.model.StockPriceModel;
import us.lanvitra.androidapp.model.StockWisdomModel;
import us.lanvitra.androidapp.presenter.StockDetailPresenter2;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.FullChartActivity;
import us.lanvitra.androidapp.ui.common.adapter.AssessAdapter;
import us.lanvitra.androidapp.ui.common.holder.HeadViewHolder;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.view.NoScrollLinearLayoutManager;
import us.lanvitra.androidapp.websocket.UpdateRealTimeDataListener;
import us.lanvitra.androidapp.websocket.WebSocketClient;

public class ItemAssessFragment extends BaseFragment implements StockWisdomPresenter {
    private static final String TAG = "ItemAssessFragment";

    /**
     * These view fields are package-private because ItemAssessFragment_ViewBinding fills them from
     * the layout and its unbind sets them back to null.
     */
    RecyclerView assessRv;

    FrameLayout fl;
    TextView score;
    TextView peScore;
    TextView intensionScore;
    TextView inOutScore;
    TextView industryScore;

    TextView rbDaily;
    TextView rbWeek;
    TextView rbMonth;
    TextView rbMinute;
    ConstraintLayout freqContainer;
    /**
     * Made visible by showLoading before each chart request that changePeriodicity starts.
     */
    ProgressBar assessPb;
    ImageView assessFullScreenBtn;
    TextView chartNotAvailable;

    /**
     * Index of the selected period button among freqContainer's children: 0 daily, 1 weekly, 2
     * monthly, 3 minute. resetBtn and markMinuteSelected pass it to getChildAt to clear the old
     * selection, so they assume the container's first four children are in that order.
     */
    int freqIndex;

    /**
     * The daily, weekly and monthly buttons clear the old selection, mark themselves, and reload
     * the chart with periodicity 0, 1 or 2. The minute button only opens the popup and changes no
     * selection here.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.assess_rb_daily:
                // Tapping the button that is already selected returns early, so it sends no repeat
                // chart request.
                if (freqIndex == 0) return;
                // resetBtn must run before freqIndex is overwritten, because it clears the child
                // at the old index.
                resetBtn();
                rbDaily.setSelected(true);
                freqIndex = 0;
                changePeriodicity(0);
                break;
            case R.id.assess_rb_week:
                if (freqIndex == 1) return;
                resetBtn();
                rbWeek.setSelected(true);
                freqIndex = 1;
                changePeriodicity(1);
                break;
            case R.id.assess_rb_month:
                if (freqIndex == 2) return;
                resetBtn();
                rbMonth.setSelected(true);
                freqIndex = 2;
                changePeriodicity(2);
                break;
            case R.id.assess_rb_minute:
                showMinutePopup();
                break;
        }
    }

    private int securityId;
    private String stockName;
    private String stockSymbol;
    private String chartData;

    private StockDetailPresenter2 presenter;
    private HeadViewHolder headViewHolder;
    /**
     * The adapter is given this same list instance, so showWisdom refills it in place rather than
     * replacing it.
     */
    private ArrayList<StockWisdomModel.StockWisdomModelBaseBean> wisdomList = new ArrayList<>();
    private AssessAdapter assessAdapter;
    /**
     * Stays null until the first showEmpty creates and commits it; later chart answers only
     * refresh it.
     */
    ChartViewFragment chartFragment;

    private StockPriceModel stockPriceModel;
    private String stockCode;
    /**
     * Starts from the shared ChartSettings value, which changePeriodicity writes back, so a new
     * instance opens on the last period set. Codes 0 to 2 map to the daily, weekly and monthly
     * buttons, and 4 to 9 to labelled minute periods (see updateFrequencyButtons).
     */
    private int periodicity = ChartSettings.getInstance().getPeriodicity();
    private String selectedPeriod = "Daily";
    private Drawable minuteArrowDrawable;
    /**
     * Created in initListeners and handed to the socket client on each onSupportVisible; the same
     * instance is passed to removeUpdateRealTimeDataListener when the page is hidden.
     */
    private UpdateRealTimeDataListener realTimeListener;

    /**
     * Holds the six entries of the minute popup, bound by ButterKnife from the inflated popup
     * view; showMinutePopup makes a new holder each time the popup opens.
     */
    static class PopWindowViewHolder {
        TextView minute1;
        TextView minute5;
        TextView minute10;
        TextView minute15;
        TextView minute30;
        TextView minute60;

        private PopWindowViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, securityId stays 0 and the name and symbol stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            securityId = bundle.getInt("args_securityid");
            stockName = bundle.getString("args_stock_name");
            stockSymbol = bundle.getString("args_symbol");
        }
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        // the presenter hands itself back through setPresenter
        new StockDetailPresenter2(this);
        // Disposables created here are released by disposeAll in onDestroy.
        presenter.createDisposables();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases in the reverse order of onCreate: first the presenter's disposables, then the
        // bus registration.
        presenter.disposeAll();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_assess;
    }

    /**
     * The header must be built before the price request, because showStockPrice binds the answer
     * into headViewHolder.
     */
    @Override
    protected void initData() {
        super.initData();

        initHeadView();

        presenter.fetchStockPrice(securityId, userKey);
    }

    /**
     * Sets up the assessment list and marks the period button that matches the saved periodicity.
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
        assessRv.setLayoutManager(new NoScrollLinearLayoutManager(_mActivity));
        assessAdapter = new AssessAdapter(wisdomList, _mActivity);
        assessRv.setAdapter(assessAdapter);

        updateFrequencyButtons();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Applies a tick only for this fragment's stockSymbol, which subscribeSymbol maps to
        // position 0; the map may still hold the page seen before. Relies on stockPriceModel
        // having been set from the cache or by showStockPrice.
        realTimeListener = stock -> {
            // All four conditions must hold before the tick touches the model; the map lookup
            // returns an Integer that is unboxed for the comparison with 0.
            if (stockPriceModel != null && stockSymbol.equals(stock.getSymbol()) && WebSocketClient.INSTANCE.symbolPositionMap.containsKey(stock.getSymbol()) &&
                    WebSocketClient.INSTANCE.symbolPositionMap.get(stock.getSymbol()) == 0) {
                stockPriceModel.setHigh(stock.getHigh());
                stockPriceModel.setLow(stock.getLow());
                stockPriceModel.setPrice(stock.getLast());
                // The model keeps change as a String, so the tick's value is converted by
                // concatenation.
                stockPriceModel.setChange("" + stock.getChange());
                stockPriceModel.setChangeRatio(stock.getChangePct());
                stockPriceModel.setOpen(stock.getOpen());
                stockPriceModel.setMarketCapital(stock.getMarketCapital());
                stockPriceModel.setVolume(stock.getVolume());

                // Stored under the same per-security key that initHeadView reads, so a page opened
                // later starts from the latest tick.
                ObjectCache.getInstance().put("cache_stock_price_model" + securityId, stockPriceModel);
                headViewHolder.bindData(stockPriceModel);
            }
        };
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the page is shown, it takes the socket's listener slot again.
        WebSocketClient.INSTANCE.setUpdateRealTimeDataListener(realTimeListener);
        // Shown again after another page or screen took the feed: its stock subscribes anew once
        // the price is there (before that, showStockPrice subscribes).
        if (stockPriceModel != null) {
            subscribeSymbol();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        WebSocketClient.INSTANCE.removeUpdateRealTimeDataListener(realTimeListener);
    }

    /**
     * Called by changePeriodicity before each chart reload.
     */
    protected void showLoading() {
        assessPb.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The chart and the assessment list are fetched at lazy init, after the views are bound.
        // The price was already requested in initData.
        requestChartData();
        presenter.fetchStockWisdom(securityId, userKey);
    }

    private void initHeadView() {
        // The header is inflated with no parent and then added to fl by hand below.
        View headView = LayoutInflater.from(_mActivity).inflate(R.layout.item_stock_data, null, false);
        headViewHolder = new HeadViewHolder(headView, _mActivity, this, securityId, stockName, stockSymbol);

        fl.addView(headView);

        // Seeding stockPriceModel from the cache lets realTimeListener and onSupportVisible act
        // before fetchStockPrice answers.
        stockPriceModel = ObjectCache.getInstance().get("cache_stock_price_model" + securityId, StockPriceModel.CREATOR);
        headViewHolder.bindData(stockPriceModel);
    }

    private void showMinutePopup() {
        // Each tap builds a new 56 by 220 dp popup and a new holder; nothing is reused between
        // taps.
        PopupWindow freqPopupWindow = new PopupWindow(DimensionUtil.dpToPx(56.0F), DimensionUtil.dpToPx(220.0F));
        View and = LayoutInflater.from(_mActivity).inflate(R.layout.layout_chart_freq_menu_popup, null, false);
        PopWindowViewHolder popHolder = new PopWindowViewHolder(and);
        freqPopupWindow.setContentView(and);
        freqPopupWindow.setFocusable(false);
        freqPopupWindow.setOutsideTouchable(true);
        // The negative x offset shifts the popup 8 dp left of the minute button's left edge.
        freqPopupWindow.showAsDropDown(rbMinute, -DimensionUtil.dpToPx(8.0F), 0);

        // Each entry's listener gets this fragment and the popup, so the chosen entry can update
        // the buttons and dismiss this popup.
        popHolder.minute1.setOnClickListener(new AssessPeriod4Listener(this, freqPopupWindow));
        popHolder.minute5.setOnClickListener(new AssessPeriod5Listener(this, freqPopupWindow));
        popHolder.minute10.setOnClickListener(new AssessPeriod6Listener(this, freqPopupWindow));
        popHolder.minute15.setOnClickListener(new AssessPeriod7Listener(this, freqPopupWindow));
        popHolder.minute30.setOnClickListener(new AssessPeriod8Listener(this, freqPopupWindow));
        popHolder.minute60.setOnClickListener(new AssessPeriod9Listener(this, freqPopupWindow));
    }

    /**
     * Every chart reload goes through here. It turns the numeric periodicity into the period
     * string that fetchStockDetail takes, and adds the label and today string from ChartSettings.
     */
    private void requestChartData() {
        presenter.fetchStockDetail(securityId, ChartPeriodUtil.toPeriodString(periodicity) ,ChartSettings.getInstance().getPeriodLabel(), ChartSettings.getInstance().getTodayString());
    }

    /**
     * Derives freqIndex from periodicity, selects the matching button, and for minute codes puts
     * the matching label on the minute button. It only selects and never clears, so callers must
     * clear the old selection first.
     */
    private void updateFrequencyButtons() {
        // all minute periodicities share the fourth button
        freqIndex = periodicity > 3 ? 3 : periodicity;
        // Example: periodicity 6 gives freqIndex 3 above, and here it selects the minute button
        // with the 5-day 5-minute label. A value of 3, or any value outside 0 to 9, still sets
        // freqIndex but selects no button.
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
            case 4:
                rbMinute.setSelected(true);
                rbMinute.setText(R.string.last_5days_1_minute);
                break;
            case 5:
                rbMinute.setSelected(true);
                rbMinute.setText(R.string.last_10days_1_minute);
                break;
            case 6:
                rbMinute.setSelected(true);
                rbMinute.setText(R.string.last_5days_5_minute);
                break;
            case 7:
                rbMinute.setSelected(true);
                rbMinute.setText(R.string.last_10days_5_minute);
                break;
            case 8:
                rbMinute.setSelected(true);
                rbMinute.setText(R.string.last_10days_30_minute);
                break;
            case 9:
                rbMinute.setSelected(true);
                rbMinute.setText(R.string.last_20days_60_minute);
                break;
            default: break;
        }
        // The arrow drawable is fetched on each call and kept in the field, so resetBtn can put it
        // back on the minute button later.
        minuteArrowDrawable = _mActivity.getResources().getDrawable(R.drawable.ic_arrow_icon);
        refreshMinuteDrawable();
    }

    /**
     * Saves p to ChartSettings before storing it locally and requesting data, so the next new
     * instance starts on this period.
     */
    final void changePeriodicity(int p) {
        showLoading();
        ChartSettings.getInstance().setPeriodicity(p);
        periodicity = p;
        requestChartData();
    }

    @Override
    public void setPresenter(StockWisdomView presenter) {
        // presenter is set only here, so every later presenter call depends on this having run in
        // onCreate; the cast fails for any other StockWisdomView type.
        this.presenter = (StockDetailPresenter2) presenter;
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showEmpty(String s) {
        // The chart data is kept before the isAdded check, so fullChart can still post it even if
        // the fragment is detached now.
        this.chartData = s;
        if (!isAdded()) return;

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // On the first call, a ChartViewFragment built from stockCode and the data goes into the
        // chart slot and gets its finish listener. Later calls only refresh that chart with
        // stockCode.
        if (chartFragment == null) {
            chartFragment = ChartViewFragment.newInstance(stockCode, chartData);
            transaction.replace(R.id.assess_chart_content, chartFragment);
            // commitAllowingStateLoss goes through even after the state is saved, where commit
            // would throw; the transaction may then be lost if the state is restored.
            transaction.commitAllowingStateLoss();

            setupChartListener();
        } else {
            chartFragment.refreshChart(stockCode);
        }

        // While the page is hidden, the result is posted on the bus with the current periodicity.
        if (!isSupportVisible()) {
            EventBus.getDefault().post(new StockPriceParams(stockCode, chartData, stockPriceModel, periodicity));
        }
    }

    /**
     * Bus handler for a period chosen elsewhere. All four buttons are cleared because this path
     * does not rely on freqIndex. updateFrequencyButtons then marks the new button, and
     * changePeriodicity saves the period and reloads.
     */
    @Subscribe
    public void changeLoadChartPeriodicity(IndexParams indexParams) {
        if (indexParams != null) {
            periodicity = indexParams.index;

            rbDaily.setSelected(false);
            rbWeek.setSelected(false);
            rbMonth.setSelected(false);
            rbMinute.setSelected(false);

            updateFrequencyButtons();
            // The reload runs even when the index equals the current period, so a repeated event
            // still refetches the chart.
            changePeriodicity(periodicity);
        }
    }

    /**
     * Periodicities above 2 are shifted down one before posting, e.g. 6 becomes 5.
     */
    public void fullChart() {
        int freq = periodicity > 2 ? (periodicity - 1) : periodicity;
        // A sticky post is kept by the bus and delivered to subscribers that register after it,
        // unlike the plain post in showEmpty.
        EventBus.getDefault().postSticky(new StockPriceParams(stockCode, chartData, stockPriceModel, freq));

        Intent intent = new Intent(_mActivity, FullChartActivity.class);
        intent.putExtra("name", stockName);
        intent.putExtra("chartType", "stock");
        _mActivity.startActivity(intent);
    }

    @Override
    public void showWarning(String price) {
        // The argument is kept as stockCode. showEmpty passes it to the chart, and both
        // StockPriceParams posts carry it.
        this.stockCode = price;
    }

    @Override
    public void showStockPrice(StockPriceModel priceModel) {
        // Cached under the per-security key that initHeadView reads, then bound into the header.
        // After that, subscribeSymbol asks for live ticks if its own checks pass.
        this.stockPriceModel = priceModel;
        ObjectCache.getInstance().put("cache_stock_price_model" + securityId, stockPriceModel);
        headViewHolder.bindData(priceModel);

        subscribeSymbol();
    }

    @Override
    public void showWisdom(ArrayList<StockWisdomModel.StockWisdomModelBaseBean> listBean, StockWisdomModel stockWisdomModel) {
        // Each badge shows the first relative value of its rating; null ratings from the model are
        // not guarded here.
        String ratingS = stockWisdomModel.getDgRating().getRelativeValue1();
        String epsRating = stockWisdomModel.getEpsRating().getRelativeValue1();
        String rsRating = stockWisdomModel.getRsRating().getRelativeValue1();
        String accDis = stockWisdomModel.getAccDis().getRelativeValue1();
        String groupRank = stockWisdomModel.getGroupRank().getRelativeValue1();

        setScores(ratingS, epsRating, rsRating, accDis, groupRank);

        wisdomList.clear();
        wisdomList.addAll(listBean);

        // The null check covers an answer that arrives before initPresenter has built the adapter.
        if (assessAdapter != null) {
            assessAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An "N/A" value gets a smaller text size: DimensionUtil.sp(4) for the main score and sp(3)
     * for the other four. Any other value leaves the size as it is.
     */
    private void setScores(String ratingS, String epsRating, String rsRating, String accDis, String groupRank) {
        if ("N/A".equals(ratingS)) {
            score.setTextSize(DimensionUtil.sp(4.0F));
        }
        if ("N/A".equals(epsRating)) {
            peScore.setTextSize(DimensionUtil.sp(3.0F));
        }
        if ("N/A".equals(rsRating)) {
            intensionScore.setTextSize(DimensionUtil.sp(3.0F));
        }
        if ("N/A".equals(accDis)) {
            inOutScore.setTextSize(DimensionUtil.sp(3.0F));
        }
        if ("N/A".equals(groupRank)) {
            industryScore.setTextSize(DimensionUtil.sp(3.0F));
        }

        score.setText(ratingS);
        peScore.setText(epsRating);
        intensionScore.setText(rsRating);
        inOutScore.setText(accDis);
        industryScore.setText(groupRank);

        // The background colour follows scoreBackground, so an "N/A" score gets the same
        // background as an ordinary value.
        score.setBackgroundDrawable(_mActivity.getResources().getDrawable(scoreBackground(ratingS)));
        peScore.setBackgroundDrawable(_mActivity.getResources().getDrawable(scoreBackground(epsRating)));
        intensionScore.setBackgroundDrawable(_mActivity.getResources().getDrawable(scoreBackground(rsRating)));
        inOutScore.setBackgroundDrawable(_mActivity.getResources().getDrawable(scoreBackground(accDis)));
        industryScore.setBackgroundDrawable(_mActivity.getResources().getDrawable(scoreBackground(groupRank)));
    }

    /**
     * "C" gives the orange background and "D" the red. Any other value, including null or "N/A",
     * gets green, because equals on the literal is simply false.
     */
    private int scoreBackground(String value) {
        if ("C".equals(value))
            return R.drawable.orrange_round_score_bg;
        if ("D".equals(value))
            return R.drawable.red_round_score_bg;
        return R.drawable.green_round_score_bg;
    }

    /**
     * Clears the button at the current freqIndex and restores the minute button's default label.
     * If the minute button was the one selected, the arrow icon goes back on it.
     */
    private void resetBtn() {
        freqContainer.getChildAt(freqIndex).setSelected(false);
        rbMinute.setText(_mActivity.getResources().getString(R.string.last_20days_1_minute));
        if (freqIndex >= 3) {
            refreshMinuteDrawable();
        }
    }

    // used by the minute popup listeners
    void markMinuteSelected(PopupWindow popupWindow) {
        // Clears the old selection and marks the minute button, swapping its icon for an 8 by 5 dp
        // frequency icon, then dismisses the popup. freqIndex is not changed here.
        freqContainer.getChildAt(freqIndex).setSelected(false);
        rbMinute.setSelected(true);
        Drawable drawable = _mActivity.getResources().getDrawable(R.mipmap.ic_minute_freqency_icon);
        drawable.setBounds(0, 0, DimensionUtil.dpToPx(8.0F), DimensionUtil.dpToPx(5.0F));
        rbMinute.setCompoundDrawables(null, null, drawable, null);
        rbMinute.setCompoundDrawablePadding(DimensionUtil.dpToPx(2.0F));
        popupWindow.dismiss();
    }

    private void refreshMinuteDrawable() {
        // setCompoundDrawables uses the drawable's bounds as given, so they are set first. This
        // needs minuteArrowDrawable, which updateFrequencyButtons assigns.
        minuteArrowDrawable.setBounds(0, 0, DimensionUtil.dpToPx(8.0F), DimensionUtil.dpToPx(5.0F));
        rbMinute.setCompoundDrawables(null, null, minuteArrowDrawable, null);
        rbMinute.setCompoundDrawablePadding(DimensionUtil.dpToPx(2.0F));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tear down the chart callback and the socket subscription. Presenter streams and the
        // bus live until onDestroy, matching their setup in onCreate.

        if (chartFragment != null) {
            chartFragment.setOnChartFinishedListener(null);
        }

        WebSocketClient.INSTANCE.unSubscribe();
    }

    // subscribe symbol
    private void subscribeSymbol() {
        // Runs only with real-time on and the page visible. Clearing the map leaves this symbol as
        // the sole entry at position 0, which is what realTimeListener checks.
        if (AppPreferences.isRealTime() && isSupportVisible()) {
            Map<String, Integer> symbolPositionMap = WebSocketClient.INSTANCE.symbolPositionMap;
            if (symbolPositionMap == null)
                return;
            symbolPositionMap.clear();
            ArrayList<String> list = new ArrayList<>();
            list.add(stockSymbol);
            // The map entry goes in before sendMessage, so ticks that arrive right after already
            // pass realTimeListener's position check.
            WebSocketClient.INSTANCE.symbolPositionMap.put(stockSymbol, 0);
            // The list holds only this symbol, matching the single map entry.
            WebSocketClient.INSTANCE.sendMessage(list);
        }
    }

    /**
     * Packs the arguments under the same keys that onCreate reads back; renaming a key on one side
     * alone loses that value.
     */
    public static ItemAssessFragment newInstance(int assessId, String assessName, String symbol) {
        Log.d(TAG, "newInstance: ");
        ItemAssessFragment fragment = new ItemAssessFragment();

        Bundle args = new Bundle();
        args.putInt("args_securityid", assessId);
        args.putString("args_stock_name", assessName);
        args.putString("args_symbol", symbol);
        fragment.setArguments(args);

        return fragment;
    }

    private void setupChartListener() {
        // Called only right after showEmpty commits the new chart. onDestroyView removes this
        // listener again.
        chartFragment.setOnChartFinishedListener(new ItemAssessChartListener(this));
    }
}
