package com.galvalio.o2o.h5;

import com.mirero.jsbridge.view.BridgeWebView;

/**
 * Short forms of the H5Loader calls used by the pay H5 pages: web view setup with title and url
 * callbacks (either may be null) and passing login state on to the pages' cookies.
 */
public class H5Helper {

    private H5Helper() {
    }

    public static void setupBridge(BridgeWebView webView, H5WebChromeClient.ChromeCallback chromeCallback,
                                   H5WebViewClient.H5WebViewClientCallback clientCallback) {
        H5Loader.initWebView(webView, chromeCallback, clientCallback);
    }

    public static void setup(BridgeWebView webView, H5WebChromeClient.ChromeCallback chromeCallback,
                             H5WebViewClient.H5WebViewClientCallback clientCallback) {
        H5Loader.initWebView(webView, chromeCallback, clientCallback);
    }

    public static void setupWebView(BridgeWebView webView, H5WebChromeClient.ChromeCallback chromeCallback,
                                    H5WebViewClient.H5WebViewClientCallback clientCallback) {
        H5Loader.initWebView(webView, chromeCallback, clientCallback);
    }

    /** The user is logged in: the pages get the session cookies. */
    public static void syncLogin() {
        H5Loader.onLogin();
    }

    /** The user is logged out: the pages' cookies are cleared. */
    public static void syncLogout() {
        H5Loader.onLogout();
    }

    public static void onLoggedIn() {
        syncLogin();
    }

    public static void onLoggedOut() {
        syncLogout();
    }
}
