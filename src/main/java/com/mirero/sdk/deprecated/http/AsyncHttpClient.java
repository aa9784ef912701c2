package com.mirero.sdk.deprecated.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.apache.http.Header;
import org.apache.http.HttpVersion;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Asynchronous HTTP client on Apache HttpClient: requests run on a thread pool and report to
 * their handler (main thread). GET and DELETE send the params in the query string, POST and PUT
 * as a form (multipart when files or streams are present). Failed connections are retried.
 */
public class AsyncHttpClient {

    public static final int DEFAULT_MAX_CONNECTIONS = 10;
    public static final int DEFAULT_SOCKET_TIMEOUT = 10 * 1000;
    public static final int DEFAULT_MAX_RETRIES = 5;
    public static final int DEFAULT_RETRY_SLEEP_TIME_MILLIS = 1500;
    public static final int DEFAULT_SOCKET_BUFFER_SIZE = 8192;

    private final DefaultHttpClient httpClient;
    private final HttpContext httpContext;
    private final ExecutorService threadPool;

    public AsyncHttpClient() {
        this(false, 80, 443);
    }

    public AsyncHttpClient(boolean fixNoHttpResponseException, int httpPort, int httpsPort) {
        this(fixNoHttpResponseException, httpPort, httpsPort, null);
    }

    /**
     * fixNoHttpResponseException is accepted for compatibility; certificates are always verified.
     */
    public AsyncHttpClient(boolean fixNoHttpResponseException, int httpPort, int httpsPort, String userAgent) {
        this(getDefaultSchemeRegistry(httpPort, httpsPort), userAgent);
    }

    public AsyncHttpClient(SchemeRegistry schemeRegistry, String userAgent) {
        HttpParams params = new BasicHttpParams();
        ConnManagerParams.setTimeout(params, DEFAULT_SOCKET_TIMEOUT);
        ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(DEFAULT_MAX_CONNECTIONS));
        ConnManagerParams.setMaxTotalConnections(params, DEFAULT_MAX_CONNECTIONS);
        HttpConnectionParams.setSoTimeout(params, DEFAULT_SOCKET_TIMEOUT);
        HttpConnectionParams.setConnectionTimeout(params, DEFAULT_SOCKET_TIMEOUT);
        HttpConnectionParams.setTcpNoDelay(params, true);
        HttpConnectionParams.setSocketBufferSize(params, DEFAULT_SOCKET_BUFFER_SIZE);
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "UTF-8");
        if (userAgent != null) {
            HttpProtocolParams.setUserAgent(params, userAgent);
        }
        ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
        httpClient = new DefaultHttpClient(cm, params);
        httpClient.setHttpRequestRetryHandler(
                new ExceptionRetryHandler(DEFAULT_MAX_RETRIES, DEFAULT_RETRY_SLEEP_TIME_MILLIS));
        httpContext = new BasicHttpContext();
        threadPool = Executors.newCachedThreadPool();
    }

    private static SchemeRegistry getDefaultSchemeRegistry(int httpPort, int httpsPort) {
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), httpPort < 1 ? 80 : httpPort));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), httpsPort < 1 ? 443 : httpsPort));
        return schemeRegistry;
    }

    /** "AppPackage/versionName (Linux; U; Android release; model)". */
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

    public HttpContext getHttpContext() {
        return httpContext;
    }

    public DefaultHttpClient getHttpClient() {
        return httpClient;
    }

    public void setCookieStore(CookieStore cookieStore) {
        httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
    }

    /** Connect, socket and connection-pool timeout in milliseconds. */
    public void setTimeout(int timeout) {
        if (timeout < 1000) {
            timeout = DEFAULT_SOCKET_TIMEOUT;
        }
        HttpParams params = httpClient.getParams();
        ConnManagerParams.setTimeout(params, timeout);
        HttpConnectionParams.setSoTimeout(params, timeout);
        HttpConnectionParams.setConnectionTimeout(params, timeout);
    }

    /** Credentials for hosts (or proxies) matching the scope, answered on their challenge. */
    public void setBasicAuth(String username, String password, AuthScope scope) {
        UsernamePasswordCredentials credentials = new UsernamePasswordCredentials(username, password);
        httpClient.getCredentialsProvider().setCredentials(scope == null ? AuthScope.ANY : scope, credentials);
    }

    public RequestHandle get(String url, ResponseHandlerInterface responseHandler) {
        return get(url, null, responseHandler);
    }

    public RequestHandle get(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        return sendRequest(httpClient, httpContext, new HttpGet(getUrlWithQueryString(url, params)),
                null, responseHandler, null);
    }

    public RequestHandle post(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        return sendRequest(httpClient, httpContext, withBody(new HttpPost(url), params), null,
                responseHandler, null);
    }

    public RequestHandle put(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        return sendRequest(httpClient, httpContext, withBody(new HttpPut(url), params), null,
                responseHandler, null);
    }

    public RequestHandle delete(Context context, String url, Header[] headers, RequestParams params,
            ResponseHandlerInterface responseHandler) {
        HttpDelete delete = new HttpDelete(getUrlWithQueryString(url, params));
        if (headers != null) {
            delete.setHeaders(headers);
        }
        return sendRequest(httpClient, httpContext, delete, null, responseHandler, context);
    }

    /** Runs the request on the thread pool. */
    protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext,
            HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler,
            Context context) {
        if (contentType != null) {
            uriRequest.addHeader("Content-Type", contentType);
        }
        AsyncHttpRequest request = newAsyncHttpRequest(client, httpContext, uriRequest, contentType,
                responseHandler, context);
        threadPool.submit(request);
        return new RequestHandle(request);
    }

    protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
            HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler,
            Context context) {
        return new AsyncHttpRequest(client, httpContext, uriRequest, responseHandler);
    }

    private static HttpUriRequest withBody(HttpEntityEnclosingRequestBase request, RequestParams params) {
        if (params != null) {
            request.setEntity(params.getEntity());
        }
        return request;
    }

    /** "a" + "x=1" gives "a?x=1"; "a?y=2" gives "a?y=2&x=1"; a trailing "?" or "&" is kept. */
    public static String getUrlWithQueryString(String url, RequestParams params) {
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
}
