package com.galvalio.pay.util;

import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.mirero.base.config.ContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file (the first url given to execute) and reports progress, the file or the
 * failure to its listener on the main thread. Without a target the file goes to the app's cache
 * folder under the url's last path segment.
 */
public class FileDownloadTask extends AsyncTask<String, Long, File> {

    public interface DownloadListener {
        void onProgress(long count, long total);

        void onSuccess(File file);

        void onFailure(String error);
    }

    private static final int BUFFER_SIZE = 8 * 1024;

    private final DownloadListener listener;
    private final File target;
    private volatile boolean cancelled;
    private String error;

    public FileDownloadTask(DownloadListener listener) {
        this(listener, null);
    }

    public FileDownloadTask(DownloadListener listener, File target) {
        this.listener = listener;
        this.target = target;
    }

    /** Stops the download; the listener hears nothing more. */
    public void cancelDownload() {
        cancelled = true;
        cancel(true);
    }

    @Override
    protected File doInBackground(String... urls) {
        if (urls == null || urls.length == 0 || TextUtils.isEmpty(urls[0])) {
            error = "No download address";
            return null;
        }
        File file = target != null ? target : defaultTarget(urls[0]);
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                error = "HTTP " + code;
                return null;
            }
            long total = connection.getContentLength();
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[BUFFER_SIZE];
            long count = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (cancelled) {
                    return null;
                }
                out.write(buffer, 0, read);
                count += read;
                publishProgress(count, total);
            }
            out.flush();
            return file;
        } catch (IOException e) {
            error = e.getMessage();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        if (!cancelled && listener != null && values[1] > 0) {
            listener.onProgress(values[0], values[1]);
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (cancelled || listener == null) {
            return;
        }
        if (file != null) {
            listener.onSuccess(file);
        } else {
            listener.onFailure(error);
        }
    }

    private static File defaultTarget(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "download.apk";
        }
        File dir = ContextHolder.getContext().getExternalCacheDir();
        if (dir == null) {
            dir = ContextHolder.getContext().getCacheDir();
        }
        return new File(dir, name);
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
