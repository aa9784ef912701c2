package com.mirero.jsbridge;

import android.webkit.WebSettings;

import com.mirero.jsbridge.callback.JsBridgeCallback;
import com.mirero.jsbridge.view.BridgeWebView;

/**
 * Prepares the web view of a host for the bridge: the web settings the pages need and the
 * default handler for messages no handler is registered for.
 */
public class JsBridgeSetup {

    private final JsBridgeCallback callback;

    public JsBridgeSetup(JsBridgeCallback callback) {
        this.callback = callback;
    }

    public void setup() {
        BridgeWebView webView = callback == null ? null : callback.getWebView();
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setDefaultHandler(new DefaultBridgeHandler());
    }
}
