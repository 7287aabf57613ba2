package com.lanvitra.util;

import android.content.res.Resources;

import com.lanvitra.chartview.AppContext;

public class ScreenUtil {

    public static int getScreenHeight() {
        return AppContext.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The height of the navigation bar at the screen's bottom; 0 where there is none.
     */
    public static int getBottomInset() {
        Resources resources = AppContext.getContext().getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
