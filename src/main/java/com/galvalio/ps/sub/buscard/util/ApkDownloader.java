package com.galvalio.ps.sub.buscard.util;

import android.os.AsyncTask;

import com.mirero.base.config.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an apk into the app's external (or internal) cache directory. The first url is used;
 * progress, the finished file or the error reach the callback on the main thread. A cancelled
 * download reports nothing and leaves no file.
 */
public class ApkDownloader extends AsyncTask<String, Long, File> {

    public interface DownloadCallback {
        void onProgress(long current, long total);

        void onDownloaded(File apkFile);

        void onError(String message);
    }

    private final DownloadCallback callback;
    private String errorMessage;

    public ApkDownloader(DownloadCallback callback) {
        this.callback = callback;
    }

    public void cancelDownload() {
        cancel(true);
    }

    @Override
    protected File doInBackground(String... urls) {
        if (urls == null || urls.length == 0) {
            errorMessage = "no url";
            return null;
        }
        HttpURLConnection connection = null;
        File target = null;
        try {
            URL url = new URL(urls[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                errorMessage = "HTTP " + connection.getResponseCode();
                return null;
            }
            long total = connection.getContentLength();
            File dir = AppContextHolder.getContext().getExternalCacheDir();
            if (dir == null) {
                dir = AppContextHolder.getContext().getCacheDir();
            }
            String name = url.getPath().substring(url.getPath().lastIndexOf('/') + 1);
            target = new File(dir, name.length() > 0 ? name : "download.apk");
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                long current = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (isCancelled()) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    current += read;
                    publishProgress(current, total);
                }
            } finally {
                out.close();
                in.close();
            }
            if (isCancelled()) {
                target.delete();
                return null;
            }
            return target;
        } catch (IOException e) {
            errorMessage = e.getMessage();
            if (target != null) {
                target.delete();
            }
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        // The total is -1 when the server sends no length; then no progress is reported.
        if (callback != null && values[1] > 0) {
            callback.onProgress(values[0], values[1]);
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (callback == null) {
            return;
        }
        if (file != null) {
            callback.onDownloaded(file);
        } else {
            callback.onError(errorMessage);
        }
    }
}
