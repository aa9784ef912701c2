/*
 * Handles /app/card_applied by reading the bizId query parameter and, when it is present, passing
 * it with a true flag to the member card listener hub.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.business.member.utils.MemberCardListenerHub;

/**
 * 办卡成功后通知会员卡监听
 * 
 */
public class CardAppliedAction extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        String bizId = uri.getQueryParameter("bizId");
        // A missing or empty bizId skips the notification but still returns true.
        if(TextUtils.isEmpty(bizId)) {
            return true;
        }
        MemberCardListenerHub.getInstance().notifyListeners(true, bizId);
        return true;
    }

    @Override
    public String getPath() {
        return "/app/card_applied";
    }
}
