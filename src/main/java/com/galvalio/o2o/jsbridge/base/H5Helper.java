/*
 * Copies login cookies from the app's HTTP layer into the WebView cookie store and builds the URLs
 * that web views load. Both sync methods read cookies for the shared host, filter them with
 * isValidCookie, write them through CookieManager, then flush with CookieSyncManager.
 * loadUrlWithMessage appends device and app parameters, adds the user id and login token only for
 * logged-in HTTPS requests to the shared host or its subdomains, and lets a login bridge message
 * swap in its target URL.
 */
package com.galvalio.o2o.jsbridge.base;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.galvalio.o2o.jsbridge.model.message.BridgeLoginMessage;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.cookie.CookieUtils;
import com.mirero.base.http.cookie.CookieStore;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.SystemUtil;
import com.mirero.base.utils.UrlParamBuilder;
import com.mirero.jsbridge.model.BridgeMessage;
import com.mirero.log.WdLog;
import com.mirero.sdk.deprecated.http.WandaRestClient;
import com.mirero.sdk.deprecated.http.browser.WandaBrowser;
import com.mirero.udid.UDIDUtil;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class H5Helper {
    public static void clearCookies() {
        // CookieSyncManager must be created before its getInstance is used; sync at the end
        // flushes the removals to storage.
        CookieSyncManager.createInstance(AppContextHolder.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Rejects empty values and the SHARE_STRING value with or without one trailing colon:
     * SHARE_STRING: becomes SHARE_STRING and is rejected, while any other text passes.
     */
    public static boolean isValidCookie(final String cookie) {
        return !TextUtils.isEmpty(cookie)
                && !TextUtils.equals("SHARE_STRING", cookie.trim().endsWith(":") ?
                cookie.substring(0, cookie.length() - 1) : cookie);
    }

    public static void syncWebCookies() {
        // Login cookies from the cookie store are written first, then the cookie bundle from the
        // REST client.
        syncLoginCookies();
        final Bundle cookies = WandaBrowser.getCookiesBundle(WandaRestClient.getCookies("mall.example"));
        if (cookies != null && !cookies.isEmpty()) {
            CookieSyncManager.createInstance(AppContextHolder.getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Each bundle key is passed to setCookie as the URL and maps to a list of cookie
            // strings; a null or empty list is skipped.
            for (String key : cookies.keySet()) {
                ArrayList<String> cookieValues = cookies.getStringArrayList(key);
                if (cookieValues != null && !cookieValues.isEmpty()) {
                    for (String item : cookieValues) {
                        if (isValidCookie(item)) {
                            cookieManager.setCookie(key, item);
                        }
                    }
                }
            }
            CookieSyncManager.getInstance().sync();
        }
    }

    private static void syncLoginCookies() {
        List<HttpCookie> cookies = CookieStore.getInstance().get(CookieUtils.toUri("mall.example"));
        if (CollectionUtils.isEmpty(cookies)) {
            return;
        }
        CookieSyncManager.createInstance(AppContextHolder.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (HttpCookie cookie : cookies) {
            // Only the cookie's name is checked; each cookie is stored under its own domain as a
            // header string.
            if (cookie != null && isValidCookie(cookie.getName())) {
                cookieManager.setCookie(cookie.getDomain(), CookieUtils.toHeaderString(cookie));
            }
        }
        CookieSyncManager.getInstance().sync();
    }

    public static boolean isTrustedHost(String url) {
        String host = Uri.parse(url).getHost();
        // The dot before the suffix lets subdomains match but not a host that merely ends in the
        // same letters; a URL without a host gives null and false.
        return host != null && (host.equals("mall.example") || host.endsWith(".mall.example"));
    }

    public static void loadUrl(WebView webView, String url) {
        loadUrlWithMessage(webView,url,null);
    }

    public static  void loadUrlWithMessage(WebView webView, String url,BridgeMessage message) {
        if(TextUtils.isEmpty(url) || webView == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Non-network URLs such as file or asset pages get no parameters, so params stays empty.
        if (URLUtil.isNetworkUrl(url)) {
            params.put("ddId", UDIDUtil.getUdid(AppContextHolder.getContext()));
            params.put("imei", UDIDUtil.getUdid(AppContextHolder.getContext()));
            params.put("wdId", UDIDUtil.getInfoMD5(AppContextHolder.getContext(), UDIDUtil.getUdid(AppContextHolder.getContext())));
            // The user id and login token go only into HTTPS URLs on the shared host, and only
            // while an account is logged in.
            if (URLUtil.isHttpsUrl(url) && isTrustedHost(url)
                    && WandaAccountManager.getInstance().isLogin() && WandaAccountManager.getInstance().getAccount() != null) {
                params.put("uid", WandaAccountManager.getInstance().getAccount().getUserId());
                params.put("loginToken", WandaAccountManager.getInstance().getAccount().getLoginToken());
            }
            params.put("app_type", "Android");
            params.put("app_version", String.valueOf(SystemUtil.getVersionCode()));
            params.put("app_bundleid", SystemUtil.getPackageName());
        }
        url = UrlParamBuilder.appendParams(url, params);
        BridgeLoginMessage loginMessage = new BridgeLoginMessage();
        if(message != null && !message.isDataNull()) {
            loginMessage = GsonProvider.getGson().fromJson(message.getData(), BridgeLoginMessage.class);
        }
        // A redirect target replaces the built URL whole, so none of the appended parameters reach
        // it.
        if(loginMessage.isRedirect() && !TextUtils.isEmpty(loginMessage.getTargetUrl())) {
            url = loginMessage.getTargetUrl();
        }
        // Log without the query, which may carry the login token
        String logUrl = url != null && url.indexOf('?') >= 0 ? url.substring(0, url.indexOf('?')) : url;
        WdLog.debug(H5Helper.class, "loadUrl URL=" + logUrl);
        // The web view is told to load only when isRedirect is true, whether or not a message was
        // given.
        if(!TextUtils.isEmpty(url) && loginMessage.isRedirect()) {
            webView.loadUrl(url);
        }
    }


}
