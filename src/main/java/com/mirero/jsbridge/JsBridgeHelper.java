package com.mirero.jsbridge;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.mirero.base.http.cookie.CookieStore;
import com.mirero.jsbridge.view.BridgeWebView;

import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

/**
 * Page loading and the login cookies shared between the app and its web pages.
 */
public class JsBridgeHelper {

    public static void loadUrl(BridgeWebView webView, String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Hands the app's cookies to the web views, so pages see the signed-in user.
     */
    public static void onLoggedIn() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        java.net.CookieStore store = CookieStore.getInstance();
        List<URI> uris = store.getURIs();
        if (uris == null) {
            return;
        }
        for (URI uri : uris) {
            List<HttpCookie> cookies = store.get(uri);
            if (cookies == null) {
                continue;
            }
            for (HttpCookie cookie : cookies) {
                if (!shouldSyncCookie(cookie.getName())) {
                    continue;
                }
                StringBuilder value = new StringBuilder();
                value.append(cookie.getName()).append('=').append(cookie.getValue());
                if (!TextUtils.isEmpty(cookie.getDomain())) {
                    value.append("; domain=").append(cookie.getDomain());
                }
                value.append("; path=").append(TextUtils.isEmpty(cookie.getPath()) ? "/" : cookie.getPath());
                cookieManager.setCookie(uri.toString(), value.toString());
            }
        }
        flush(cookieManager);
    }

    /**
     * Drops the session cookies of the web views.
     */
    @SuppressWarnings("deprecation")
    public static void onLoggedOut() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        flush(cookieManager);
    }

    /**
     * Whether a cookie set by a page is copied back to the app: every named cookie.
     */
    public static boolean shouldSyncCookie(String name) {
        return !TextUtils.isEmpty(name);
    }

    private static void flush(CookieManager cookieManager) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        }
    }
}
