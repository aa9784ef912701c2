package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.o2o.h5.GalvalioScheme;

/**
 * URL Action
 * 
 */
public abstract class UrlAction {

    /**
     * Matches when "/" + host + path equals getPath() and the scheme is one of the three
     * GalvalioScheme values, e.g. host "app" and path "/car" give "/app/car".
     */
    public boolean matches(Uri uri) {
        return (getPath().equals("/" + uri.getHost() + uri.getPath()) && (GalvalioScheme.WANDAAPP.getString().equals(
                uri.getScheme())
                || GalvalioScheme.WANDAAPP_GALVALIO.getString().equals(uri.getScheme()) || GalvalioScheme.WANDA_GALVALIO_APP
                    .getString().equals(uri.getScheme())));
    }

    /**
     * 解析Uri
     */
    protected abstract boolean handle(WebView view, String url, Uri uri);

    /**
     * 目标地址
     */
    public abstract String getPath();

    /**
     * A null context is ignored, and hideLoading does the same.
     */
    public void showLoading(BaseAsyncActivity context) {
        if (null != context) {
            context.showLoadingView();
        }

    }

    public void hideLoading(BaseAsyncActivity context) {
        if (null != context) {
            context.dissmissLoadingView();
        }
    }

}
