/*
 * Decides whether a WebView URL is handled natively by passing it to the shared URL router. The
 * dispatch result is returned unchanged.
 */
package com.galvalio.o2o.h5.ffservice;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.h5.route.UrlRouter;
import com.galvalio.o2ocommon.ffservice.q.WebViewUrlInterceptor;

public class WebViewHandlerImpl implements WebViewUrlInterceptor {
    @Override
    public boolean shouldOverrideUrl(WebView webView, String url, Uri uri) {
        return UrlRouter.getInstance().dispatch(webView, url, uri);
    }
}
