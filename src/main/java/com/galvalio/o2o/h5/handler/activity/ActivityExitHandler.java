/*
 * Handles /app/activity_exit by sending a signed-out user to the login screen from the WebView's
 * host activity. A signed-in user gets no action, and handle returns true either way.
 */
package com.galvalio.o2o.h5.handler.activity;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;

/**
 * 未登录时只跳转到登录页
 *
 */
public class ActivityExitHandler extends UrlAction {

    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
        if (!WandaAccountManager.getInstance().isLogin()) {
            ServiceLocator.getService().getNavigator().startLogin(ActivityUtils.findActivity(webView));
        }
        return true;
    }

    @Override
    public String getPath() {
        return "/app/activity_exit";
    }

}
