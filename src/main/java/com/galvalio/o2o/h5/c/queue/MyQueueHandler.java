/*
 * Opens the user's native queue list through the food service, started from the activity that
 * hosts the web view. No query values are read.
 */
package com.galvalio.o2o.h5.c.queue;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.food.FoodService;

/**
 * [C端Hybrid跳转]我的排队列表
 *
 */

public class MyQueueHandler extends UrlAction {

    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
        FoodService.getInstance().getApi().openMyQueue(ActivityUtils.findActivity(webView));
        return true;
    }

    @Override
    public String getPath() {
        return "/app/myqueue";
    }
}
