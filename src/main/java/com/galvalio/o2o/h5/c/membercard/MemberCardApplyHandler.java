/*
 * Opens the member-card application flow from an H5 link, turning the shop id and card type into
 * numbers, then closes the hosting page.
 */
package com.galvalio.o2o.h5.c.membercard;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;

/**
 * 申请会员卡
 * /app/v3/mcard/apply?bizId=0&bizName=abc&cardType=0
 */

public class MemberCardApplyHandler extends UrlAction {


    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {

        String bizId = uri.getQueryParameter("bizId");
        String bizName = uri.getQueryParameter("bizName");
        String cardType = uri.getQueryParameter("cardType");
        String isShow = uri.getQueryParameter("isShow");
        String activeFlag = uri.getQueryParameter("active_flag");
        
        // Long.parseLong and Integer.parseInt throw on a missing or non-numeric bizId or cardType,
        // for example cardType=abc. The exception is swallowed and applyCard is skipped, but the
        // page below still finishes.
        if (webView != null) {
            try {
                CouponServiceFactory.getModule().getService().applyCard(webView.getContext(), Long.parseLong(bizId),
                        bizName, Integer.parseInt(cardType), activeFlag, isShow);
            } catch (Exception e) {
                //ignore
            }
            ((Activity) webView.getContext()).finish();
        }

        return true;
    }

    @Override
    public String getPath() {
        return "/app/v3/mcard/apply";
    }
}
