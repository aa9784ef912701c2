/*
 * Handles /app/show_pics by opening the shopping service's picture viewer for the md5 query value,
 * starting at the given index. This happens only when a host activity exists.
 */
package com.galvalio.o2o.h5.handler.app;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;

/**
 * 显示图片
 *
 */
public class ShowPicsHandler extends UrlAction {

    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
        Activity activity = ActivityUtils.findActivity(webView);
        if (activity != null) {
            String md5 = uri.getQueryParameter("md5");
            // Defaults to 0 because Integer.parseInt throws NumberFormatException for a missing or
            // non-numeric value. For example, index=3 gives 3, while index=abc or no index gives
            // 0.
            int index = 0;
            try {
                index = Integer.parseInt(uri.getQueryParameter("index"));
            } catch (NumberFormatException e) {

            }
            ShoppingService.getInstance().getShoppingOperations().showPictures(activity, md5, index);
        }
        return true;
    }

    @Override
    public String getPath() {
        return "/app/show_pics";
    }
}
