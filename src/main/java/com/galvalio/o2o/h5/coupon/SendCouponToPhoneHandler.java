/*
 * Claims the /app/send_coupon_to_phone route and returns true on every path. Only when an activity
 * hosts the WebView does it read the cid and title query parameters and put the cid into a
 * one-element list.
 */
package com.galvalio.o2o.h5.coupon;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;

import java.util.ArrayList;
import java.util.List;

public class SendCouponToPhoneHandler extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        Activity activity = ActivityUtils.findActivity(view);
        if (activity != null) {

            String shareNumber = uri.getQueryParameter("cid");
            String title = uri.getQueryParameter("title");
            List<String> list = new ArrayList<>();
            list.add(shareNumber);

        }
        return true;
    }

    @Override
    public String getPath() {
        return "/app/send_coupon_to_phone";
    }

}
