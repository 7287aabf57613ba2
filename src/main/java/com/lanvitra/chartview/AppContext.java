package com.lanvitra.chartview;

import android.app.Application;

/**
 * The chart's application: the context its views and settings read resources and preferences
 * from, and the number of bars a chart shows.
 */
public class AppContext extends Application {
    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    public static AppContext getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public int getBarCount() {
        return 120;
    }
}
