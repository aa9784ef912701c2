/*
 * Portal screen that sets up a WebView with tracing clients and, when its view is created, probes
 * a fixed web page over HTTP. A 200 response whose body contains the expected marker text switches
 * the host activity to fragment 4. Any other outcome only hides the status text. The WebView
 * clients record load errors and whether a page title carried the marker, and they hide the status
 * text when a page finishes without both. checkRunnable repeats the probe while the host's
 * authenticator is not yet verified. onDetach cancels checkRunnable and clears the authenticator
 * callback.
 */
package com.galvalio.o2o.business.wifi.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.apache.http.Header;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.wifi.activity.AppWifi;
import com.galvalio.o2o.business.wifi.portal.PortalAuthenticator;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.mirero.sdk.deprecated.http.AsyncHttpClient;
import com.mirero.sdk.deprecated.http.TextHttpResponseHandler;

@SuppressLint("SetJavaScriptEnabled")
@NBSInstrumented
public class AppWifiPortalAuth extends BaseAppWifiFragment implements PortalAuthenticator.PortalAuthCallback {
    /**
     * Status line shown during the check. It is hidden when a probe or a page load does not
     * confirm the marker.
     */
    private TextView statusText;
    private WebView webView;
    private WebViewClient webViewClient;
    private WebChromeClient chromeClient;

    /**
     * Created in onCreateView, which runs on the main thread, so it is bound to the main looper.
     * onDetach uses it to cancel checkRunnable and then drops it.
     */
    private Handler handler;
    /**
     * Set by the WebView client on any load error and read in onPageFinished.
     */
    private boolean loadFailed = false;
    /**
     * Set by the chrome client when a title containing the marker arrives. onCreateView clears it.
     */
    private boolean titleMatched = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifi_portal_auth, null);

        handler = new Handler();

        ((TextView) view.findViewById(R.id.app_wifi_connect_title)).setText(getString(R.string.app_wifi_connect_title, "@MallLink"));

        statusText = (TextView) view.findViewById(R.id.btn_connecting);
        webView = (WebView) view.findViewById(R.id.webview);

        WebSettings settings = webView.getSettings();
        // JavaScript is on, the cache is off and form data is not saved, so each load fetches
        // fresh content and typed values are not kept.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSaveFormData(false);

        webViewClient = new PortalWebViewClient();
        chromeClient = new PortalAuthoWebChromeClient();
        NBSWebLoadInstrument.setWebViewClient(webView,  webViewClient);
        webView.setWebChromeClient(chromeClient);

        // Cleared before the probe so a title seen by an earlier view does not count.
        titleMatched = false;
        AsyncHttpClient client = new AsyncHttpClient();
        // The probe is asynchronous. Each handler first checks that the activity exists, is not
        // finishing and that the fragment is resumed, because the reply can come after the user
        // has left.
        client.get("http://www.baidu.com", new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (getActivity() == null || getActivity().isFinishing() || !isResumed()) {
                    return;
                }

                AppWifi activity = (AppWifi) getActivity();
                // Both conditions must hold. For example, a 200 reply whose body lacks the marker
                // goes to the else branch.
                if (org.apache.http.HttpStatus.SC_OK == statusCode && responseString.contains("百度")) {
                    activity.switchPrimaryFragment(4);
                } else {
                    // The fragment stays on this screen and only hides the status text.
                    statusText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (getActivity() == null || getActivity().isFinishing() || !isResumed()) {
                    return;
                }
                // A failed request is handled like a reply that does not match.
                statusText.setVisibility(View.GONE);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        // releaseWebView sets the field to null, so a second call does nothing.
        releaseWebView();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes any pending post of checkRunnable so it can't run after detach. The handler is
        // dropped afterwards.
        if (this.handler != null && checkRunnable != null) {
            this.handler.removeCallbacks(checkRunnable);
        }
        if (getPortalAuthenticator() != null) {
            // Stops the authenticator from calling back into this fragment once it is detached.
            getPortalAuthenticator().clearCallback();
        }
        handler = null;
    }

    /**
     * Stops loading and clears history, the drawing cache and the cache; passing false clears only
     * in-memory cache, not disk files. releaseWebView calls it first.
     */
    private void clearWebView() {
        if (webView != null) {
            webView.stopLoading();
            webView.clearCache(false);
            webView.clearHistory();
            webView.destroyDrawingCache();
        }
    }

    /**
     * Full teardown after clearWebView. Setting webView to null makes later calls no-ops.
     */
    private void releaseWebView() {
        if (webView != null) {
            clearWebView();

            webView.removeAllViews();
            webView.clearView();
            webView.clearDisappearingChildren();
            webView.freeMemory();
            webView.clearFocus();
            webView.clearMatches();
            webView.clearSslPreferences();
            webView = null;
        }
    }

    /**
     * Inner client that reports loads through its tracing base class and updates loadFailed. It
     * reads the fragment's fields directly.
     */
    @NBSInstrumented
    class PortalWebViewClient extends NBSWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The flag is set before delegating, so onPageFinished sees it for the same page.
            loadFailed = true;
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // The status text stays only if no error occurred and a matching title has already
            // arrived. For example, an error page whose title contains the marker still hides it.
            if (loadFailed || !titleMatched) {
                statusText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only watches titles. A title without the marker never clears an earlier match.
     */
    class PortalAuthoWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title)
        {
            // isEmpty also handles a null title before contains is called.
            if (!TextUtils.isEmpty(title) && title.contains("百度")) {
                titleMatched = true;
            }
        }
    }

    /**
     * Repeat probe, run only when the host has an authenticator that has not verified yet;
     * otherwise it does nothing. Its HTTP handlers apply the same attached, not-finishing and
     * resumed checks.
     */
    private Runnable checkRunnable = new Runnable() {

        @Override
        public void run() {
            if (getActivity() == null || getActivity().isFinishing() || !isResumed()) {
                return;
            }

            if (getPortalAuthenticator() != null && !getPortalAuthenticator().isVerifyAuthentication()) {
                AsyncHttpClient client = new AsyncHttpClient();
                client.get("http://www.baidu.com", new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        if (getActivity() == null || getActivity().isFinishing() || !isResumed()) {
                            return;
                        }

                        AppWifi activity = (AppWifi) getActivity();
                        // Same test as the first probe. A match goes to fragment 4; a reply that
                        // doesn't match clears the authenticator callback first and then switches
                        // to fragment 5.
                        if (org.apache.http.HttpStatus.SC_OK == statusCode && responseString.contains("百度")) {
                            activity.switchPrimaryFragment(4);
                        } else {
                            getPortalAuthenticator().clearCallback();
                            activity.switchPrimaryFragment(5);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        if (getActivity() == null || getActivity().isFinishing() || !isResumed()) {
                            return;
                        }
                        // A failed request is handled like a reply that does not match.
                        getPortalAuthenticator().clearCallback();
                        ((AppWifi) getActivity()).switchPrimaryFragment(5);
                    }
                });
            }
        }
    };
}
