/*
 * Handles the download of the server's app version info during splash. On success the file is read
 * as UTF-8 text and stored in the preferences as the server version info. Progress and failures
 * are only logged, so a failed download leaves any stored value unchanged.
 */
package us.lanvitra.androidapp.ui;

import android.util.Log;

import com.lanvitra.util.FileUtils;

import java.io.File;

import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.util.FileDownloader;

class SplashDownloadCallback implements FileDownloader.DownloadListener {
    final SplashActivity activity;

    SplashDownloadCallback(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final File file) {
        Log.d("burning", "onDownloadSuccess: ");
        AppPreferences.setServerAppVersionInfo(FileUtils.readFile(file.getAbsolutePath(), "UTF-8"));
    }

    @Override
    public void onProgress(final int progress) {
        Log.d("burning", "onDownloading: " + progress);
    }

    @Override
    public void onError(final Exception e) {
        Log.d("burning", "onDownloadFailed: " + e.getLocalizedMessage());
    }
}
