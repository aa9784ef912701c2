/*
 * Opens the native member-card QR code page with the shop name, phone and logo taken from the
 * link.
 */
package com.galvalio.o2o.h5.c.membercard;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;

/**
 * 会员卡二维码
 */

public class MemberQrCodeHandler extends UrlAction {


    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {

        String bizName = uri.getQueryParameter("bizName");
        // All three values go through exactly as read, so any of them may be null when the link
        // leaves it out.
        String smobile = uri.getQueryParameter("mobile");
        String logo = uri.getQueryParameter("logo");

        CouponServiceFactory.getModule().getService().openQrCode(webView.getContext(),bizName,smobile,logo);

        return true;
    }

    @Override
    public String getPath() {
        return "/app/v1/mcard/qcode";
    }
}
