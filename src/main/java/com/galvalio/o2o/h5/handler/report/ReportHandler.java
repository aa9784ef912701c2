/*
 * Handles the "/app/report" path from the H5 page. It opens the tip-upload screen for the store
 * named in the query. A logged-out user is sent to login first, carrying the upload intent.
 */
package com.galvalio.o2o.h5.handler.report;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.business.ugc.mytip.activity.UploadTipsActivity;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;

public class ReportHandler extends UrlAction {

    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
        String storeId = uri.getQueryParameter("storeId");
        String storeName = uri.getQueryParameter("storeName");

        // Both `storeId` and `storeName` must be present. If either is missing, nothing opens, but
        // the URL is still reported as handled.
        if(!TextUtils.isEmpty(storeId) && !TextUtils.isEmpty(storeName)) {
            if (!WandaAccountManager.getInstance().isLogin()) {
                // The upload intent is passed to the login navigator so the screen can follow
                // after login.
                ServiceLocator.getService().getNavigator().navigateToLogin(ActivityUtils.findActivity(webView),
                        UploadTipsActivity.newIntent(ActivityUtils.findActivity(webView), storeId, storeName));

            } else {
                ActivityUtils.findActivity(webView).startActivity(UploadTipsActivity.newIntent(ActivityUtils
                        .findActivity(webView), storeId, storeName));
            }
        }

        // Always returns true, so this path is never left to the WebView to load.
        return true;
    }

    @Override
    public String getPath() {
        return "/app/report";
    }
}
