/*
 * Handles login requests from lottery pages. A signed-out user goes to the login screen. For a
 * signed-in user, session cookies are synced into the WebView before the page reloads, so the
 * reloaded request carries them.
 */
package com.galvalio.o2o.h5.handler.app;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;

/**
 * lottery页面的登陆处理
 */
public class LoginLotteryHandler extends UrlAction {

    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
        if (!WandaAccountManager.getInstance().isLogin()) {
            ServiceLocator.getService().getNavigator().startLogin(ActivityUtils.findActivity(webView));
        } else {
            H5Loader.syncSessionCookies();
            if (webView != null) {
                webView.reload();
            }
        }
        return true;
    }

    @Override
    public String getPath() {
        return "/app/lottery/login";
    }

    /**
     * Matches when "/" + host + path equals either /app/lottery/login or /app/login, and the
     * scheme is one of three app schemes. For example, host "app" with path "/login" gives
     * "/app/login", which matches.
     */
    @Override
    public boolean matches(Uri uri) {
        return (getPath().equals("/" + uri.getHost() + uri.getPath()) || "/app/login".equals("/" + uri.getHost() + uri.getPath()))
                && (GalvalioScheme.WANDAAPP.getString().equals(uri.getScheme()) || GalvalioScheme.WANDAAPP_GALVALIO.getString().equals(uri.getScheme()) || GalvalioScheme.WANDA_GALVALIO_APP
                .getString().equals(uri.getScheme()));
    }
}
