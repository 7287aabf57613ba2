/*
 * Stores chart preferences in a private SharedPreferences file through one lazily created shared
 * instance. Each setter writes one key with apply(), and each getter returns a default when its
 * key is absent. Moving-average settings are stored per periodicity and line position, and private
 * helpers compute their defaults, so unsaved values read the same as those
 * saveMovingAverageDefaults writes. The log-scale flags are keyed by the stored periodicity, so
 * setPeriodicity changes which flags later reads return. getStartDate combines the bar count with
 * the largest moving-average length to choose how far back a chart's data starts.
 */
package com.lanvitra.chartview.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvitra.chartview.AppContext;
import com.lanvitra.chartview.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChartSettings {

    private static ChartSettings chartSettings;
    /**
     * Static and held only in memory, so it is shared across calls and resets to false when the
     * process restarts.
     */
    private static boolean displayFlag = false;

    private static final String PREF_KEY_MOVING_AVERAGE_PREFIX = "pref_key_prefix_moving_average_";

    private SharedPreferences pref;

    private ChartSettings() {
        pref = AppContext.getInstance().getSharedPreferences("pref_chart_settings", Context.MODE_PRIVATE);
    }

    /**
     * synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized ChartSettings getInstance() {
        if (chartSettings == null) {
            chartSettings = new ChartSettings();
        }

        return chartSettings;
    }

    public int getChartColorMode() {
        return pref.getInt("pref_key_stock_chart_color_is_one", 0);
    }

    public void setChartColorMode(int type) {
        pref.edit().putInt("pref_key_stock_chart_color_is_one", type).apply();
    }

    public void setDisplayFlag(boolean displayFlag) {
        this.displayFlag = displayFlag;
    }

    /**
     * The key is the prefix plus "value_", type, "_" and pos, e.g. type 0, pos 1 gives
     * "pref_key_prefix_moving_average_value_0_1", which reads 50 while unsaved.
     */
    public int getMovingAverageValue(int type, int pos) {
        return pref.getInt(PREF_KEY_MOVING_AVERAGE_PREFIX + "value_" + type + "_" + pos,
                getDefaultMovingAverage(type, pos));
    }

    public boolean isDisplayTightAreas() {
        return pref.getBoolean("pref_key_display_tight_areas", true);
    }

    public boolean isPriceScaleLog() {
        int periodicity = getPeriodicity();
        // The periodicity is appended to the key, e.g. periodicity 1 reads
        // "pref_key_price_scale_log1", so each periodicity keeps its own flag.
        return pref.getBoolean("pref_key_price_scale_log" + periodicity, false);
    }

    public boolean isVolumeScaleLog() {
        int periodicity = getPeriodicity();
        return pref.getBoolean("pref_key_volume_scale_log" + periodicity, false);
    }

    public String getLastCurrency() {
        return pref.getString("pref_key_last_currency", null);
    }

    public boolean isPatternCognitionEnabled() {
        return pref.getBoolean("pref_key_display_pattern_cognition", false);
    }

    public int getPeriodicity() {
        // Defaults to 1 when never stored, which also selects the log-scale keys ending in 1.
        return pref.getInt("pref_key_periodicity", 1);
    }

    public boolean isDisplayFlag() {
        return displayFlag;
    }

    /**
     * Writes all 12 slots (periodicities 0 to 2, orders 1 to 4), three keys each, with each key
     * written through its own edit and apply.
     */
    public void saveMovingAverageDefaults() {
        int[] periodicities = {0, 1, 2};
        int[] orders = {1, 2, 3, 4};

        for (int periodicity : periodicities) {
            for (int order : orders) {
                setMovingAverageChecked(periodicity, order, isDefaultChecked(periodicity, order));
                setMovingAverageValue(periodicity, order, getDefaultMovingAverage(periodicity, order));
                setMovingAverageSma(periodicity, order, isDefaultSma(periodicity, order));
            }
        }
    }

    /**
     * Takes the largest of the four stored lengths without checking whether each line is enabled,
     * and returns 0 when all of them are 0.
     */
    private int getMaxMovingAverageValue(int periodicity) {
        int max = 0;
        int[] orders = new int[]{1, 2, 3, 4};

        for (int order : orders) {
            int value = getMovingAverageValue(periodicity, order);
            if (max < value) {
                max = value;
            }
        }

        return max;
    }

    public void setMovingAverageValue(int type, int pos, int value) {
        pref.edit().putInt(PREF_KEY_MOVING_AVERAGE_PREFIX + "value_" + type + "_" + pos, value).apply();
    }


    public boolean isMovingAverageChecked(int type, int pos) {
        return pref.getBoolean(PREF_KEY_MOVING_AVERAGE_PREFIX + "checked_" + type + "_" + pos,
                isDefaultChecked(type, pos));
    }


    public boolean isMovingAverageSma(int type, int pos) {
        return pref.getBoolean(PREF_KEY_MOVING_AVERAGE_PREFIX + "is_sma_" + type + "_" + pos,
                isDefaultSma(type, pos));
    }

    public void setVolumeScaleLog(boolean append) {
        int periodicity = getPeriodicity();

        pref.edit().putBoolean("pref_key_volume_scale_log" + periodicity, append).apply();
    }

    public void setMovingAverageChecked(int type, int pos, boolean checked) {
        pref.edit().putBoolean(PREF_KEY_MOVING_AVERAGE_PREFIX + "checked_" + type + "_" + pos, checked).apply();
    }

    public void setMovingAverageSma(int type, int pos, boolean isSma) {
        pref.edit().putBoolean(PREF_KEY_MOVING_AVERAGE_PREFIX + "is_sma_" + type + "_" + pos, isSma).apply();
    }

    public void setPeriodicity(int type) {
        pref.edit().putInt("pref_key_periodicity", type).apply();
    }

    /**
     * 0 and any value not listed fall back to the daily label.
     */
    public int getChartFrequencyLabel(int periodicity) {
        int frequencyText = R.string.chart_freq_daily;

        switch (periodicity) {
            case 0:
                break;
            case 1:
                frequencyText = R.string.chart_freq_week;
                break;
            case 2:
                frequencyText = R.string.chart_freq_month;
                break;
        }

        return frequencyText;
    }

    public void setDisplayTightAreas(boolean enable) {
        pref.edit().putBoolean("pref_key_display_tight_areas", enable).apply();
    }


    /**
     * The period is the bar count held by AppContext, so the label is a yyyy-MM-dd start date.
     */
    public String getPeriodLabel() {
        return getStartDate(getPeriodicity(), AppContext.getInstance().getBarCount());
    }

    public void setPatternCognition(boolean enable) {
        pref.edit().putBoolean("pref_key_display_pattern_cognition", enable).apply();
    }


    public String getTodayString() {
        Date today = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String todayString = dateFormat.format(today);

        return todayString;
    }

    public boolean isDisplayKeyPrice() {
        return pref.getBoolean("pref_key_display_key_price", true);
    }

    public void setPriceScaleLog(boolean isLog) {
        int periodicity = getPeriodicity();
        pref.edit().putBoolean("pref_key_price_scale_log" + periodicity, isLog).apply();
    }

    public void setDisplayKeyPrice(boolean enabled) {
        pref.edit().putBoolean("pref_key_display_key_price", enabled).apply();
    }

    public String getStartDate(int periodicity, int period) {
        Calendar start = Calendar.getInstance();
        start.setTime(new Date());

        // n is a quarter of the bar count, rounded up, plus the largest moving-average length,
        // e.g. period 40 with weekly defaults 10 and 40 gives 10 + 40 = 50.
        int numberToShow = (int) Math.ceil(period / 4.0);
        numberToShow += getMaxMovingAverageValue(periodicity);

        switch (periodicity) {
            case 0:
                // Daily goes back ceil((n + 30) × 1.4) calendar days, e.g. n = 21 gives ceil(71.4)
                // = 72.
                start.add(Calendar.DAY_OF_MONTH, -(int) Math.ceil((numberToShow + 30) * 1.4));
                break;
            case 1:
                // Weekly goes back ceil(n / 4) months, e.g. n = 50 gives ceil(12.5) = 13 months.
                start.add(Calendar.MONTH, -(int) Math.ceil(numberToShow / 4.0));
                break;
            case 2:
                // Monthly goes back ceil(n / 12) years, e.g. n = 18 gives 2 years.
                start.add(Calendar.YEAR, -(int) Math.ceil(numberToShow / 12.0));
                break;
            default:
                // Any other periodicity goes back ceil(n / 4) days.
                start.add(Calendar.DAY_OF_MONTH, -(int) Math.ceil(numberToShow / 4.0));
        }

        return new SimpleDateFormat("yyyy-MM-dd").format(start.getTime());
    }

    private boolean isDefaultChecked(int periodicity, int order) {
        return ((order == 2 || order == 1) &&
                (periodicity == 1 || periodicity == 0));
    }

    private boolean isDefaultSma(int periodicity, int order) {
        return periodicity != 0 || order != 4;
    }

    /**
     * Combinations not listed default to 0, e.g. periodicity 2 has only 6 at position 2, and a 0
     * never raises getMaxMovingAverageValue.
     */
    private int getDefaultMovingAverage(int type, int pos) {
        int defaultValue = 0;

        switch (type) {
            case 0:
                switch (pos) {
                    case 1:
                        defaultValue = 50;
                        break;
                    case 2:
                        defaultValue = 200;
                        break;
                    case 3:
                        defaultValue = 10;
                        break;
                    case 4:
                        defaultValue = 21;
                        break;
                }
                break;

            case 1:
                switch (pos) {
                    case 1:
                        defaultValue = 10;
                        break;
                    case 2:
                        defaultValue = 40;
                        break;
                }
                break;

            case 2:
                if (pos == 2) {
                    defaultValue = 6;
                }
                break;
        }

        return defaultValue;
    }
}
