/*
 * Opens the store-photo upload screen for the storeId and storeName query values. A user who is
 * not logged in is sent through the navigator's login with the upload intent passed along.
 */
package com.galvalio.o2o.h5.route.photo;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.business.ugc.storeimage.activity.UploadStoreImageActivity;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;

public class UploadStorePhotoProcessor extends UrlAction {

    @Override
    public String getPath() {
        return "/app/uploadPhoto";
    }

    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
        String storeId = uri.getQueryParameter("storeId");
        String storeName = uri.getQueryParameter("storeName");
        // Both values are required. If either is empty nothing opens, yet true is still returned.
        if (!TextUtils.isEmpty(storeId) && !TextUtils.isEmpty(storeName)) {
            // The login state decides whether the upload intent is started directly or handed to
            // the login flow.
            if (!WandaAccountManager.getInstance().isLogin()) {
                ServiceLocator.getService().getNavigator().login(ActivityUtils.findActivity(webView),
                        UploadStoreImageActivity.newIntent(ActivityUtils.findActivity(webView), storeId, storeName));
            } else {
                ActivityUtils.findActivity(webView).startActivity(UploadStoreImageActivity.newIntent(ActivityUtils.findActivity(webView), storeId, storeName));
            }
        }
        return true;
    }
}
