/*
 * When the permission request is denied, still runs the library initialisation, using a result
 * callback that ignores both the status and the error message.
 */
package us.lanvitra.androidapp.ui;

import android.annotation.SuppressLint;

import com.lanvitra.util.InitUtils;

import us.lanvitra.androidapp.permission.PermissionRequester;

class MainInitCallback implements PermissionRequester.DeniedCallback {
    final MainActivity activity;

    MainInitCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onDenied() {
        InitUtils.init((status, errorMsg) -> {
        });
    }
}
