/*
 * Receives the result of one OkHttp download. A failed request goes straight to the listener's
 * onError, while a response is streamed in 2 KB chunks into a file in the resolved directory,
 * named after the last path segment of the URL. Progress is reported after each chunk and
 * onSuccess after flushing, and any exception while writing goes to onError. Both streams are
 * closed afterwards, and close errors are ignored.
 */
package us.lanvitra.androidapp.util;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class FileDownloadCallback implements Callback {
    final FileDownloader owner;
    final FileDownloader.DownloadListener listener;
    final String saveDir;
    final String fileName;

    FileDownloadCallback(FileDownloader owner, FileDownloader.DownloadListener listener, String saveDir, String fileName) {
        this.owner = owner;
        this.listener = listener;
        this.saveDir = saveDir;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        listener.onError(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;

        String savePath = owner.resolveSavePath(saveDir);
        try {
            is = response.body().byteStream();
            // A status outside the success range becomes an IOException, which the catch below
            // hands to onError.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            long total = response.body().contentLength();

            File file = new File(savePath, owner.getFileName(fileName));
            fos = new FileOutputStream(file);
            long sum = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Percentage of bytes received over Content-Length: 1024 of 4096 bytes gives 25.
                int progress = (int) (sum * 1.0f / total * 100);

                listener.onProgress(progress);
            }

            fos.flush();

            listener.onSuccess(file);
        } catch (Exception e) {
            listener.onError(e);
        } finally {
            try {
                if (is != null) is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }
        }
    }
}
