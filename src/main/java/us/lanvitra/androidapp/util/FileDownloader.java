/*
 * Downloads a URL asynchronously with one shared OkHttpClient and hands the response to
 * FileDownloadCallback, which calls back into resolveSavePath and getFileName on this object.
 * Listener callbacks run on OkHttp's worker threads, not the main thread.
 */
package us.lanvitra.androidapp.util;

import android.os.Environment;
import android.util.Log;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.io.IOException;

public class FileDownloader {

    private static FileDownloader instance;
    private final OkHttpClient client;

    private FileDownloader() {
        client = new OkHttpClient();
    }

    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }

        return instance;
    }

    final String resolveSavePath(String saveDir) throws IOException {
        String savePath = null;
        // Returns null when external storage is not mounted. Otherwise it creates the directory if
        // needed and returns its absolute path.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(saveDir);
            if (!file.mkdirs()) {
                file.createNewFile();
            }
            savePath = file.getAbsolutePath();
            Log.e("savePath", savePath);
        }
        return savePath;
    }

    public void download(String url, String saveDir, DownloadListener listener) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request request = builder.build();
        FileDownloadCallback callback = new FileDownloadCallback(this, listener, saveDir, url);
        Call call = client.newCall(request);
        call.enqueue(callback);
    }

    final String getFileName(String url) {
        // Example: "a/b/report.pdf" gives "report.pdf". With no slash, lastIndexOf returns -1, so
        // the whole string is kept.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public interface DownloadListener {

        void onProgress(int progress);

        void onSuccess(File outputFile);

        void onError(Exception error);
    }
}
