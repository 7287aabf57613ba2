package com.lanvitra.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lanvitra.chartview.AppContext;

/**
 * The installed app's version, from its package info.
 */
public class AppVersionInfo {

    private static PackageInfo packageInfo() {
        try {
            AppContext context = AppContext.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    /**
     * The version code as text, as the device registration sends it.
     */
    public static String getBuildNumber() {
        return String.valueOf(getVersionCode());
    }
}
