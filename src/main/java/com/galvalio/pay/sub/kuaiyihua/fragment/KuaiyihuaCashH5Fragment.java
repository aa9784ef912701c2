/*
 * Reuses KuaiLiLaiH5Fragment's web page, but installs H5Loader clients whose only active hook
 * sends each URL-loading decision to the parent's handleUrl. The title and page-finished callbacks
 * do nothing.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.webkit.WebView;

import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2o.h5.H5WebChromeClient;
import com.galvalio.o2o.h5.H5WebViewClient;
import com.galvalio.pay.fragment.KuaiLiLaiH5Fragment;
import com.mirero.jsbridge.view.BridgeWebView;

public class KuaiyihuaCashH5Fragment extends KuaiLiLaiH5Fragment {
    @Override
    protected void initWebView(final BridgeWebView webView) {
        super.initWebView(webView);
        // Runs after super.initWebView so these clients replace the ones the parent installed.
        H5Loader.initWebView(webView, new H5WebChromeClient.ChromeCallback() {
            @Override
            public void onTitleReceived(WebView view, String title) {

            }
        }, new H5WebViewClient.H5WebViewClientCallback() {
            @Override
            public boolean shouldOverrideUrl(String webViewTitle, String url) {
                // Returning handleUrl's result lets the parent choose whether the WebView loads
                // this URL itself.
                return handleUrl(url, webView);
            }

            @Override
            public void onPageFinished2(WebView view, String url) {

            }
        });
    }
}
