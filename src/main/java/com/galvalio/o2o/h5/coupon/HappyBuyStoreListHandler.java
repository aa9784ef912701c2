/*
 * Starts the store list activity for the couponId query parameter, using the context taken from
 * the WebView; couponId is passed on as read, even when absent. Unlike most routes here, this path
 * has no /app prefix.
 */
package com.galvalio.o2o.h5.coupon;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.business.coupon.activity.HappyBuyStoreListActivity;
import com.galvalio.o2o.h5.route.UrlAction;
import com.mirero.base.utils.ViewContextUtils;

/**
 * 打开适用商家列表
 *
 */
public class HappyBuyStoreListHandler extends UrlAction {
    @Override
    public boolean handle(WebView view, String url, Uri uri) {
        String couponId = uri.getQueryParameter("couponId");
        HappyBuyStoreListActivity.start(ViewContextUtils.getContext(view), couponId);
        return true;
    }

    @Override
    public String getPath() {
        return "/HappyBuyStoreList";
    }
}
