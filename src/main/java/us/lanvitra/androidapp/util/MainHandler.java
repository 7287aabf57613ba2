/*
 * Supplies one lazily created Handler on the main looper, so anything posted through it runs on
 * the UI thread.
 */
package us.lanvitra.androidapp.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    private static MainHandler instance;

    private MainHandler(Looper looper) {
        super(looper);
    }

    public static Handler getInstance() {
        if (instance == null) {
            Looper mainLooper = Looper.getMainLooper();
            instance = new MainHandler(mainLooper);
        }

        return instance;
    }
}
