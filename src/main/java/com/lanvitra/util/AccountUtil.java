package com.lanvitra.util;

import java.io.File;

import us.lanvitra.androidapp.MSApplication;

/**
 * Deletes what the app keeps in its cache folders (the two parts of the cache size that Settings
 * shows): the files under the internal cache folder and those under the external one, where the
 * HTTP cache with the user's answers lives.
 */
public class AccountUtil {

    public static void clearUserInfo() {
        deleteContents(MSApplication.getInstance().getCacheDir());
    }

    public static void clearLoginInfo() {
        deleteContents(MSApplication.getInstance().getExternalCacheDir());
    }

    private static void deleteContents(File folder) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteContents(file);
                file.delete();
            }
        }
    }
}
