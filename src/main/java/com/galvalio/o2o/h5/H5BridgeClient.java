package com.galvalio.o2o.h5;

import android.webkit.WebView;

/**
 * Callback forms of the H5 web view client for bridge pages.
 */
public final class H5BridgeClient {

    private H5BridgeClient() {
    }

    /**
     * Url overrides and page-finished events of a bridge page.
     */
    public abstract static class Callback extends H5WebViewClient.H5WebViewClientCallback {

        public abstract void onPageFinished(WebView view, String url);

        @Override
        public void onPageFinished2(WebView view, String url) {
            onPageFinished(view, url);
        }
    }
}
