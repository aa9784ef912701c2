/*
 * Hands the full H5 inquiry link to the health module's router, which opens it with the web view's
 * context; the link is always reported as handled.
 */
package com.galvalio.o2o.h5.c.inquiry;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.r.HealthService;

/**
 * [C端Hybrid跳转]问诊页
 *
 */

public class InquiryHandler extends UrlAction {


    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {

        HealthService.getHealthService().getRouter().openUri(webView.getContext(),uri);

        return true;
    }

    @Override
    public String getPath() {
        return "/healthweb.quanetro.com/inquiry";
    }
}
