/*
 * Gives the device's model name as the build reports it.
 */
package com.lanvitra.util;

import android.os.Build;

public class SystemUtil {

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
