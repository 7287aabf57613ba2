package com.lanvitra.util;

import com.lanvitra.chartview.AppContext;

import java.io.File;

/**
 * Start-up work that does not wait for the storage permission: the app's own cache folder, which
 * the caches fall back to, is made ready and the outcome reported (status 0, or -1 with why).
 */
public final class InitUtils {

    public interface InitCallback {
        void onResult(int status, String errorMsg);
    }

    private InitUtils() {
    }

    public static void init(InitCallback callback) {
        File dir = AppContext.getContext().getCacheDir();
        if (dir.isDirectory() || dir.mkdirs()) {
            callback.onResult(0, null);
        } else {
            callback.onResult(-1, "no cache folder: " + dir);
        }
    }
}
