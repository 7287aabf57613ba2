package com.lanvitra.chartview.util;

/**
 * The name that the chart service takes for a periodicity: 0 daily, 1 weekly, 2 monthly and 4 to 9
 * the minute charts, as the frequency buttons number them.
 */
public final class ChartPeriodUtil {
    private static final String[] NAMES = {"Daily", "Weekly", "Monthly", "Daily",
            "Minute1Days5", "Minute1Days10", "Minute5Days5", "Minute5Days10", "Minute30Days10", "Minute60Days20"};

    private ChartPeriodUtil() {
    }

    public static String toPeriodString(int periodicity) {
        return periodicity >= 0 && periodicity < NAMES.length ? NAMES[periodicity] : NAMES[0];
    }
}
