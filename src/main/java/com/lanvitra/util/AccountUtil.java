package com.lanvitra.util;

import us.lanvitra.androidapp.util.AppPreferences;

/**
 * Forgets the logged-in user on this device.
 */
public class AccountUtil {

    /**
     * Clears the user's stored state: login, subscription and the last list positions.
     */
    public static void clearUserInfo() {
        AppPreferences.clearMyConfig();
    }

    public static void clearLoginInfo() {
        AppPreferences.setLogin(false);
    }
}
