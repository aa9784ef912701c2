/*
 * Loads the queue detail H5 page into the same web view instead of opening a new screen, passing
 * the storeid as both arguments of the page URL.
 */
package com.galvalio.o2o.h5.c.queue;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.h5.route.UrlAction;

/**
 * [C端Hybrid跳转]排队详情
 *
 */

public class QueueDetailHandler extends UrlAction {

    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
               String storeid = uri.getQueryParameter("storeid");
        H5Loader.loadUrl(webView, H5Pages.LINE_DETAIL.getUrl(storeid, storeid));

        return true;

    }

    @Override
    public String getPath() {
        return "/app/queue";
    }
}
