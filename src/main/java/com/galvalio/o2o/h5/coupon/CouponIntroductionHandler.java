/*
 * Opens the coupon introduction H5 page through the H5 service launcher, bound to the activity
 * hosting the WebView, and returns true.
 */
package com.galvalio.o2o.h5.coupon;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

public class CouponIntroductionHandler extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {

        String pid = uri.getQueryParameter("cid");
        // cid wins; product_no is read only when cid is null or empty, so ?product_no=42 gives pid
        // 42.
        if (TextUtils.isEmpty(pid)) {
            pid = uri.getQueryParameter("product_no");
        }
        H5Service.getH5Service()
                .newLauncher(ActivityUtils.findActivity(view))
                .setUrl(H5Pages.COUPON_INTRODUCTION.getUrl(pid)).launch();
        return true;
    }

    @Override
    public String getPath() {
        return "/app/coupon_introduction";
    }

}
