/*
 * Starts the unified web login for /ffan_unify_login. It copies the appid and redirect_url query
 * values into a WebLoginMode, passes that with the WebView to WebLoginHelper, and returns false.
 */
package com.galvalio.o2o.h5.urlhandler.unifylogin;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.business.smartlife.model.WebLoginMode;
import com.galvalio.o2o.business.smartlife.utils.WebLoginHelper;
import com.galvalio.o2o.h5.route.UrlAction;

/**
 * 统一登录
 */
public class UnifyLoginHandler extends UrlAction {

    /**
     * These fields hold the values from the most recently handled URI; readParams overwrites both
     * on each call and sets null for any absent parameter.
     */
    public String appId;
    public String redirectUrl;

    @Override
    protected boolean handle(WebView host, String url, Uri uri) {
        readParams(uri);
        WebLoginMode mode  = new WebLoginMode();
        mode.appid=appId;
        mode.redirect_url=redirectUrl;
        WebLoginHelper.getInstance().login(host.getContext(),mode, host);
        return false;
    }

    @Override
    public String getPath() {
        return "/ffan_unify_login";
    }

    private void readParams(Uri uri) {
        appId = uri.getQueryParameter("appid");
        redirectUrl = uri.getQueryParameter("redirect_url");
    }
}
