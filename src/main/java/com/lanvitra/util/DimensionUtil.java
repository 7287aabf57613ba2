/*
 * Both public methods pass their unit to one helper, which scales by the screen's display metrics
 * and rounds to whole pixels.
 */
package com.lanvitra.util;

import android.util.TypedValue;

import com.lanvitra.chartview.AppContext;

/**
 * Converts dp and sp to pixels of this screen.
 */
public class DimensionUtil {

    private static int pixels(int unit, float value) {
        // Rounds to the nearest pixel, so at density 1.5 a value of 3 dp gives 4.5, then 5.
        return Math.round(TypedValue.applyDimension(unit, value,
                AppContext.getContext().getResources().getDisplayMetrics()));
    }

    public static int dpToPx(float dp) {
        return pixels(TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    public static int sp(float sp) {
        return pixels(TypedValue.COMPLEX_UNIT_SP, sp);
    }
}
