package com.mirero.sdk.deprecated.http.browser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirero.uicomp.activity.browser.BrowserTitleUpdate;

import org.apache.http.cookie.Cookie;

import java.util.ArrayList;
import java.util.List;

/**
 * Web page fragment. Arguments: "browser_url" (page to open), "override_scheme_prefix" (links
 * starting with it, and non-http links, are handed to other apps), "cookie_bundle" (cookies to
 * set first, as made by getCookiesBundle) and "user_agent".
 */
public class WandaBrowser extends Fragment {

    public static final String ARG_URL = "browser_url";
    public static final String ARG_OVERRIDE_SCHEME_PREFIX = "override_scheme_prefix";
    public static final String ARG_COOKIE_BUNDLE = "cookie_bundle";
    public static final String ARG_USER_AGENT = "user_agent";

    private WebView mWebView;
    private String mOverrideSchemePrefix;
    private BrowserTitleUpdate mBrowserTitleUpdate;

    /**
     * The cookies grouped by the URL they belong to ("http://domain/path"), each as a
     * "name=value; domain=...; path=..." string list; null for null.
     */
    public static Bundle getCookiesBundle(List<Cookie> cookies) {
        if (cookies == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Cookie cookie : cookies) {
            String domain = cookie.getDomain();
            if (TextUtils.isEmpty(domain)) {
                continue;
            }
            String host = domain.startsWith(".") ? domain.substring(1) : domain;
            String path = TextUtils.isEmpty(cookie.getPath()) ? "/" : cookie.getPath();
            String url = (cookie.isSecure() ? "https://" : "http://") + host + path;
            StringBuilder value = new StringBuilder();
            value.append(cookie.getName()).append('=').append(cookie.getValue() == null ? "" : cookie.getValue());
            value.append("; domain=").append(domain);
            value.append("; path=").append(path);
            ArrayList<String> list = bundle.getStringArrayList(url);
            if (list == null) {
                list = new ArrayList<String>();
                bundle.putStringArrayList(url, list);
            }
            list.add(value.toString());
        }
        return bundle;
    }

    public void setBrowserTitleUpdate(BrowserTitleUpdate browserTitleUpdate) {
        mBrowserTitleUpdate = browserTitleUpdate;
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new WebView(getActivity());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new BrowserClient());
        mWebView.setWebChromeClient(new BrowserChromeClient());

        Bundle args = getArguments();
        String url = null;
        if (args != null) {
            url = args.getString(ARG_URL);
            mOverrideSchemePrefix = args.getString(ARG_OVERRIDE_SCHEME_PREFIX);
            String userAgent = args.getString(ARG_USER_AGENT);
            if (!TextUtils.isEmpty(userAgent)) {
                settings.setUserAgentString(settings.getUserAgentString() + " " + userAgent);
            }
            setCookies(args.getBundle(ARG_COOKIE_BUNDLE));
        }
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
        return mWebView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    private static void setCookies(Bundle cookies) {
        if (cookies == null || cookies.isEmpty()) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (String url : cookies.keySet()) {
            ArrayList<String> values = cookies.getStringArrayList(url);
            if (values != null) {
                for (String value : values) {
                    cookieManager.setCookie(url, value);
                }
            }
        }
        cookieManager.flush();
    }

    protected boolean handOver(String url) {
        boolean http = url.startsWith("http://") || url.startsWith("https://");
        boolean prefixed = !TextUtils.isEmpty(mOverrideSchemePrefix) && url.startsWith(mOverrideSchemePrefix);
        if (http && !prefixed) {
            return false;
        }
        if (url.startsWith("about:") || url.startsWith("javascript:") || url.startsWith("data:")) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (RuntimeException e) {
            // nothing handles it: stay on the page
        }
        return true;
    }

    private class BrowserClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handOver(url);
        }
    }

    private class BrowserChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (mBrowserTitleUpdate != null) {
                mBrowserTitleUpdate.updateTitle(title);
            }
        }
    }
}
