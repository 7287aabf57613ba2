/*
 * Hosts a WebView-based chart for one instrument, fed by JSON passed in through the fragment
 * arguments. onCreate reads the instrument and pattern JSON, and onCreateView inflates the layout,
 * renders the chart and attaches three listener objects that read and write this fragment's
 * package-visible fields. renderChart parses the JSON with Gson, reports missing data through
 * OnChartFinishedListener, and saves the first price entry's close, its volume and the price
 * direction. It then hands the raw JSON to the chart view; when the chart reports it has finished,
 * the saved values are pushed into the price and volume labels. refreshChart re-renders only while
 * no price-tracking touch is in progress.
 */
package com.lanvitra.chartview.fragment;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;

import com.lanvitra.chartview.R;
import com.lanvitra.chartview.model.InstrumentDetail;
import com.lanvitra.chartview.model.TrackPriceData;
import com.lanvitra.chartview.helper.ChartSettings;
import com.lanvitra.chartview.helper.InstrumentStats;
import com.lanvitra.chartview.view.ChartView;
import com.lanvitra.chartview.view.LastTrackPrice;
import com.lanvitra.chartview.view.TrackPricePopup;

public class ChartViewFragment extends Fragment {
    /**
     * Set in onCreate from the arguments bundle, with an empty string when the key is absent;
     * rendered when the view is created.
     */
    private String instrumentDetailsJson;
    private String patternsJson;

    ChartView chartView;
    LastTrackPrice lastVolumePrice;
    LastTrackPrice lastPriceUp;
    LastTrackPrice lastPriceDown;
    /**
     * TouchListener sets this true on touch down and false on release, and ChartViewListener
     * clears it when tracking ends; while it is true, refreshChart skips re-rendering and
     * showPopup may show the popup.
     */
    boolean isTracking = false;
    /**
     * Created lazily by showPopup and nulled by dismissPopup, so a non-null value means the popup
     * is in use; TouchListener uses this to decide whether parents may intercept touches.
     */
    TrackPricePopup pricePopup;
    /**
     * Screen pixel position of the latest touch: raw coordinates from TouchListener on touch down,
     * then overwritten from track data by ChartViewListener.
     */
    int touchX, touchY;
    public boolean isIndex = false;
    private InstrumentDetail.ChartBean chart;
    OnChartFinishedListener chartFinishedListener;

    /**
     * Saved by renderChart from the first price entry and the instrument's price change, and
     * replayed into the labels when the chart reports "chartFinished".
     */
    String closePrice;
    boolean isUp;
    float volume;

    /**
     * Records which label updatePrice wrote last; onHighPrice positions and shows only that one.
     */
    boolean isLastPriceUp;

