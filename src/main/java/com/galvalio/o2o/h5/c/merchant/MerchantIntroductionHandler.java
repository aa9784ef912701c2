/*
 * Opens the merchant introduction H5 page for the storeid in the link, started from the activity
 * that hosts the web view. A missing storeid is passed on as null.
 */
package com.galvalio.o2o.h5.c.merchant;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

/**
 * 进入到商家介绍的H5页面
 *
 */

public class MerchantIntroductionHandler extends UrlAction {
    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
        String storeid = uri.getQueryParameter("storeid");
        H5Service.getH5Service().builder(ActivityUtils.findActivity(webView)).url(H5Pages.MERCHANT_INTRODUCTION.getUrl(storeid)).start();
        return true;
    }

    @Override
    public String getPath() {
        return "/app/merchant_introduction";
    }
}
