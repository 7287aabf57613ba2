package com.lanvitra.chartview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.Gson;

import com.lanvitra.chartview.model.MovingAverageData;
import com.lanvitra.chartview.model.TrackPriceData;
import com.lanvitra.chartview.helper.ChartSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChartView
        extends
            WebView
{
    static final String logTag = ChartView.class.getSimpleName();

    private ChartListener chartListener;

    public boolean isPortrait;
    private boolean isMiniChart;
    private boolean isChartLoaded;

    private Gson gson;
    private String chartData;
    private String patternData;
    private int dataType;
    private boolean isImageMode = false;
    private int chartWidth;
    private int chartHeight;

    boolean isLogEnabled = true;

    public interface ChartListener
    {
        void onTrackPriceWillStart();

        void onTrackPriceDidEnd();

        void onTrackPriceData(TrackPriceData trackPriceData);

        void onHighPrice(float highPrice);

        void onLowPrice(float lowPrice);

        void onChartImage(Bitmap chartBitmap);

        void onVolumeYAxis(String volumeYAxis);

        void onChartEvent(String chartEvent);
    }

    public ChartView(Context context)
    {
        super(context);
        initView(false);
    }

    public ChartView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(false);
    }

    public ChartView(Context context, boolean isMiniChart)
    {
        super(context);
        initView(isMiniChart);
    }

    final void onChartImageData(String chartImageData)
    {
        if (chartListener != null) {
            byte[] byteImage = Base64.decode(chartImageData, Base64.DEFAULT);
            Bitmap chartBitmap =
                    BitmapFactory.decodeByteArray(byteImage, 0, byteImage.length);
            chartListener.onChartImage(chartBitmap);
        }
    }

    final void notifyTrackPriceWillStart()
    {
        Log.d(logTag, "trackPriceWillStart");
        if (chartListener != null) {
            chartListener.onTrackPriceWillStart();
        }
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        initView(false);
    }

    @Override
    public boolean performClick()
    {
        return super.performClick();
    }

    public void setChartListener(ChartListener chartListener)
    {
        this.chartListener = chartListener;
    }

    public void setPatternData(String patternData)
    {
        this.patternData = patternData;
        this.updateChartData();
    }

    public void togglePriceScale()
    {
        if (isLogEnabled) {
            Log.d(logTag, "toggleChartPriceScale");
        }
        boolean isLogPriceScale =
                ChartSettings.getInstance().isPriceScaleLog();
        ChartSettings.getInstance().setPriceScaleLog(! isLogPriceScale);
        this.setChartSettings(true);
    }

    public void toggleVolumeScale()
    {
        if (isLogEnabled) {
            Log.d(logTag, "toggleChartVolumeScale");
        }
        boolean isLogVolumeScale =
                ChartSettings.getInstance().isVolumeScaleLog();
        ChartSettings.getInstance().setVolumeScaleLog(! isLogVolumeScale);
        this.setChartSettings(true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView(boolean isMiniChart)
    {
        gson = new Gson();

        this.isMiniChart = isMiniChart;
        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new WebConsoleClient(this));

        String url =
                "file:///android_asset/html-standalone-chart/Client/MSGlobalImpl/PhoneChart.html"
                        + "?client=yesplease"
                        + "&allowresize=yesplease"
                        + "&resizedebounce=250"
                        + "&isHK=" + (ChartSettings.getInstance().getChartColorMode() == 0 ? "false" : "true")
                        + "&isOneil=false";
        if (isMiniChart) {
            url =
                    "file:///android_asset/html-standalone-chart/Client/MSGlobalImpl/MiniChart.html"
                            + "?client=yesplease";
        }
        if (isLogEnabled) {
            url += "&logclient=yesplease";
        }
        Log.d(logTag, "initView: " + url);
        loadUrl(url);
    }

    public void updateChartData()
    {
        Log.d(logTag, "setHTMLChartData");
        boolean showMiniChart = true;
        if (isMiniChart) {
            showMiniChart = true;
        } else if (dataType == 0 || dataType == 1) {
            if (ChartSettings.getInstance().isPatternCognitionEnabled() && !isPortrait) {
                showMiniChart = false;
            } else {
                showMiniChart = true;
            }
        } else {
            showMiniChart = true;
        }

        if (this.chartData != null
                && (this.patternData != null || showMiniChart)) {
            Log.d(logTag, "chart time: setting data.");
            String logChartCallString = "chartCall - method: setChartData";
            if (isChartLoaded) {
                isChartLoaded = false;

                String args = " "
                        + "{" +
                            "\"exchange\":"+"\"SHENZEN\"" + "," +
                            "\"hasAShareIntraday\":"+false + "," +
                            "\"industryName\":"+"\"银行 - 货币中心\"" + "," +
                            "\"instrumentId\":"+"3020814" + "," +
                            "\"instrumentType\":"+0 + "," +
                            "\"isActive\":"+true + "," +
                            "\"isInlist\":"+false + "," +
                            "\"localName\":"+"\"平安银行\"" + "," +
                            "\"localSymbol\":"+"\"000001\"" + "," +
                            "\"name\":"+"\"Ping An Bank \\u0027A\\u0027\"" + "," +
                            "\"productCode\":"+"\"A-Shares\"" + "," +
                            "\"shouldBeFlagged\":"+false + "," +
                            "\"symbol\":"+"\"000001\"" + "," +
                            "\"traditionalChineseName\":"+"\"平安银行\"" + "," +
                            "\"usSymbol\":"+"\"DEV.CN\"" +
                        "}" + ","
                        + this.chartData;

                args += "," + this.patternData;
                args += "," + this.dataType;
                if (isImageMode) {
                    args += "," + this.chartWidth + "," + this.chartHeight;
                }
                if (args.length() > 0) {
                    logChartCallString += ", arguments: " + args;
                }
                if (isLogEnabled) {
                    Log.d(logTag, logChartCallString);
                }
                if (isImageMode) {
                    isImageMode = false;
                    loadUrl("javascript:window.PWMobileChart.setChartDataForImage("
                            + args + ")");
                } else {
                    loadUrl("javascript:window.PWMobileChart.setChartData("
                            + args + ")");
                }
                isChartLoaded = true;
            } else
                Log.d(logTag, "mIsChartLoaded is NO");
        }
    }

    final void onTrackPriceData(String data)
    {
        if (chartListener != null) {
            TrackPriceData trackPriceData =
                    this.gson.fromJson(
                                data,
                                TrackPriceData.class);
            chartListener.onTrackPriceData(trackPriceData);
        }
    }

    public void setChartData(String data, int dataType)
    {
        chartData = "";
        chartData = data;
        this.dataType = dataType;
        updateChartData();
    }

    final void notifyTrackPriceDidEnd()
    {
        Log.d(logTag, "trackPriceDidEnd");
        if (chartListener != null) {
            chartListener.onTrackPriceDidEnd();
        }
    }

    final void notifyHighPrice(String highPrice)
    {
        if (highPrice != null) {
            String highPriceStr =
                    String.format(
                                  Locale.US,
                                  "%.2f",
                                  Double.valueOf(highPrice));
            float highPriceFloat = Float.valueOf(highPriceStr).floatValue();
            chartListener.onHighPrice(highPriceFloat);
        }
    }

    final void notifyLowPrice(String lowPrice)
    {
        if (lowPrice != null) {
            String lowPriceStr =
                    String.format(
                                  Locale.US,
                                  "%.2f",
                                  Double.valueOf(lowPrice));
            float lowPriceFloat = Float.valueOf(lowPriceStr).floatValue();
            chartListener.onLowPrice(lowPriceFloat);
        }
    }

    public void getImageForSize(int width, int height)
    {
        callJs("getImageForSize", width, height);
    }

    public void clearChart()
    {
        callJs("clear");
    }

    public void requestYAxisByVolume(String bigNum)
    {
        loadUrl("javascript:window.PWMobileChart.getYAxisByVolume('"
                + bigNum + "')");
    }

    public void setChartSettings(boolean isLandscape)
    {
        if (isLogEnabled) {
            Log.d(logTag, "setChartSettings");
        }

        ChartSettings chartSettings = ChartSettings.getInstance();
        int colorSettingArray[] =
                new int[] { 1, 2, 3, 4 };
        List<MovingAverageData> movingAverageDataArray =
                new ArrayList<MovingAverageData>();
        for (int typeIndex = 0; typeIndex <= 2; typeIndex++) {
            for (int colorSetting : colorSettingArray) {
                if (chartSettings
                        .isMovingAverageChecked(typeIndex, colorSetting)) {
                    boolean isSMA =
                            chartSettings
                                .isMovingAverageSma(typeIndex, colorSetting);
                    int range =
                            chartSettings.getMovingAverageValue(
                                    typeIndex, colorSetting);
                    Log.d(logTag, "should set moving average settings"
                            + " with color: " + colorSetting + " sma: "
                            + isSMA +
                            " range:" + range);
                    MovingAverageData movingAverageData =
                            new MovingAverageData(
                                                  typeIndex,
                                                  colorSetting,
                                                  range,
                                                  isSMA,
                                                  false);
                    movingAverageDataArray.add(movingAverageData);
                }
            }
        }
        MovingAverageData movingAverageData =
                new MovingAverageData(0, 5, 50, true, true);
        movingAverageDataArray.add(movingAverageData);
        movingAverageData = new MovingAverageData(1, 5, 10, true, true);
        movingAverageDataArray.add(movingAverageData);
        movingAverageData = new MovingAverageData(2, 5, 6, true, true);
        movingAverageDataArray.add(movingAverageData);

        callJs("setChartSettings",
                chartSettings.isPriceScaleLog(),
                chartSettings.isVolumeScaleLog(),
                movingAverageDataArray,
                true,
                ChartSettings.getInstance().isPatternCognitionEnabled(),
                ChartSettings.getInstance().isDisplayTightAreas(),
                ChartSettings.getInstance().isDisplayKeyPrice(),
                "zh-Hans",
                isLandscape);
    }

    final void handleChartEvent(String chartEvent)
    {
        Log.d(logTag, "chart event:" + chartEvent);
        if (chartEvent.equals("chartScriptsLoaded")) {
            isChartLoaded = true;
            setChartSettings(false);
            updateChartData();
        } else if (chartListener != null) {
            chartListener.onChartEvent(chartEvent);
        }
    }

    private void callJs(String method, Object... args)
    {
        String logChartCallString = "chartCall - method: " + method;
        if (isChartLoaded) {
            String jsonArgs = gson.toJson(args);
            String argsWithoutBrackets =
                    jsonArgs.substring(1, jsonArgs.length() - 1);
            if (argsWithoutBrackets.length() > 0) {
                logChartCallString += ", arguments: " + argsWithoutBrackets;
            }
            if (isLogEnabled) {
                Log.d(logTag, logChartCallString);
            }
            loadUrl("javascript:window.PWMobileChart."
                    + method + "(" + argsWithoutBrackets + ")");
        } else {
            Log.d(logTag, "mIsChartLoaded is NO");
        }
    }

    public void requestYAxisByPrice(String price)
    {
        loadUrl("javascript:window.PWMobileChart.getYAxisByPrice('"
                + price + "')");
    }
}
