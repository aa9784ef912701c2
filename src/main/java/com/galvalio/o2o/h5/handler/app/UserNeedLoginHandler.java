/*
 * Handles /app/user_need_login by starting the login screen from the WebView's host activity. It
 * does not check the current login state and returns true.
 */
package com.galvalio.o2o.h5.handler.app;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;

/**
 * 用户未登录
 *
 */
public class UserNeedLoginHandler extends UrlAction {

    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
        ServiceLocator.getService().getNavigator().startLogin(ActivityUtils.findActivity(webView));
        return true;
    }

    @Override
    public String getPath() {
        return "/app/user_need_login";
    }
}
