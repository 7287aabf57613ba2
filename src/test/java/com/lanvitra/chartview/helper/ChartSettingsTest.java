/*
 * Robolectric tests of the ChartSettings singleton, using periodicity 0 for daily, 1 for weekly
 * and 2 for monthly. The tests share one instance, so the tests that depend on moving-average
 * defaults call saveMovingAverageDefaults first.
 */
package com.lanvitra.chartview.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvitra.chartview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ChartSettingsTest {

    /**
     * Builds each expected date from today's calendar in yyyy-MM-dd, so the expectations move with
     * the day the tests run.
     */
    private static String shifted(int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.add(field, amount);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    public void startDateLooksBackFarEnoughForTheLongestAverage() {
        ChartSettings settings = ChartSettings.getInstance();
        settings.saveMovingAverageDefaults();
        // 120 bars: 30 + the longest daily average 200 = 230; daily adds 30 and 40 %.
        assertEquals(shifted(Calendar.DAY_OF_MONTH, -364), settings.getStartDate(0, 120));
        // weekly: 30 + 40 = 70 weeks, about 18 months; monthly: 30 + 6 = 36 months, 3 years
        assertEquals(shifted(Calendar.MONTH, -18), settings.getStartDate(1, 120));
        assertEquals(shifted(Calendar.YEAR, -3), settings.getStartDate(2, 120));

        // With periodicity 0, the period label is the same text as the daily start date for 120
        // bars.
        settings.setPeriodicity(0);
        assertEquals(settings.getStartDate(0, 120), settings.getPeriodLabel());
    }

    @Test
    public void movingAverageDefaultsPerPeriodicity() {
        ChartSettings settings = ChartSettings.getInstance();
        settings.saveMovingAverageDefaults();
        // Arguments are periodicity, then average index: index 2 defaults to 200 for daily and 40
        // for weekly, and monthly's index 1 defaults to 0.
        assertEquals(200, settings.getMovingAverageValue(0, 2));
        assertEquals(40, settings.getMovingAverageValue(1, 2));
        assertEquals(0, settings.getMovingAverageValue(2, 1));
        assertTrue(settings.isMovingAverageChecked(0, 1));
        assertFalse(settings.isMovingAverageChecked(2, 2));
        assertFalse(settings.isMovingAverageSma(0, 4));
        assertTrue(settings.isMovingAverageSma(1, 4));
    }

    @Test
    public void logScaleIsKeptPerPeriodicity() {
        ChartSettings settings = ChartSettings.getInstance();
        // Log scale is kept per periodicity: set for weekly, it is off for monthly and is still on
        // when weekly is chosen again.
        settings.setPeriodicity(1);
        settings.setPriceScaleLog(true);
        settings.setPeriodicity(2);
        assertFalse(settings.isPriceScaleLog());
        settings.setPeriodicity(1);
        assertTrue(settings.isPriceScaleLog());
        // Periodicity 2 maps to the monthly label, and 7 also gets the daily label.
        assertEquals(R.string.chart_freq_month, settings.getChartFrequencyLabel(2));
        assertEquals(R.string.chart_freq_daily, settings.getChartFrequencyLabel(7));
    }
}
