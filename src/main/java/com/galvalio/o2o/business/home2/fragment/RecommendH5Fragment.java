/*
 * Shows recommendation web content in an H5Fragment whose WebView client sends http and https
 * links to the app router instead of loading them in place. After each page load, the client calls
 * the page's App.resize with the body's height.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.webkit.WebView;

import com.galvalio.event.annotation.IgnoreShowEvent;
import com.galvalio.o2o.h5.H5Fragment;
import com.galvalio.o2o.h5.H5WebViewClient;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.mirero.jsbridge.view.BridgeWebView;

@IgnoreShowEvent
public class RecommendH5Fragment extends H5Fragment {

    @Override
    protected H5WebViewClient createWebViewClient(BridgeWebView webView) {
        return new RecommendWebViewClient(webView);
    }

    public class RecommendWebViewClient extends H5WebViewClient {

        public RecommendWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean result;
            // Returning true stops the WebView from loading web links itself; other schemes fall
            // back to the base client.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                result = true;
                FFanRouter.route(view.getContext(), url);
            } else {
                result = super.shouldOverrideUrlLoading(view, url);
            }
            return result;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs before the base handler and relies on the page defining a global App object
            // with a resize function.
            view.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
            super.onPageFinished(view, url);
        }
    }
}
