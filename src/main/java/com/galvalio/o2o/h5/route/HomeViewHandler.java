/*
 * Opens the home screen with the request's tab and type query parameters, each null when absent. A
 * null WebView gives no context, so nothing opens, yet the request still counts as handled.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2ocommon.ffservice.s.HomeService;

/**
 * Action跳转首页
 * 
 */
public class HomeViewHandler extends UrlAction {

    @Override
    protected boolean handle(WebView webView, String url, Uri parsedUrl) {
        if (webView != null) {
                 HomeService.getHomeService().getRouter().openHome(webView.getContext(), parsedUrl.getQueryParameter("tab"), parsedUrl.getQueryParameter("type"));
        }
        return true;
    }

    @Override
    public String getPath() {
        return "/homeViewEx";
    }

}
