/*
 * Opens the page given by the request's url query parameter in a new web client started from the
 * WebView's activity; Uri.getQueryParameter has already decoded the value and returns null when it
 * is absent.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

/**
 * 默认跳转处理
 * 
 */
public class CommonWebViewHandler extends UrlAction{

    @Override
    protected boolean handle(final WebView view, String url, Uri parsedUrl) {
        String url1 = parsedUrl.getQueryParameter("url");
        H5Service.getH5Service().createWebClient(ActivityUtils.findActivity(view)).setUrl(url1).start();
        return true;
    }

    @Override
    public String getPath() {
        return "/app/CommonWebView";
    }

}
