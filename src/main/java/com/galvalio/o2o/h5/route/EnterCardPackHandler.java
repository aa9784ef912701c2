/*
 * Opens the card pack from the WebView's activity and then finishes that activity, so the page
 * that sent the request closes once the new screen has been launched.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;

/**
 * 跳转卡包
 * 
 */
public class EnterCardPackHandler extends UrlAction{
    @Override
    protected boolean handle(WebView webView, String url, Uri parsedUrl) {
        CouponServiceFactory.getModule().getService().openCardPack(ActivityUtils.findActivity(webView));
        ActivityUtils.findActivity(webView).finish();
        return true;
    }

    @Override
    public String getPath() {
        return "/app/enter_cardpack";
    }
}
