package com.mirero.sdk.net.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.mirero.base.utils.NetworkUtils;

import org.apache.http.cookie.Cookie;

import java.util.List;

/**
 * Static HTTP client of the server APIs. init must run first (the application does it at start);
 * execute then sends a WandaServerAPI and its response handler gets the answer on the main
 * thread. The server address comes from each API's getServerUrl().
 */
public class WandaRestClient {

    protected static String RestClientLog = "NET_LOG";

    private static final String COOKIE_SESSIONID_NAME = "SESSIONID";
    private static String COOKIE_UID_NAME = "UID";

    private static AsyncHttpClient sClient;

    protected static WandaRestClientParameter sWandaRestClientParameter = null;
    protected static WandaServerErrorHandler sWandaServerErrorHandler = null;
    protected static WandaRestClientTokenExpiredHandler sWandaRestClientTokenExpiredHandler = null;
    protected static WandaRestClientProxyAuthRequiredHandler sWandaRestClientProxyAuthRequiredHandler = null;

    protected static boolean sEnableLogging = false;
    /** The application context the client was started with; the APIs read the device id with it. */
    protected static Context sContext;

    public interface WandaServerErrorHandler {
        public void onServerError(int statusCode, String message);
    }

    public interface WandaRestClientProxyAuthRequiredHandler {
        public void onProxyAuthRequired();
    }

    public interface WandaRestClientTokenExpiredHandler {
        public void onTokenExpired();
    }

    /** Values and error texts the application supplies. */
    public static interface WandaRestClientParameter {

        public String getClientVersion();

        public String getErrorMessage(int errorType);

        public String getUDID();

        public boolean isClientRelease();

        public String getCookiePrimaryIDKey();

        public static final int CLIENT_ERROR_NETWORK_UNAVAILABLE = 0;
        public static final int CLIENT_ERROR_NETWORK_TIMEOUT = 1;
        public static final int CLIENT_ERROR_JSON_EXCEPTION = 2;
        public static final int CLIENT_ERROR_RESPONSE_NULL = 3;
        public static final int CLIENT_ERROR_COOKIE_REQUIRED = 4;
    }

    public static WandaServerErrorHandler getWandaServerErrorHandler() {
        return sWandaServerErrorHandler;
    }

    public static WandaRestClientProxyAuthRequiredHandler getWandaRestClientProxyAuthRequiredHandler() {
        return sWandaRestClientProxyAuthRequiredHandler;
    }

    public static WandaRestClientTokenExpiredHandler getWandaRestClientTokenExpiredHandler() {
        return sWandaRestClientTokenExpiredHandler;
    }

    public static WandaRestClientParameter getWandaRestClientParameter() {
        return sWandaRestClientParameter;
    }

    public static void setWandaRestClientProxyAuthRequiredHandler(
            WandaRestClientProxyAuthRequiredHandler handler) {
        sWandaRestClientProxyAuthRequiredHandler = handler;
    }

    public static void setWandaRestClientTokenExpiredHandler(WandaRestClientTokenExpiredHandler handler) {
        sWandaRestClientTokenExpiredHandler = handler;
    }

    /**
     * Creates the client with a persistent cookie store. The parameter is required; the error
     * handler may be null. enableLogging logs every request URL.
     */
    public static void init(Context context, WandaRestClientParameter restClientParameter,
            WandaServerErrorHandler serverErrorHandler, boolean enableLogging) {
        if (restClientParameter == null) {
            throw new IllegalArgumentException();
        }
        sContext = context.getApplicationContext();
        sClient = new AsyncHttpClient(AsyncHttpClient.createUserAgentString(context));
        sClient.setCookieStore(new PersistentCookieStore(context.getApplicationContext()));

        sWandaRestClientParameter = restClientParameter;
        String keyStr = restClientParameter.getCookiePrimaryIDKey();
        if (!TextUtils.isEmpty(keyStr)) {
            COOKIE_UID_NAME = keyStr;
        }
        sWandaServerErrorHandler = serverErrorHandler;
        sEnableLogging = enableLogging;
    }

    /** Timeout in seconds. */
    public static void setTimeout(int timeout) {
        sClient.setTimeout((int) (timeout * 1000L));
    }

