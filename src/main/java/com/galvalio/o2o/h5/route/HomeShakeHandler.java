/*
 * Handles /homeShake by launching ShakeActivity from the WebView's context with the fixed argument
 * 1, and always reports the link as handled.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.business.sales.activity.ShakeActivity;

/**
 * @Description: 首页摇一摇
 */
public class HomeShakeHandler extends UrlAction{
    @Override
    protected boolean handle(WebView host, String url, Uri uri) {
        ShakeActivity.launch(host.getContext(), 1);
       return true;
    }

    @Override
    public String getPath() {
        return "/homeShake";
    }
}
