/*
 * Sets up the app's bridge WebViews and loads pages into them, keeping the WebView cookie store in
 * step with the app's own HTTP cookies. configureWebView attaches the chrome and web-view clients,
 * registers the custom schemes the client intercepts, and applies fixed settings.
 * syncSessionCookies copies native cookies for the API host into the WebView CookieManager, and
 * clearAllCookies empties it. The loadUrl overloads all funnel into loadAuthenticatedUrl, which
 * can append city, plaza, device, location and app parameters. For HTTPS trusted hosts with a
 * logged-in user, it also appends account tokens before the page is loaded.
 */
package com.galvalio.o2o.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.basecore.util.Utils;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.jsbridge.model.message.BridgeLoginMessage;
import com.galvalio.o2o.stat.StatHelper;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.cookie.CookieUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.SystemUtil;
import com.mirero.base.utils.UrlParamBuilder;
import com.mirero.jsbridge.model.BridgeMessage;
import com.mirero.jsbridge.view.BridgeWebView;
import com.mirero.log.WdLog;
import com.mirero.sdk.deprecated.http.WandaRestClient;
import com.mirero.sdk.deprecated.http.browser.WandaBrowser;
import com.mirero.udid.UDIDUtil;

import java.io.UnsupportedEncodingException;
import java.net.HttpCookie;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields; every member is static and works on the WebView or cookie manager passed in or
 * obtained globally.
 */
@NBSInstrumented
public class H5Loader {

