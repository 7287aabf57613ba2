package us.lanvitra.androidapp;

import com.lanvitra.chartview.AppContext;

import us.lanvitra.androidapp.util.AppLifecycleMonitor;
import us.lanvitra.androidapp.util.AppPreferences;

/**
 * The manifest's application. It is the chart library's AppContext too, so both read one
 * application.
 */
public class MSApplication extends AppContext {
    private static MSApplication instance;

    public static MSApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The preference files are read everywhere from here on, and the lifecycle tracker keeps
        // the real-time socket in step with the app's visibility.
        AppPreferences.initCommonConfig();
        AppPreferences.initMyConfig();
        AppPreferences.initChartConfig();
        AppLifecycleMonitor.INSTANCE.init();
    }
}
