/*
 * Keeps one lazily created instance that forwards URL handling to the H5Service, picking its
 * WebView handler or its Context handler depending on which entry point is called.
 */
package com.galvalio.o2o.h5;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2ocommon.ffservice.q.H5Service;

public class H5UrlHandler {
    private static H5UrlHandler instance;
    private H5Service handler = H5Service.getH5Service();

    /**
     * Synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized H5UrlHandler getInstance() {
        if(instance == null) {
            instance = new H5UrlHandler();
        }
        return instance;
    }

    private H5UrlHandler(){}

    public boolean handleWebUrl(WebView webView, String url, Uri uri) {
        return handler.getWebViewUrlHandler().handleUrl(webView, url, uri);
    }

    public boolean handleContextUrl(Context context, String url, Uri uri) {
        return handler.getContextUrlHandler().handleUrl(context, url, uri);
    }

}
