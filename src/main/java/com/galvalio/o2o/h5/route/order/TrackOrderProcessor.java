/*
 * Handles the order-track URL by opening the campaign page for the aid parameter in a
 * ShadowH5Activity. Without an aid it does nothing but still reports the URL as handled.
 */
package com.galvalio.o2o.h5.route.order;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.h5.route.UrlAction;

public class TrackOrderProcessor extends UrlAction {
    @Override
    public String getPath() {
        return "/app/order_track";
    }

    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
        String campaignId = uri.getQueryParameter("aid");
        if (!TextUtils.isEmpty(campaignId) && !TextUtils.isEmpty(campaignId)) {
            ShadowH5Activity.start(webView, H5Pages.CAMPAIGN.getUrl(campaignId));
        }
        return true;
    }
}
