/*
 * Routes a bridge WebView's page events through app rules. Requests for http(s) resources are
 * answered from WebResourceCache when it has them. Navigations to registered schemes go to an
 * H5WebViewClientCallback, and film detail links open a native screen. HTTP auth reuses saved
 * credentials or asks through a dialog. SSL errors cancel the load, and load errors show a bundled
 * page. Page start and finish events reach the listener and the hosting H5Activity.
 */
package com.galvalio.o2o.h5;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.zip.WebResourceCache;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.mirero.base.config.AppEnvironment;
import com.mirero.base.config.AppEnvironment.ServerEnvironment;
import com.mirero.jsbridge.view.BridgeWebView;
import com.mirero.jsbridge.view.BridgeWebViewClient;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class H5WebViewClient extends BridgeWebViewClient {
    private H5WebViewClientCallback listener;
    /**
     * Scheme names filled through addScheme, which drops empty names; H5Loader registers its four
     * schemes here when configuring a view.
     */
    private Set<String> schemes = new HashSet();

    public H5WebViewClient(BridgeWebView webView) {
        super(webView);
    }

    public void setListener(H5WebViewClientCallback listener) {
        this.listener = listener;
    }

    public void addScheme(String scheme) {
        if(!TextUtils.isEmpty(scheme)) {
            this.schemes.add(scheme);
        }

    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Only URLs starting with "http" (which covers https) are looked up in the cache; data,
        // file and other schemes go straight to the default handling.
        if(!url.startsWith("http")) {
            return super.shouldInterceptRequest(view, url);
        }
        WebResourceResponse response = WebResourceCache.interceptRequest(url);
        return response != null?response:super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // For each registered scheme that equals the URL's scheme, the listener decides with the
        // current page URL and the caught URL. With no listener, the loop finds no match and the
        // URL continues to the film check.
        Iterator iterator = this.schemes.iterator();

        while(iterator.hasNext()) {
            String scheme = (String)iterator.next();
            if(Uri.parse(url).getScheme().equals(scheme) && this.listener != null) {
                return this.listener.shouldOverrideUrl(view.getUrl(), url);
            }
        }

        String host = AppEnvironment.getServerEnvironment() == ServerEnvironment.Sit?"https://film.sit.mall.example":"https://film.mall.example";
        String filmDetailUrl = host + "/filmChannelDetail";
        Uri uri = Uri.parse(url);
        String filmNo;
        if(url.contains(filmDetailUrl) && !TextUtils.isEmpty(filmNo = uri.getQueryParameter("filmNo"))) {
            CinemaServiceHolder.getModule().getFilmRouter().openFilmDetail(view.getContext(), filmNo, null);
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler, final String host, final String realm) {
        String username = null;
        String password = null;
        // Saved credentials are reused only when the handler allows it and the view returns
        // exactly two strings; otherwise both stay null and the user is asked.
        if(handler.useHttpAuthUsernamePassword() && view != null) {
            String[] credentials = view.getHttpAuthUsernamePassword(host, realm);
            if(credentials != null && credentials.length == 2) {
                username = credentials[0];
                password = credentials[1];
            }
        }

        if(username != null && password != null) {
            handler.proceed(username, password);
        } else {
            String message = null;
            int mode = 0;
            // The dialog opens with no message, no prefilled credentials and mode 0.
            this.showHttpAuthDialog(view, handler, host, realm, message, username, password, mode);
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if(this.listener != null) {
            this.listener.onPageStarted2(view, url);
        }

        // Only when the view's context is an H5Activity itself is the starting URL recorded as its
        // current URL.
        if(view.getContext() instanceof H5Activity) {
            H5Activity activity = (H5Activity)view.getContext();
            activity.setCurrentUrl(url);
        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Flushes cookies set during the page load to persistent storage once the page finishes.
        CookieSyncManager.getInstance().sync();
        if(this.listener != null) {
            this.listener.onPageFinished2(view, url);
        }

    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every certificate error cancels the load; the callback has no path that calls proceed.
        handler.cancel();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // After any reported load error, the bundled asset error page replaces the failed page.
        view.loadUrl("file:///android_asset/error.html");
    }

    protected void showHttpAuthDialog(final WebView view, final HttpAuthHandler handler, final String host, final String realm, String message, String username, String password, int mode) {
        HttpAuthDialog.HttpAuthCallback callback = new HttpAuthDialog.HttpAuthCallback() {
            @Override
            public void onConfirm(String name, String pass) {
                // Confirmed credentials are saved for this host and realm, so a later challenge
                // for the same pair proceeds without showing the dialog.
                view.setHttpAuthUsernamePassword(host, realm, name, pass);
                handler.proceed(name, pass);
            }

            @Override
            public void onCancel2() {
                handler.cancel();
            }
        };
        Activity activity = ActivityUtils.findActivity(view);
        HttpAuthDialog.show(activity, callback, host, realm, message, username, password, mode);
    }

    /**
     * onPageStarted2 defaults to doing nothing, so subclasses must supply only the override
     * decision and the page-finished handling.
     */
    public abstract static class H5WebViewClientCallback {
        public void onPageStarted2(WebView view, String url) {
        }

        public abstract boolean shouldOverrideUrl(String currentUrl, String url);

        public abstract void onPageFinished2(WebView view, String url);
    }

    /**
     * Callback named by url and the scheme url that was caught.
     */
    public abstract static class UrlCallback extends H5WebViewClientCallback {
        /**
         * shouldOverrideUrl and onPageFinished2 forward to these two methods unchanged, so a
         * subclass implements these names instead of the base ones.
         */
        public abstract boolean shouldOverride(String url, String callbackScheme);

        public abstract void onPageFinished(WebView view, String url);

        @Override
        public boolean shouldOverrideUrl(String currentUrl, String url) {
            return shouldOverride(currentUrl, url);
        }

        @Override
        public void onPageFinished2(WebView view, String url) {
            onPageFinished(view, url);
        }
    }
}
