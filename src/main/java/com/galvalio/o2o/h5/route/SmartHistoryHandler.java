/*
 * Handles the request by doing nothing and returning true; once this handler is selected,
 * UrlRouter.dispatch searches no further.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

public class SmartHistoryHandler extends UrlAction {
    @Override
    protected boolean handle(final WebView webView, String url, Uri parsedUrl) {
        return true;
    }

    @Override
    public String getPath() {
        return "/smartHistory";
    }
}