    /**
     * The keys "instrumentDetails" and "patterns" must match the ones read back in onCreate.
     */
    public static ChartViewFragment newInstance(String instrument, String patternsJson) {
        ChartViewFragment fragment = new ChartViewFragment();

        Bundle bundle = new Bundle();
        bundle.putString("instrumentDetails", instrument);
        bundle.putString("patterns", patternsJson);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            instrumentDetailsJson = bundle.getString("instrumentDetails", "");
            patternsJson = bundle.getString("patterns", "");
        }
    }

    @Nullable
    @Override()
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.layout_chart_view, container, false);

        chartView = (ChartView) mView.findViewById(R.id.chart);
        lastVolumePrice = (LastTrackPrice) mView.findViewById(R.id.last_volume_track_price);
        lastPriceUp = (LastTrackPrice) mView.findViewById(R.id.last_price_track_price_up);
        lastPriceDown = (LastTrackPrice) mView.findViewById(R.id.last_price_track_price_down);

        // Must run after the views are looked up, because renderChart configures them directly.
        renderChart(instrumentDetailsJson);
        bindChartListeners();
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the popup from staying on screen after the fragment is gone, and
        // also clears the reference.
        dismissPopup();
        Log.d("burning", "onDestroy: " + pricePopup);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setOnChartFinishedListener(OnChartFinishedListener l) {
        chartFinishedListener = l;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void renderChart(String instrumentDetailJson){
        InstrumentDetail instrumentDetail = new Gson().fromJson(instrumentDetailJson, InstrumentDetail.class);

        // The literal "{}" reports the error without returning here, so whether rendering stops
        // depends on the chart check after this chain.
        if (instrumentDetailJson.equals("{}")) {
            if (chartFinishedListener != null) chartFinishedListener.onChartError(getString(R.string.not_data_on_chart));
        }else if (instrumentDetail==null){
            if (chartFinishedListener != null) chartFinishedListener.onChartError(getString(R.string.not_data_on_chart));
            return;
        }else if(instrumentDetail.getChart()==null){
            if (chartFinishedListener != null) chartFinishedListener.onChartError(getString(R.string.not_data_on_chart));
            return;
        }else if(instrumentDetail.getChart().getPeripheralData()==null){
            if (chartFinishedListener != null) chartFinishedListener.onChartError(getString(R.string.not_data_on_chart));
            return;
        }else {
            // Only the exact type string "Index" counts; the flag is also copied into the popup
            // whenever one is created.
            isIndex = "Index".equals(instrumentDetail.getChart().getPeripheralData().getInstrumentType());
            // A popup may survive from an earlier render, so its format is kept in step with the
            // new instrument.
            if (pricePopup != null) {
                pricePopup.compactFormat = isIndex;
            }
            // An empty or missing price list is reported. This branch returns only when the list is missing.
            if(instrumentDetail.getChart().getPrices()==null || instrumentDetail.getChart().getPrices().size()<1){
                if (chartFinishedListener != null) chartFinishedListener.onChartError(getString(R.string.not_price_chart));
                if (instrumentDetail.getChart().getPrices()==null) return;
            }
        }
        chart = instrumentDetail.getChart();
        if(chart == null) return;
        InstrumentDetail.ChartBean.PeripheralDataBean peripheralDataBean = chart.getPeripheralData();
        if (chart != null && peripheralDataBean != null) {
            // Only the price change is read from the stats: a change of 0 or more counts as up, so
            // an unchanged price shows as up.
            InstrumentStats instrumentStats = new InstrumentStats(chart, ChartSettings.getInstance().getPeriodicity());

            if (ChartSettings.getInstance().getPeriodicity() != 1) {
                ChartSettings.getInstance().getPeriodicity();
            }
            // An empty price list gets past the error above, so this guard is needed; volume and
            // closePrice then keep their earlier values, or 0 and null on a first render.
            if (instrumentDetail.getChart().getPrices().size() > 0){
                volume = instrumentDetail.getChart().getPrices().get(0).getVolume();
                closePrice = String.valueOf(chart.getPrices().get(0).getClose());
            }
            isUp = (instrumentStats.getPriceChange() >= 0);
        }

        chartView.getSettings().setJavaScriptEnabled(true);

        // All three labels stay hidden until the chart reports positions through onHighPrice and
        // onLowPrice, which make them visible.
        lastPriceUp.setVisibility(LastTrackPrice.INVISIBLE);
        lastPriceUp.setPointerColor(R.color.bg_bubble_track_price_up);
        lastPriceUp.setTextColor(R.color.bg_black);

        lastPriceDown.setVisibility(LastTrackPrice.INVISIBLE);
        lastPriceDown.setTextColor(R.color.bg_black);

        lastVolumePrice.setVisibility(LastTrackPrice.INVISIBLE);
        lastVolumePrice.setPointerColor(R.color.bg_black);
        lastVolumePrice.setTextColor(R.color.bg_black);

        // setWebContentsDebuggingEnabled exists from API 19, and it is turned on only for
        // debuggable builds.
        if (Build.VERSION.SDK_INT >= 19 && (chartView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) WebView.setWebContentsDebuggingEnabled(true);

        // The raw JSON string, not the parsed object, goes to the chart; pattern data is sent only
        // while pattern recognition is enabled.
        chartView.setChartData(instrumentDetailJson, ChartSettings.getInstance().getPeriodicity());
        if(ChartSettings.getInstance().isPatternCognitionEnabled()) {
            chartView.setPatternData(patternsJson);
        }
    }

    /**
     * Before onCreateView, chartView is null and nothing happens. During tracking, the listener is
     * still told the chart finished, even though no render takes place.
     */
    public void refreshChart(String instrumentDetailsJson){
        if(!isTracking){
            if (chartView != null) {
                chartView.clearChart();

                renderChart(instrumentDetailsJson);
            }
        }else{
            if (chartFinishedListener != null) chartFinishedListener.onChartFinished();
        }
    }

    /**
     * The volume goes to the chart as a string so that it can place the volume label on the
     * y-axis.
     */
    public void updateVolumeText(float volume) {
        lastVolumePrice.setText(TrackPriceData.getFormatted(false, volume));
        chartView.requestYAxisByVolume(String.valueOf(volume));
    }

    @SuppressLint("ResourceAsColor")
    public void updatePrice(String price, boolean isup) {
        // Commas are stripped so that "1,234.5" parses as 1234.5; any other non-numeric text makes
        // Float.valueOf throw NumberFormatException.
        price = price.contains(",") ? price.replace(",", "") : price;

        // Saved so that a later onHighPrice positions the label that was just written.
        isLastPriceUp = isup;
        if (isup) {
            lastPriceUp.setText(TrackPriceData.mNotation(Float.valueOf(price)));
        } else {
            lastPriceDown.setText(TrackPriceData.mNotation(Float.valueOf(price)));
        }
        chartView.requestYAxisByPrice(price);
    }

    /**
     * Each listener keeps a reference to this fragment and works directly on its package-visible
     * fields and views.
     */
    private void bindChartListeners() {
        chartView.setChartListener(new ChartViewListener(this));
        chartView.setOnLongClickListener(new LongClickListener(this));
        chartView.setOnTouchListener(new TouchListener(this));
    }

    /**
     * Nulling the field makes the next showPopup build a fresh popup, and a second call does
     * nothing.
     */
    final void dismissPopup() {
        if (pricePopup != null) {
            pricePopup.dismiss();
            pricePopup = null;
        }
    }

    /**
     * Acts only while a touch is tracking. The popup's bottom edge is placed at the chart's top on
     * screen: if the chart's top is at y=300 and the popup is 120 px high, it is shown at y=180.
     */
    final void showPopup() {
        if (isTracking==false){

        }else {
            if (pricePopup == null){
                pricePopup = new TrackPricePopup(chartView.getContext(), chartView);
            }
            pricePopup.setTouchable(false);
            int loc[] = new int[2];
            chartView.getLocationOnScreen(loc);
            pricePopup.showAtLocation(chartView, Gravity.NO_GRAVITY, loc[0], loc[1] - pricePopup.getHeight());
        }
    }

    /**
     * onChartFinished comes after a "chartFinished" event or a skipped refresh; onChartError gets
     * a localized message when the instrument data or prices are missing.
     */
    public interface OnChartFinishedListener {
        void onChartFinished();
        void onChartError(String errMsg);
    }
}
