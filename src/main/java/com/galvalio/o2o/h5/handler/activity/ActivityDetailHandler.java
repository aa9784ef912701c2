/*
 * Opens the campaign page in a new shadow H5 screen when the WebView requests
 * /app/activity_detail, building the target from the query's aid, optional storeId and p values.
 * Nothing opens when aid is empty, but the request is still reported as handled.
 */
package com.galvalio.o2o.h5.handler.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.h5.route.UrlAction;

public class ActivityDetailHandler extends UrlAction {

    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
        String aid = uri.getQueryParameter("aid");
        String storeId = uri.getQueryParameter("storeId");
        String p = uri.getQueryParameter("p");
        if (!TextUtils.isEmpty(aid) && !TextUtils.isEmpty(aid)) {
            // A non-empty storeId is passed to getUrlWithSource as an extra argument; otherwise
            // the two-argument form is used.
            if (!TextUtils.isEmpty(storeId)) {
                ShadowH5Activity.start(webView, H5Pages.CAMPAIGN.getUrlWithSource(p, aid, storeId));
            } else {
                ShadowH5Activity.start(webView, H5Pages.CAMPAIGN.getUrlWithSource(p, aid));
            }
        }
        return true;
    }

    @Override
    public String getPath() {
        return "/app/activity_detail";
    }
}
