/*
 * Turns a string or Uri into a page navigation and reports the outcome through a RouteCallback.
 * Each public entry logs and returns false on a null or empty input, then calls dispatch. Outside
 * the main process dispatch hands the uri to an ACTION_VIEW intent. Otherwise it tries, in order,
 * the activity router and H5 scheme handlers for hosts other than webview or rn, then an in-app
 * web page for webview hosts, matching web URLs or http(s) prefixes, and finally an unhandled
 * report. Successful branches end in finishRoute, which fires onHandled and returns true.
 */
package com.galvalio.o2ocommon.base.ffservice.router;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.WebView;

import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.H5UrlHandler;
import com.galvalio.o2o.h5.launch.H5Launcher;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.github.mzule.activityrouter.router.Routers;
import com.mirero.base.utils.SystemUtil;
import com.mirero.log.WdLog;

import java.net.URLDecoder;

@SuppressWarnings("deprecation")
public class FFanRouter {

    /**
     * Shared callback for the overloads that take none; of its hooks, only the unhandled one does
     * anything, logging the uri.
     */
    private static RouteCallback defaultCallback = new RouteCallback();

    public static boolean route(Context context, String uri) {
        return route(context, uri, defaultCallback);
    }

    public static boolean routeUrl(Context context, String url) {
        return route(context, url);
    }

    /**
     * 解析字符串uri并跳转
     *
     * @param context
     * @param uri
     * @return
     */
    public static boolean route(Context context, String uri, RouteCallback callback) {
        // Empty or null strings fail here before parsing, so the callback never receives onStart.
        if (TextUtils.isEmpty(uri)) {
            WdLog.error("current uri is null");
            return false;
        } else {
            Uri uriParam = Uri.parse(uri);
            return route(context, uriParam, callback);
        }
    }

    public static boolean route(Context context, Uri uri) {
        return route(context, uri, defaultCallback);
    }

    public static boolean route(Context context, Uri uri, RouteCallback callback) {
        if (context == null) {
            WdLog.error("current context is null");
            return false;
        } else if (uri == null || TextUtils.isEmpty(uri.toString())) {
            WdLog.error("current uri is null");
            return false;
        } else {
            return dispatch(context, uri, null, callback);
        }
    }

    public static boolean routeWebView(WebView webView, String uri) {
        if (webView == null) {
            WdLog.error("current webView is null");
            return false;
        } else if (TextUtils.isEmpty(uri)) {
            WdLog.error("current uri is null");
            return false;
        } else {
            // Passes no callback, so WebView routes fire no onStart, onHandled or onUnhandled; the
            // given WebView is reused by the scheme handler.
            return dispatch(webView.getContext(), Uri.parse(uri), webView,null);
        }
    }

    private static boolean dispatch(Context context, Uri uri, WebView webView, RouteCallback callback) {

        if (callback != null) {
            callback.onStart(uri);
        }

        // Any process other than the hard-coded main one skips the in-app routers: the uri goes to
        // an ACTION_VIEW intent and counts as handled once startActivity returns.
        if (!SystemUtil.getProcessName().equals("com.mirero.app.wanhui")) {
            Uri remoteUri = uri;
            FFanRemoteRouter.open(context, remoteUri);
            return finishRoute(remoteUri, callback);

        }

        // 原生页面路由
        if(FFanRouterHost.isNativeHost(uri)) {
            // Routers.open is tried first; only when it declines are the scheme handlers tried,
            // and if they also decline, control falls through to the web checks below.
            if (Routers.open(context, uri)) {
                return finishRoute(uri, callback);
            }

            /**
             * 跳转协议特殊处理
             */
            if (GalvalioScheme.isGalvalioScheme(uri)
                    && H5UrlHandler.getInstance().handleWebUrl(webView == null ? new WebView(context) : webView, uri.getScheme(), uri)) {
                return finishRoute(uri, callback);
            } else if(GalvalioScheme.isGalvalioExternalScheme(uri)
                    && H5UrlHandler.getInstance().handleContextUrl(context, uri.getScheme(), uri)) {
                return finishRoute(uri, callback);
            }
        }

        if (FFanRouterHost.isWebviewHost(uri)) {
            openWebView(context, uri);
            return finishRoute(uri, callback);
        } else if(FFanRouterHost.isRNHost(uri)){
            // An rn host is logged and returns false without onUnhandled, so callers see a failure
            // but no unhandled event.
            WdLog.error("Router error", "can not handle RN url now: " + Uri.parse(URLDecoder.decode(uri.toString())).toString());
        } else if (Patterns.WEB_URL.matcher(Uri.encode(uri.toString(), "@#&=*+-_.,:!?()/~'%")).matches()) {
            openWebView(context, Uri.parse(uri.toString()));
            return finishRoute(uri, callback);
        } else if(uri.toString().startsWith("http://") || uri.toString().startsWith("https://")){
            openWebView(context, Uri.parse(uri.toString()));
            return finishRoute(uri, callback);
        } else{
            // Only this branch fires onUnhandled; with the default callback the uri is logged
            // there as well as below.
            if (callback != null) {
                callback.onUnhandled(uri);
            }
            WdLog.error("Router error", "can not process the url " + uri.toString());
        }

        return false;
    }

    private static void openWebView(Context context, Uri uri) {
        // externalUrl=true skips the in-app launcher and hands the percent-decoded address to the
        // H5 router's external opener.
        if(uri.getBooleanQueryParameter("externalUrl", false)){
            Uri remoteUri = Uri.parse(URLDecoder.decode(uri.toString()));
            H5Service.getH5Service().getRouter().openExternal(context, remoteUri.toString(), false);
        } else {
            H5Launcher launcher = H5Service.getH5Service().createLauncher(context);
            if(launcher != null){
                if(FFanRouterHost.isWebviewHost(uri)){
                    String url = uri.getQueryParameter("url");
                    if(TextUtils.isEmpty(url)) WdLog.error("url parameter should not be null or empty!!!");
                    launcher.setUrl(url);
                } else {
                    launcher.setUrl(uri.toString());
                }

                // Each flag defaults to false when its parameter is missing; needLogin=true passes
                // true to setUseFfService.
                launcher.setUseFfService(uri.getBooleanQueryParameter("needLogin", false));
                launcher.setHideActionbar(uri.getBooleanQueryParameter("navigationBarHidden", false));
                launcher.setShowTitleCloseButton(uri.getBooleanQueryParameter("closeButton", false));

                String title = uri.getQueryParameter("h5Title");
                // The title is set only when h5Title is present, leaving the launcher's default
                // otherwise.
                if(title != null){
                    launcher.setTitle(title);
                }

                launcher.launch();
            }
        }
    }

    private static boolean finishRoute(Uri uri, RouteCallback callback) {
        if (callback != null) {
            callback.onHandled(uri);
        }
        return true;
    }
}
