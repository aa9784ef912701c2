package cn.obdarix.service.sdk.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.obdarix.service.sdk.listener.DownloadListener2;

/**
 * Downloads a file on a background thread. The listener gets the progress in percent and
 * finally onFinished with 0 on success or 1 on failure.
 */
public class Downloader {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILED = 1;

    private static Downloader instance;

    private final Context context;

    private Downloader(Context context) {
        this.context = context;
    }

    public static synchronized Downloader getInstance(Context context) {
        if (instance == null) {
            instance = new Downloader(context);
        }
        return instance;
    }

    public void download(final String url, final String dir, final String fileName, final DownloadListener2 listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int result = fetch(url, new File(dir, fileName), listener) ? RESULT_SUCCESS : RESULT_FAILED;
                if (listener != null) {
                    listener.onFinished(result);
                }
            }
        }, "OsaDownloader").start();
    }

    private boolean fetch(String url, File target, DownloadListener2 listener) {
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            long total = connection.getContentLength();
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            in = connection.getInputStream();
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0 && listener != null) {
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        listener.onProgress(percent);
                    }
                }
            }
            out.flush();
            return true;
        } catch (IOException e) {
            Logger.log(SdkParams.logTag, "download failed: " + e.getMessage());
            return false;
        } finally {
            close(in);
            close(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
