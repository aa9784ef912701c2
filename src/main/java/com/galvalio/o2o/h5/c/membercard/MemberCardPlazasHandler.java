/*
 * Opens the list of plazas whose shops offer member-card deals. The bizId query value is passed
 * through as read and may be null.
 */
package com.galvalio.o2o.h5.c.membercard;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;

/**
 * 用户关注的商铺“都有”会员卡优惠的卡列表页
 *
 */
public class MemberCardPlazasHandler extends UrlAction {


    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {

        String bizId = uri.getQueryParameter("bizId");

        CouponServiceFactory.getModule().getService().openAppliedPlazas(webView.getContext(),bizId);

        return true;
    }

    @Override
    public String getPath() {
        return "/app/member_card_applied_plazas";
    }
}
