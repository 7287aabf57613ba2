package us.lanvitra.androidapp.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.lanvitra.util.AppVersionInfo;

import java.io.File;

/**
 * Installs an update that an earlier run already downloaded (MainActivity downloads
 * app-latest.apk into LanviTraUS on external storage), so the download is not repeated.
 */
public class UpdateHelper {

    private static final String TAG = "UpdateHelper";

    private static File downloadedApk() {
        return new File(new File(Environment.getExternalStorageDirectory(), "LanviTraUS"), "app-latest.apk");
    }

    /**
     * True when the downloaded file is a readable package with a higher version code than the
     * running app; a stale or broken download counts as not ready.
     */
    public static boolean isUpdateReady(Context context) {
        File apk = downloadedApk();
        if (!apk.exists()) return false;
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        return info != null && info.versionCode > AppVersionInfo.getVersionCode();
    }

    /**
     * Hands the downloaded package to the system installer.
     */
    public static void startUpdate(Context context, String currentVersionName) {
        File apk = downloadedApk();
        Log.d(TAG, "startUpdate: from " + currentVersionName + " with " + apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(context, "us.lanvitra.androidapp.fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
