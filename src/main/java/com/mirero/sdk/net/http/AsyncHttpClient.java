package com.mirero.sdk.net.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Asynchronous HTTP client on OkHttp. GET and DELETE send the params in the query string; POST and
 * PUT send them as a form, or as multipart when files or streams are present. Answers go to the
 * handler on the main thread.
 */
public class AsyncHttpClient {

    public static final int DEFAULT_TIMEOUT = 10 * 1000;

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final String userAgent;
    private int timeout = DEFAULT_TIMEOUT;
    private PersistentCookieStore cookieStore;
    private Proxy proxy;
    private String proxyCredentials;
    private OkHttpClient okHttpClient;

    public AsyncHttpClient() {
        this(null);
    }

    public AsyncHttpClient(String userAgent) {
        this.userAgent = userAgent;
    }

    /** "AppPackage/versionName (Android release; model)", or a plain default without context. */
    public static String createUserAgentString(Context context) {
        String app = "Android";
        if (context != null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                app = context.getPackageName() + "/" + info.versionName;
            } catch (Exception e) {
                app = context.getPackageName();
            }
        }
        return String.format("%s (Linux; U; Android %s; %s)", app, Build.VERSION.RELEASE, Build.MODEL);
    }

    public synchronized void setCookieStore(PersistentCookieStore store) {
        this.cookieStore = store;
        okHttpClient = null;
    }

    public synchronized PersistentCookieStore getCookieStore() {
        return cookieStore;
    }

    /** Connect, read and write timeout in milliseconds. */
    public synchronized void setTimeout(int timeoutMs) {
        this.timeout = timeoutMs < 1000 ? DEFAULT_TIMEOUT : timeoutMs;
        okHttpClient = null;
    }

    public synchronized int getTimeout() {
        return timeout;
    }

    /** Sends requests through the HTTP proxy host:port, answering its 407 with these credentials. */
    public synchronized void setBasicAuth(String username, String password, String proxyHost, int proxyPort) {
        this.proxy = new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(proxyHost, proxyPort));
        this.proxyCredentials = Credentials.basic(username == null ? "" : username,
                password == null ? "" : password);
        okHttpClient = null;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeout, TimeUnit.MILLISECONDS);
            if (cookieStore != null) {
                builder.cookieJar(cookieStore);
            }
            if (proxy != null) {
                final String credentials = proxyCredentials;
                builder.proxy(proxy);
                builder.proxyAuthenticator(new Authenticator() {
                    @Override
                    public Request authenticate(Route route, Response response) throws IOException {
                        if (credentials.equals(response.request().header("Proxy-Authorization"))) {
                            return null;
                        }
                        return response.request().newBuilder()
                                .header("Proxy-Authorization", credentials).build();
                    }
                });
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    public RequestHandle get(String url, AsyncHttpResponseHandler handler) {
        return get(url, null, handler);
    }

    public RequestHandle get(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        return send(new Request.Builder().url(withQuery(url, params)).get(), handler);
    }

    public RequestHandle post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        return send(new Request.Builder().url(url).post(body(params)), handler);
    }

    public RequestHandle put(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        return send(new Request.Builder().url(url).put(body(params)), handler);
    }

    public RequestHandle delete(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        return send(new Request.Builder().url(withQuery(url, params)).delete(), handler);
    }

    protected RequestHandle send(Request.Builder builder, AsyncHttpResponseHandler handler) {
        if (userAgent != null) {
            builder.header("User-Agent", userAgent);
        }
        AsyncHttpRequest request = new AsyncHttpRequest(getOkHttpClient().newCall(builder.build()), handler);
        request.start();
        return new RequestHandle(request);
    }

    /** "a" + "x=1" gives "a?x=1"; "a?y=2" gives "a?y=2&x=1"; a trailing "?" or "&" is kept. */
    public static String withQuery(String url, RequestParams params) {
        if (params == null) {
            return url;
        }
        String query = params.getParamString();
        if (query.length() == 0) {
            return url;
        }
        if (!url.contains("?")) {
            return url + "?" + query;
        }
        if (url.endsWith("?") || url.endsWith("&")) {
            return url + query;
        }
        return url + "&" + query;
    }

    private static RequestBody body(RequestParams params) {
        if (params == null) {
            return new FormBody.Builder().build();
        }
        if (!params.hasFiles()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.getUrlParams().entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, List<String>> entry : params.getListParams().entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.getUrlParams().entrySet()) {
            multipart.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, List<String>> entry : params.getListParams().entrySet()) {
            for (String value : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), value);
            }
        }
        for (Map.Entry<String, File> entry : params.getFileParams().entrySet()) {
            File file = entry.getValue();
            multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(OCTET_STREAM, file));
        }
        for (Map.Entry<String, InputStream> entry : params.getStreamParams().entrySet()) {
            multipart.addFormDataPart(entry.getKey(), entry.getKey(), streamBody(entry.getValue()));
        }
        return multipart.build();
    }

    private static RequestBody streamBody(final InputStream stream) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return OCTET_STREAM;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = Okio.source(stream);
                try {
                    sink.writeAll(source);
                } finally {
                    source.close();
                }
            }
        };
    }
}
