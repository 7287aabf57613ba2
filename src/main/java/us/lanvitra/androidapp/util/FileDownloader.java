package us.lanvitra.androidapp.util;

import android.os.Environment;
import android.util.Log;

import d.I;
import d.L;

import java.io.File;
import java.io.IOException;

public class FileDownloader {

    private static FileDownloader instance;
    private final I client;

    private FileDownloader() {
        client = new I();
    }

    /**
     * Created on first call and reused afterwards; the one client is shared by all downloads.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }

        return instance;
    }

    final String resolveSavePath(String saveDir) throws IOException {
        String savePath = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(Environment.getExternalStorageDirectory(), saveDir);
            // mkdirs also returns false when the directory already exists; createNewFile then
            // leaves the existing path alone.
            if (!file.mkdirs()) {
                file.createNewFile();
            }
            savePath = file.getAbsolutePath();
            Log.e("savePath", savePath);
        }
        // Null when external storage is not mounted.
        return savePath;
    }

    public void download(String url, String saveDir, DownloadListener listener) {
        L.a builder = new L.a();
        builder.b(url);
        L request = builder.a();
        // The url is also passed as the file-name source.
        FileDownloadCallback callback = new FileDownloadCallback(this, listener, saveDir, url);
        d.i call = client.a(request);
        call.a(callback);
    }

    final String getFileName(String url) {
        // "a/b/c.apk" gives "c.apk"; a url with no "/" is returned whole.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public interface DownloadListener {

        void onProgress(int progress);

        void onSuccess(File outputFile);

        void onError(Exception error);
    }
}
