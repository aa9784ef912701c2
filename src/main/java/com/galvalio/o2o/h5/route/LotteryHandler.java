/*
 * Sends a user who is not logged in to the login screen from the WebView's activity. For a
 * logged-in user nothing else happens here, and both cases report the request as handled.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;

public class LotteryHandler extends UrlAction {

    @Override
    protected boolean handle(WebView webView, String url, Uri parsedUrl) {
        if (!WandaAccountManager.getInstance().isLogin()) {
            ServiceLocator.getService().getNavigator().login(ActivityUtils.findActivity(webView));
            return true;
        }
        return true;
    }

    @Override
    public String getPath() {
        return "/zzq/h5_lottery";
    }
}
