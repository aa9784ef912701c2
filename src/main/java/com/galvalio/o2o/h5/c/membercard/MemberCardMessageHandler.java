/*
 * Shows a member-card message page built from the id and title query values. The type value
 * decides whether the coupon service or a plain H5 page shows it.
 */
package com.galvalio.o2o.h5.c.membercard;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

/**
 * 会员卡消息
 */

public class MemberCardMessageHandler extends UrlAction {


    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {

        String messageId = uri.getQueryParameter("id");
        String title = uri.getQueryParameter("title");
        String type = uri.getQueryParameter("type");

        // Only type "3" goes to the coupon service, and the emptiness check keeps a missing type
        // away from equals. A null type or any other value falls through to the generic H5 builder
        // bound to the host activity, and both branches load the same URL.
        if(!TextUtils.isEmpty(type) && type.equals("3")) {
            CouponServiceFactory.getModule().getService().openMessage(webView.getContext(),H5Pages.MEMBER_CARD_MESSAGE.getUrl(messageId,title));
        }else {
            H5Service.getH5Service().builder(ActivityUtils.findActivity(webView)).url(H5Pages.MEMBER_CARD_MESSAGE.getUrl(messageId,title)).start();
        }

        return true;
    }

    @Override
    public String getPath() {
        return "/app/MemberCardMessage";
    }
}