    /** On a mobile network with a proxy, sends through it with these credentials. */
    public static void setProxy(Context context, String username, String password) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isAvailable() && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            String host = NetworkUtils.getProxyHost();
            int port = NetworkUtils.getProxyPort();
            if (host != null) {
                sClient.setBasicAuth(username, password, host, port);
            }
        }
    }

    private static PersistentCookieStore getCookieStore() {
        return sClient == null ? null : sClient.getCookieStore();
    }

    /** Removes the UID cookies of the domain (of every domain when empty); the others stay. */
    public static void clearCookie(String domain) {
        PersistentCookieStore store = getCookieStore();
        if (store != null) {
            List<Cookie> cookies = store.getCookies();
            store.clear();
            for (Cookie cookie : cookies) {
                if (COOKIE_UID_NAME.equals(cookie.getName())
                        && (TextUtils.isEmpty(domain) || domain.equals(cookie.getDomain()))) {
                    continue;
                }
                store.addCookie(cookie);
            }
        }
    }

    public static void clearAllCookies() {
        PersistentCookieStore store = getCookieStore();
        if (store != null) {
            store.clear();
        }
    }

    /** All stored cookies (the domain is not used), or null before init. */
    public static List<Cookie> getCookies(String domain) {
        PersistentCookieStore store = getCookieStore();
        return store != null ? store.getCookies() : null;
    }

    /** The first cookie with this name, of the given domain unless it is empty. */
    public static Cookie getCookie(String domain, String name) {
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException();
        }
        PersistentCookieStore store = getCookieStore();
        if (store != null) {
            for (Cookie cookie : store.getCookies()) {
                if (name.equals(cookie.getName())
                        && (TextUtils.isEmpty(domain) || domain.equals(cookie.getDomain()))) {
                    return cookie;
                }
            }
        }
        return null;
    }

    public static final AsyncHttpClient getAsyncClient() {
        return sClient;
    }

    public static final String getUid(String domain) {
        Cookie cookie = getCookie(domain, COOKIE_UID_NAME);
        return cookie != null ? cookie.getValue() : null;
    }

    public static final String getSessionId(String domain) {
        Cookie cookie = getCookie(domain, COOKIE_SESSIONID_NAME);
        return cookie != null ? cookie.getValue() : null;
    }

    /** Sends the API with its response handler; returns a handle to cancel it. */
    public static RequestHandle execute(WandaServerAPI serverAPI) {
        serverAPI.setRestClientParam(sWandaRestClientParameter);

        if (WandaServerAPI.COOKIE_REQUIRED == serverAPI.isCookiedRequired()) {
            String uid = getUid(serverAPI.getDomain());
            String sessionId = getSessionId(serverAPI.getDomain());
            if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(sessionId)) {
                if (serverAPI.getResponseHandler() != null) {
                    serverAPI.getResponseHandler().onFailure(0, null,
                            sWandaRestClientParameter.getErrorMessage(
                                    WandaRestClientParameter.CLIENT_ERROR_COOKIE_REQUIRED).getBytes(), null);
                }
                return new RequestHandle(null);
            }
        } else if (WandaServerAPI.COOKIE_FORBIDDEN == serverAPI.isCookiedRequired()) {
            clearCookie(serverAPI.getDomain());
        }

        RequestParams p = serverAPI.getRequestParams();
        String url = serverAPI.getUrl();
        JsonHttpResponseHandler handler = serverAPI.getResponseHandler();
        RequestHandle handle;
        switch (serverAPI.getHttpRequestType()) {
            case WandaServerAPI.HTTP_REQUEST_TYPE_POST:
                handle = sClient.post(url, p, handler);
                break;
            case WandaServerAPI.HTTP_REQUEST_TYPE_PUT:
                handle = sClient.put(url, p, handler);
                break;
            case WandaServerAPI.HTTP_REQUEST_TYPE_DELETE:
                handle = sClient.delete(url, p, handler);
                break;
            case WandaServerAPI.HTTP_REQUEST_TYPE_GET:
            default:
                handle = sClient.get(url, p, handler);
                break;
        }

        if (sEnableLogging) {
            Log.d(RestClientLog, AsyncHttpClient.withQuery(url, p));
        }
        return handle;
    }
}