    @SuppressLint({"SetJavaScriptEnabled"})
    public static void initWebView(BridgeWebView webView, H5WebChromeClient.ChromeCallback chromeCallback, H5WebViewClient.H5WebViewClientCallback clientCallback) {
        // Passes a null chrome client so configureWebView builds a default one, plus a fresh
        // H5WebViewClient bound to the same view.
        configureWebView(webView, chromeCallback, clientCallback, (H5WebChromeClient)null, new H5WebViewClient(webView));
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public static WebSettings configureWebView(final BridgeWebView webView, H5WebChromeClient.ChromeCallback chromeCallback, H5WebViewClient.H5WebViewClientCallback clientCallback, H5WebChromeClient chromeClient, H5WebViewClient webViewClient) {
        WebSettings settings = null;
        if(webView != null) {
            if(chromeClient == null) {
                chromeClient = new H5WebChromeClient();
            }

            // The title listener and client listener are set even when the caller passed its own
            // client instances, so passed-in listeners always replace any set earlier.
            chromeClient.setTitleReceivedListener(chromeCallback);
            registerSchemes(webViewClient);
            webViewClient.setListener(clientCallback);
            settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDatabasePath(AppContextHolder.getContext().getDir("database", 0).getPath());
            settings.setDatabaseEnabled(true);
            settings.setAppCachePath(AppContextHolder.getContext().getDir("cache", 0).getPath());
            settings.setDomStorageEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setAppCacheEnabled(true);
            // App cache cap of 8 MiB (8 × 1024 × 1024 = 8388608 bytes).
            settings.setAppCacheMaxSize(8388608L);
            settings.setCacheMode(-1);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setBuiltInZoomControls(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            String userAgent = Utils.getUserAgent(AppContextHolder.getContext());
            // Prefixes the app's own agent to the platform default, joined by ';', so servers can
            // tell in-app requests apart while keeping the WebView's original string.
            settings.setUserAgentString(userAgent + ";" + settings.getUserAgentString());
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // setMixedContentMode exists only from API 21, so older devices keep the platform
            // default for mixed content.
            if(Build.VERSION.SDK_INT >= 21) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }

            webView.requestFocus();
            webView.setScrollBarStyle(33554432);
            webView.setMapTrackballToArrowKeys(false);
            webView.setWebChromeClient(chromeClient);
            webView.setWebViewClient(webViewClient);
            webView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Returning false leaves every key event unconsumed, so back and other keys
                    // reach the WebView's normal handling.
                    return false;
                }
            });
            // Downloads are handed over to an external viewer
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    // The download URL is not fetched here; an ACTION_VIEW intent is started from
                    // the activity that hosts the WebView, and whatever app handles the URI takes
                    // over.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    Activity activity = ActivityUtils.findActivity(webView);
                    activity.startActivity(intent);
                }
            });
            webView.setVerticalScrollbarOverlay(true);
        }

        return settings;
    }

    /**
     * The four schemes end up in H5WebViewClient.schemes, where shouldOverrideUrlLoading routes
     * matching URLs to the client callback instead of loading them.
     */
    private static void registerSchemes(H5WebViewClient client) {
        client.addScheme(GalvalioScheme.TEL.getString());
        client.addScheme(GalvalioScheme.WANDAAPP.getString());
        client.addScheme(GalvalioScheme.WANDAAPP_GALVALIO.getString());
        client.addScheme(GalvalioScheme.WANDA_GALVALIO_APP.getString());
    }

    /** Same as initWebView. */
    public static void init(BridgeWebView webView, H5WebChromeClient.ChromeCallback chromeCallback, H5WebViewClient.H5WebViewClientCallback clientCallback) {
        initWebView(webView, chromeCallback, clientCallback);
    }

    /** The user logged in: the web pages get the session cookies. */
    public static void onLogin() {
        syncSessionCookies();
    }

    /** The user logged out: the web pages' cookies are cleared. */
    public static void onLogout() {
        clearAllCookies();
    }

    public static String wrapContent(String body) {
        return wrapHtmlBody(body);
    }

    public static void setShareCookie(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Sets a cookie named SHARE_STRING with an empty value for this URL. isUsableCookieName
        // keeps a cookie of that name from being copied in from the native stores.
        cookieManager.setCookie(url, "SHARE_STRING=");
        CookieSyncManager.getInstance().sync();
    }

    public static void clearAllCookies() {
        // createInstance runs first because CookieSyncManager.getInstance throws if no instance
        // was created; sync() then flushes the removals to storage.
        CookieSyncManager.createInstance(AppContextHolder.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Returns "" for a null view, a view with no URL yet, or no cookies for that URL. Otherwise
     * the cookie string is URL-decoded as UTF-8 and then unescaped, e.g. "a%3Db" decodes to "a=b".
     * Synchronized so concurrent callers read the shared CookieManager one at a time.
     */
    public static synchronized String getWebViewCookie(WebView view) {
        if(view == null) {
            return "";
        } else {
            CookieManager cookieManager = CookieManager.getInstance();
            String url = view.getUrl();
            if(TextUtils.isEmpty(url)) {
                return "";
            } else {
                String cookie = cookieManager.getCookie(url);
                if(TextUtils.isEmpty(cookie)) {
                    return "";
                } else {
                    String decoded;
                    try {
                        decoded = URLDecoder.decode(cookie, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        decoded = "";
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        // A malformed percent sequence makes URLDecoder throw
                        // IllegalArgumentException; the raw cookie string is then unescaped
                        // without decoding.
                        return StringUtils.unescape(cookie);
                    }

                    return StringUtils.unescape(decoded);
                }
            }
        }
    }

    // A trailing ':' is ignored; the share marker cookie is never copied
    public static boolean isUsableCookieName(String cookie) {
        // Examples: "token" returns true, "SHARE_STRING:" strips to "SHARE_STRING" and returns
        // false, and null or "" returns false.
        String name = cookie;
        if(!TextUtils.isEmpty(cookie)) {
            name = cookie;
            if(cookie.trim().endsWith(":")) {
                name = cookie.substring(0, cookie.length() - 1);
            }
        }

        return TextUtils.isEmpty(cookie)?false:!TextUtils.equals("SHARE_STRING", name);
    }

    public static void syncSessionCookies() {
        // HttpCookie objects from the app's cookie store are copied first. Bundle cookies for the
        // same URL and name are written afterwards and so win.
        syncHttpCookies();
        // The bundle maps each URL key to a string list of cookie strings for it; an empty or null
        // bundle skips all WebView work, including the sync.
        Bundle cookiesBundle = WandaBrowser.getCookiesBundle(WandaRestClient.getCookies(ApiVersionProvider.getApiHost()));
        if(cookiesBundle != null && !cookiesBundle.isEmpty()) {
            CookieSyncManager.createInstance(AppContextHolder.getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            Iterator keyIterator = cookiesBundle.keySet().iterator();

            while(keyIterator.hasNext()) {
                String url = (String)keyIterator.next();
                ArrayList<String> cookies = cookiesBundle.getStringArrayList(url);
                // A URL whose list is null or empty is skipped, and each remaining cookie is
                // filtered by name before being set.
                if(cookies != null && !cookies.isEmpty()) {
                    Iterator cookieIterator = cookies.iterator();

                    while(cookieIterator.hasNext()) {
                        String cookie = (String)cookieIterator.next();
                        if(isUsableCookieName(cookie)) {
                            cookieManager.setCookie(url, cookie);
                        }
                    }
                }
            }

            CookieSyncManager.getInstance().sync();
        }
    }

    private static void syncHttpCookies() {
        // Reads the cookies the app's HTTP layer stored for the API host URI; nothing is done when
        // that list is empty.
        List httpCookies = com.mirero.base.http.cookie.CookieManager.getInstance().getCookies(CookieUtils.toUri(ApiVersionProvider.getApiHost()));
        if(!CollectionUtils.isEmpty(httpCookies)) {
            CookieSyncManager.createInstance(AppContextHolder.getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            Iterator iterator = httpCookies.iterator();

            while(iterator.hasNext()) {
                HttpCookie cookie = (HttpCookie)iterator.next();
                if(cookie != null && isUsableCookieName(cookie.getName())) {
                    // The cookie's domain serves as the URL argument, and CookieUtils rebuilds the
                    // full Set-Cookie style string so its attributes travel with it.
                    cookieManager.setCookie(cookie.getDomain(), CookieUtils.toCookieString(cookie));
                }
            }

            CookieSyncManager.getInstance().sync();
        }

    }

    public static void loadHtmlContent(WebView view, String html) {
        if(!TextUtils.isEmpty(html)) {
            // A null or empty html string loads nothing. Content loads with an empty base URL and
            // history URL, so relative links inside it have no base to resolve against.
            view.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
            view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        }
    }

    /**
     * body must not be null, since replace is called on it. Every "<img" gets an inline style
     * capping width at the viewport, e.g. "<img src=a>" becomes "<img
     * style=\"display:;max-width:100%;\" src=a>".
     */
    public static String wrapHtmlBody(String body) {
        return "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">\n<html lang=\"en\">\n<head>\n<title></title>\n<meta charset=\"utf-8\">\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1,  maximum-scale=1,  minimum-scale=1, user-scalable=no, minimal-ui\">\n<style type=\"text/css\">\nbody{word-wrap:break-word}\n</style></head>\n<body>\n" + body.replace("<img", "<img style=\"display:;max-width:100%;\"") + "</body>\n</html>";
    }

    public static void loadUrl(WebView view, String url) {
        // Plain load: empty prePage, no bridge message, and common parameters appended.
        loadUrlWithMessage(view, url, "", (BridgeMessage)null);
    }

    public static void loadUrlWithMessage(WebView view, String url, String prePage, BridgeMessage message) {
        loadUrlWithOptions(view, url, prePage, true, message);
    }

    /**
     * Lets the caller skip parameter appending, e.g. for pages that must not receive device or
     * account data.
     */
    public static void loadUrlWithLoginFlag(WebView view, String url, String prePage, boolean appendParams) {
        loadUrlWithOptions(view, url, prePage, appendParams, (BridgeMessage)null);
    }

    public static void loadUrlWithOptions(WebView view, String url, String prePage, boolean appendParams, BridgeMessage message) {
        loadAuthenticatedUrl(view, url, prePage, "", "", "", appendParams, message);
    }

    /**
     * Does nothing for a null or empty url or a null view. cityId, latitude and longitude arrive
     * empty from every other overload, so addCommonParams falls back to the current city and
     * cached location.
     */
    public static void loadAuthenticatedUrl(WebView view, String url, String prePage, String cityId, String latitude, String longitude, boolean appendParams, BridgeMessage message) {
        if(!TextUtils.isEmpty(url) && view != null) {
            HashMap params = new HashMap();
            if(appendParams) {
                addCommonParams(url, prePage, cityId, latitude, longitude, params);
            }

            String finalUrl = UrlParamBuilder.appendParams(url, params);
            BridgeLoginMessage loginMessage = new BridgeLoginMessage();
            // A non-empty bridge message is parsed as a BridgeLoginMessage. If it asks for a
            // redirect with a target URL, that target replaces the parameterised URL and none of
            // the appended parameters reach it.
            if(message != null && !message.isDataNull()) {
                Gson gson = GsonProvider.getGson();
                String data = message.getData();
                loginMessage = NBSGsonInstrumentation.fromJson(gson, data, BridgeLoginMessage.class);
            }

            if(loginMessage.isRedirect() && !TextUtils.isEmpty(loginMessage.getTargetUrl())) {
                finalUrl = loginMessage.getTargetUrl();
            }

            // The query carries login tokens, so it is left out of the log
            WdLog.log(H5Loader.class, "loadUrl URL=" + (TextUtils.isEmpty(finalUrl)?finalUrl:Uri.parse(finalUrl).buildUpon().clearQuery().build().toString()));
            // The view is loaded only when the login message reports a redirect; otherwise
            // finalUrl is built and logged but not loaded.
            if(!TextUtils.isEmpty(finalUrl) && loginMessage.isRedirect()) {
                view.loadUrl(finalUrl);
            }

        }
    }

    /**
     * Fills params only for network (http or https) URLs; for any other URL the map stays empty
     * and the URL is loaded as given.
     */
    private static void addCommonParams(String url, String prePage, String cityId, String latitude, String longitude, Map<String, Object> params) {
        if(URLUtil.isNetworkUrl(url)) {
            PlazaManager plazaManager = PlazaManager.getInstance();
            // With no explicit cityId, both the current city id and the stat-helper city name are
            // sent; an explicit cityId sends cityId alone.
            if(TextUtils.isEmpty(cityId)) {
                params.put("cityId", plazaManager.getCurrentCityId());
                params.put("location_city", StatHelper.getCurrentCity());
            } else {
                params.put("cityId", cityId);
            }

            if(!url.contains("huipin_ffan")) {
                params.put("plazaId", plazaManager.getCurrentPlazaId());
            }

            // prePage and the device id are each sent under two names, so pages reading either
            // name get the same value.
            params.put("pre_page", prePage);
            params.put("fspmid", prePage);
            params.put("ddId", UDIDUtil.getDeviceId(AppContextHolder.getContext()));
            params.put("imei", UDIDUtil.getDeviceId(AppContextHolder.getContext()));
            params.put("wdId", UDIDUtil.getWdId(AppContextHolder.getContext(), UDIDUtil.getDeviceId(AppContextHolder.getContext())));
            // Given coordinates are used only as a pair. If either is empty, the cached location
            // is used instead, and with no cached location both keys are omitted.
            if(!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                params.put("latitude", latitude);
                params.put("longitude", longitude);
            } else {
                GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
                if(location != null) {
                    params.put("latitude", location.getLatitude());
                    params.put("longitude", location.getLongitude());
                }
            }

            // Account identifiers and tokens are added only when all three hold: HTTPS scheme, a
            // host H5Helper accepts, and a logged-in user. For example, an http URL to a trusted
            // host gets no uid or loginToken.
            if(URLUtil.isHttpsUrl(url) && com.galvalio.o2o.jsbridge.base.H5Helper.isTrustedHost(url) && WandaAccountManager.getInstance().isLogin()) {
                params.put("uid", WandaAccountManager.getInstance().getUserId());
                params.put("loginToken", WandaAccountManager.getInstance().getLoginToken());
                params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
                params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
                params.put("pLoginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
            }

            params.put("app_type", "Android");
            params.put("app_version", String.valueOf(SystemUtil.getVersionCode()));
            params.put("app_bundleid", SystemUtil.getPackageName());
        }

    }
}
