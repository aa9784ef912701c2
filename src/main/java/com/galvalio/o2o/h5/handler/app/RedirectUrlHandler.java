/*
 * Handles /app/redirectURL by loading, in the same WebView, the API base URL joined by "/" to the
 * url query value. If that value is absent, string concatenation inserts the text "null".
 */
package com.galvalio.o2o.h5.handler.app;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2o.h5.route.UrlAction;

/**
 * 跳转到url页面
 *
 */
public class RedirectUrlHandler extends UrlAction {

    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
        H5Loader.loadUrl(webView, ApiVersionProvider.getBaseUrl() + "/" + uri.getQueryParameter("url"));
        return true;
    }

    @Override
    public String getPath() {
        return "/app/redirectURL";
    }
}
