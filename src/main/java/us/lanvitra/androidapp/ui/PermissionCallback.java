/*
 * Finishes the splash permission request. Either outcome writes an account value into the activity
 * and then sends the same security request through the activity's presenter. That request carries
 * the activity's device fields and the four strings given at construction, passed through
 * unchanged.
 */
package us.lanvitra.androidapp.ui;

import android.annotation.SuppressLint;
import android.provider.Settings;
import android.util.Log;

import com.lanvitra.util.DeviceUtils;
import com.lanvitra.util.PermissionUtils;

import java.util.List;

class PermissionCallback implements PermissionUtils.FullCallback {
    final SplashActivity activity;
    final String first;
    final String second;
    final String third;
    final String fourth;

    PermissionCallback(final SplashActivity activity, final String first, final String second, final String third,
            final String fourth) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onGranted(final List<String> granted) {
        // Only the granted path starts the version info download, and it does so before the
        // account is read.
        activity.downloadVersionInfo();
        // With permissions granted the account is the device id from the utility class; the denied
        // path below uses the ANDROID_ID secure setting instead.
        activity.account = DeviceUtils.getDeviceId();
        activity.presenter.submitSecurityRequest(activity.deviceType, activity.buildId, activity.account, activity.deviceId,
                activity.channel,
                activity.osVersion, activity.versionName, first, second, third, fourth);
        Log.d(SplashActivity.TAG, "onGranted: " + activity.account);
    }

    @Override
    public void onDenied(final List<String> deniedForever, final List<String> denied) {
        activity.account = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        activity.presenter.submitSecurityRequest(activity.deviceType, activity.buildId, activity.account, activity.deviceId,
                activity.channel,
                activity.osVersion, activity.versionName, first, second, third, fourth);
        Log.d(SplashActivity.TAG, "onDenied: " + activity.account);
    }
}
