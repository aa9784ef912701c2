/*
 * Performs blocking GET requests over HttpURLConnection with 10-second connect and read timeouts.
 * request() hands the whole body to a callback, while download() streams it into a file. Both run
 * on the calling thread, so Android requires callers to stay off the main thread; WebResourceCache
 * calls them from its own worker thread. Only status 200 counts as success.
 */
package com.galvalio.o2o.h5.zip;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.log.WdLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class HttpUtil {

    /**
     * On success the callback gets the body and a header map, while a non-200 status or any
     * exception goes to onError. The callback may be null, in which case the result is dropped.
     */
    public static void request(String urlString, HttpCallback callback) {
        HttpURLConnection conn = null;
        try {
             URL url = new URL(urlString);
             conn = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Any status other than exactly 200, such as 204 or 304, takes the error branch.
            if (conn.getResponseCode() == 200) {
                // Only Cache-Control is copied into the map, and its value is null when the server
                // sends no such header.
                Map<String, String> headers = new HashMap<String, String>();
                String cacheControl = conn.getHeaderField("Cache-Control");
                headers.put("Cache-Control", cacheControl);
                // 获取的数据流
                InputStream inStream = conn.getInputStream();
                BufferedInputStream reader = new BufferedInputStream(inStream);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The body builds up in memory in 1 KB reads and is handed over whole after the
                // stream ends.
                byte[] buf = new byte[1024];
                int count = 0;
                while ((count = reader.read(buf)) != -1) {
                    out.write(buf, 0, count);
                }
                reader.close();
                inStream.close();

                byte[] bytes = out.toByteArray();
                if (callback != null) {
                    callback.onSuccess(headers, bytes);
                }
            } else {
                WdLog.info("HttpUtil", "请求出错，响应码： " + conn.getResponseCode());
                if (callback != null) {
                    // The exception has no message; the response code appears only in the log line
                    // above.
                    callback.onError(new Exception());
                }
            }
        } catch (Exception ex) {
            if (callback != null) {
                // This is also reached if onSuccess itself throws, so one request can produce
                // onSuccess followed by onError.
                callback.onError(ex);
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 下载文件
     */
    public static void download(String urlString, File file) {
        // A null file makes this a no-op. Failures are only printed or logged, so a caller can
        // tell the outcome only by checking the file.
        if (file != null) {
            HttpURLConnection conn = null;
            try {
                URL url = new URL(urlString);
                conn = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                if (conn.getResponseCode() == 200) {
                    Map<String, String> headers = new HashMap<String, String>();
                    String cacheControl = conn.getHeaderField("Cache-Control");
                    headers.put("Cache-Control", cacheControl);
                    // 获取的数据流
                    InputStream inStream = conn.getInputStream();
                    BufferedInputStream reader = new BufferedInputStream(inStream);
                    // The file is created or truncated only after a 200 response, so a failed
                    // request leaves no new file; a failure mid-copy leaves whatever bytes were
                    // written.
                    OutputStream out = new FileOutputStream(file);
                    byte[] buf = new byte[1024];
                    int count = 0;
                    while ((count = reader.read(buf)) != -1) {
                        out.write(buf, 0, count);
                    }
                    reader.close();
                    inStream.close();
                    out.flush();
                    out.close();
                } else {
                    WdLog.info("HttpUtil", "请求出错，响应码： " + conn.getResponseCode());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }
}
