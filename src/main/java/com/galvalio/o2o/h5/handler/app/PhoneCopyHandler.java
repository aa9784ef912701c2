/*
 * Handles /app/phone by handing the phone query value and the application context to
 * PhoneUtils.callPhone. An absent value reaches callPhone as null.
 */
package com.galvalio.o2o.h5.handler.app;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.PhoneUtils;
import com.galvalio.o2o.h5.route.UrlAction;
import com.mirero.base.config.AppContextHolder;

/**
 * 打电话
 *
 */
public class PhoneCopyHandler extends UrlAction {

    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
        String phone = uri.getQueryParameter("phone");
        PhoneUtils.callPhone(AppContextHolder.getContext(), phone);
        return true;
    }

    @Override
    public String getPath() {
        return "/app/phone";
    }
}
