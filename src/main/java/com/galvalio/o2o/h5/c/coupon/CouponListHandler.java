/*
 * Routes an H5 link to the native coupon list and picks the dining variant from the couponRoad
 * query value.
 */
package com.galvalio.o2o.h5.c.coupon;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.s.HomeService;

/**
 * 卡券中心列表
 */

public class CouponListHandler extends UrlAction {
    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
        String couponRoad =uri.getQueryParameter("couponRoad");

        // Only the exact value "dining" gives true. A missing value, or any other spelling or
        // casing, opens the default list.
        HomeService.getHomeService().getRouter().openCouponList(webView.getContext(),"dining".equals(couponRoad));
        return true;
    }

    @Override
    public String getPath() {
        return "/homeCouponList";
    }
}
