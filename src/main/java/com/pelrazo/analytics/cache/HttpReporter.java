package com.pelrazo.analytics.cache;

import com.pelrazo.analytics.log.BaseLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts logs as a JSON array to the report server; the asynchronous calls run on one background
 * thread and end in the callback.
 */
public class HttpReporter {

    private static final HttpReporter INSTANCE = new HttpReporter();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static HttpReporter getInstance() {
        return INSTANCE;
    }

    private HttpReporter() {
    }

    public void reportEvent(String url, BaseLog log, ReportCallback callback) {
        reportEvents(url, new BaseLog[]{log}, callback);
    }

    /**
     * Null entries of logs are skipped.
     */
    public void reportEvents(final String url, BaseLog[] logs, final ReportCallback callback) {
        final String body = toBody(logs);
        executor.execute(new PostTask(url, body, callback));
    }

    /**
     * Posts on the calling thread; returns 0 when the server accepted the logs, -1 otherwise.
     */
    public int reportNow(String url, BaseLog[] logs, ReportCallback callback) {
        return post(url, toBody(logs), callback);
    }

    private static String toBody(BaseLog[] logs) {
        JSONArray array = new JSONArray();
        if (logs != null) {
            for (BaseLog log : logs) {
                if (log != null) {
                    JSONObject json = log.toJson();
                    if (json != null) {
                        array.put(json);
                    }
                }
            }
        }
        return array.toString();
    }

    private static class PostTask implements Runnable {
        private final String url;
        private final String body;
        private final ReportCallback callback;

        PostTask(String url, String body, ReportCallback callback) {
            this.url = url;
            this.body = body;
            this.callback = callback;
        }

        @Override
        public void run() {
            post(url, body, callback);
        }
    }

    private static int post(String url, String body, ReportCallback callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body.getBytes("UTF-8"));
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            if (code >= 200 && code < 300) {
                String response = read(connection.getInputStream());
                if (callback != null) {
                    callback.onSuccess(url, response);
                }
                return 0;
            }
            if (callback != null) {
                callback.onError(url, "http status " + code);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(url, String.valueOf(e.getMessage()));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return -1;
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
