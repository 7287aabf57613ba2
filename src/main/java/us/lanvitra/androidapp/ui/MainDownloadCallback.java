/*
 * Drives a progress dialog through a download started from the main screen. Progress values go to
 * the dialog, and success closes it and hands the file to the activity to install. Failure only
 * closes the dialog and logs the message.
 */
package us.lanvitra.androidapp.ui;

import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;

import us.lanvitra.androidapp.util.FileDownloader;

class MainDownloadCallback implements FileDownloader.DownloadListener {
    final MainActivity activity;
    final MaterialDialog dialog;

    MainDownloadCallback(final MainActivity activity, final MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(final File file) {
        Log.d("burning", "onDownloadSuccess: ");
        dialog.dismiss();
        activity.installApk(file);
    }

    @Override
    public void onProgress(final int progress) {
        Log.d("burning", "onDownloading: " + progress);
        dialog.setProgress(progress);
    }

    @Override
    public void onError(final Exception e) {
        Log.d("burning", "onDownloadFailed: " + e.getLocalizedMessage());
        dialog.dismiss();
    }
}
