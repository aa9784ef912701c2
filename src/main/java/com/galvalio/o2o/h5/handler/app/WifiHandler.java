/*
 * Handles /app/wifi by asking the wifi service to connect, passing the WebView's host activity.
 * When no activity is found the call is skipped, but the request is still reported as handled.
 */
package com.galvalio.o2o.h5.handler.app;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.wifi.WifiService;

/**
 * 连接wifi
 *
 */
public class WifiHandler extends UrlAction {

    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
        Activity activity = ActivityUtils.findActivity(webView);
        if (activity != null) {
            WifiService.getInstance().getWifi().connectWifi(activity);
        }
        return true;
    }

    @Override
    public String getPath() {
        return "/app/wifi";
    }
}
