/*
 * Forwards each WebChromeClient callback it overrides to the client given at construction, passing
 * back that client's result where the callback returns one. Subclasses override only what they
 * change and call super to reach the wrapped client, as SafeWebView's wrapper does for prompts it
 * does not handle. Callbacks not overridden here keep WebChromeClient's own defaults and never
 * reach the wrapped client.
 */
package com.galvalio.o2o.business.pay.view.safewebview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

public class WebChromeClientWrapper extends WebChromeClient {
    /**
     * Set once and never replaced; a null client makes every forwarded callback throw
     * NullPointerException.
     */
    private final WebChromeClient mWebChromeClient;

    public WebChromeClientWrapper(WebChromeClient client) {
        mWebChromeClient = client;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mWebChromeClient.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        mWebChromeClient.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        mWebChromeClient.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        mWebChromeClient.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        mWebChromeClient.onShowCustomView(view, callback);
    }

    /**
     * The deprecated overload with an orientation is forwarded as well, so a wrapped client that
     * uses either form keeps working.
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        mWebChromeClient.onShowCustomView(view, requestedOrientation, callback);
    }

    @Override
    public void onHideCustomView() {
        mWebChromeClient.onHideCustomView();
    }

    /**
     * A true result tells WebView the wrapped client will create the window and send resultMsg;
     * false leaves no window created.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
                                  Message resultMsg) {
        return mWebChromeClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onRequestFocus(WebView view) {
        mWebChromeClient.onRequestFocus(view);
    }

    @Override
    public void onCloseWindow(WebView window) {
        mWebChromeClient.onCloseWindow(window);
    }

    /**
     * Passing the wrapped client's boolean back keeps its choice: true means it handles the dialog
     * and must confirm or cancel result, false lets WebView show its default.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return mWebChromeClient.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return mWebChromeClient.onJsConfirm(view, url, message, result);
    }

    /**
     * Subclasses intercept prompts by overriding this and call super only for those they leave
     * alone.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              JsPromptResult result) {
        return mWebChromeClient.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return mWebChromeClient.onJsBeforeUnload(view, url, message, result);
    }

    /**
     * Deprecated storage-quota callbacks are still forwarded so the wrapped client can answer
     * quotaUpdater itself.
     */
    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota,
                                        long estimatedDatabaseSize, long totalQuota,
                                        WebStorage.QuotaUpdater quotaUpdater) {
        mWebChromeClient.onExceededDatabaseQuota(url, databaseIdentifier, quota,
                estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota,
                                         WebStorage.QuotaUpdater quotaUpdater) {
        mWebChromeClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        mWebChromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        mWebChromeClient.onGeolocationPermissionsHidePrompt();
    }

    /**
     * TargetApi covers the PermissionRequest type, which exists only from Lollipop; the wrapped
     * client must grant or deny the request.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onPermissionRequest(PermissionRequest request) {
        mWebChromeClient.onPermissionRequest(request);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onPermissionRequestCanceled(PermissionRequest request) {
        mWebChromeClient.onPermissionRequestCanceled(request);
    }

    @Override
    public boolean onJsTimeout() {
        return mWebChromeClient.onJsTimeout();
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        mWebChromeClient.onConsoleMessage(message, lineNumber, sourceID);
    }

    /**
     * Both console-message forms are forwarded separately; returning the wrapped client's boolean
     * keeps its choice of whether the message is handled.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return mWebChromeClient.onConsoleMessage(consoleMessage);
    }

    /**
     * A null from the wrapped client is returned as is, leaving WebView its default behaviour.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        return mWebChromeClient.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return mWebChromeClient.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        mWebChromeClient.getVisitedHistory(callback);
    }

    /**
     * Returning true commits the wrapped client to calling filePathCallback, while false leaves
     * the request to WebView's default handling.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return mWebChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
