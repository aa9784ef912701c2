/*
 * Opens the native short-video list screen for an H5 link, reads no query values and always
 * reports the link as handled.
 */
package com.galvalio.o2o.h5.c.merchant;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.business.home.activity.FoodTubeListActivity;
import com.galvalio.o2o.h5.route.UrlAction;

/**
 * 小视频列表
 * <p>
 *     H5协议动作
 * </p>
 * 
 */

public class VideoListHandler extends UrlAction {


    @Override
    public boolean handle(WebView webView, String url, Uri uri) {
        FoodTubeListActivity.launch(webView.getContext());
        return true;
    }

    @Override
    public String getPath() {
        return "/VideoList";
    }
}
