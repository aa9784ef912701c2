/*
 * Runs the captive-portal login step. When its view is built it requests a fixed page, and if the
 * expected reply comes back the network is already open and the success step shows; otherwise the
 * connect button appears. A tap starts the shared PortalAuthenticator with the signed-in user's
 * phone and token, passes it the embedded WebView, and posts a check to run after a 60 second
 * timeout. Authenticator callbacks move to success or failure step by step, and if authentication
 * has not finished when the timer fires, a second request decides. The WebView clients record load
 * errors and page titles so the button comes back when a page finishes without success.
 */
package com.mirero.app.wanhui.wifi.fragment;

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
import android.widget.Button;
import android.widget.TextView;

import org.apache.http.Header;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.wifi.AppWifi;
import com.mirero.app.wanhui.wifi.portal.PortalAuthenticator;
import com.mirero.sdk.net.http.AsyncHttpClient;
import com.mirero.sdk.net.http.TextHttpResponseHandler;

@SuppressLint("SetJavaScriptEnabled")
public class AppWifiPortalAuth extends BaseAppWifiFragment implements PortalAuthenticator.AuthenticationListener, View.OnClickListener {

    /**
     * 60 * 1000 ms, so the fallback check runs 60 seconds after the tap.
     */
    public static final long PORTAL_AUTHENTICATION_TIMEOUT = 60 * 1000L;

    private Button mConnectView;
    private TextView mConnectingView;

    private WebView mWebView;

    private WebViewClient mWebViewClient;
    private WebChromeClient mWebChromeClient;

    private Handler mHandler;
    /**
     * Set by the WebView client on any load error and read when a page finishes loading.
     */
    private boolean hasReceivedError = false;
    /**
     * Portal 认证是否成功
     */
    private boolean isPortalAuthSuccess = false;

    /**
     * Posted on mHandler after a tap. It does nothing when the fragment is no longer resumed or
     * the authenticator reports it has finished. Otherwise a request decides: a 200 reply
     * containing the marker text means traffic gets through and success shows; any other reply or
     * a failed request stops the authenticator and shows the failure step.
     */
    private Runnable mAuthenticationFinishCheck = new Runnable() {

        @Override
        public void run() {
            if (getActivity() == null || getActivity().isFinishing() || !isResumed()) {
                return;
            }

            if (getPortalAuthenticator() != null && !getPortalAuthenticator().isAuthenticationFinish())
            {
                // authentication still not finished after the timeout: decide by a connectivity check
                AsyncHttpClient client = new AsyncHttpClient();
                client.get("http://www.baidu.com", new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        if (getActivity() == null || getActivity().isFinishing() || !isResumed()) {
                            return;
                        }
                        AppWifi mAppWiFiActivity = (AppWifi) getActivity();
                        // Both tests are needed because a captive portal can answer 200 with its
                        // own page, so the body must also contain the marker text.
                        if (200 == statusCode && responseString.contains("百度")) {
                            mAppWiFiActivity.switchPrimaryFragment(AppWifi.APPWIFI_CONFIG_STEP_AUTH_SUCCESS);
                        } else {
                            getPortalAuthenticator().stopAuthentication();
                            mAppWiFiActivity.switchPrimaryFragment(
                                    AppWifi.APPWIFI_CONFIG_STEP_PORTAL_AUTH_FAIL);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                                          Throwable throwable) {
                        if (getActivity() == null || getActivity().isFinishing() || !isResumed()) {
                            return;
                        }
                        getPortalAuthenticator().stopAuthentication();
                        AppWifi mAppWiFiActivity = (AppWifi) getActivity();
                        mAppWiFiActivity.switchPrimaryFragment(
                                AppWifi.APPWIFI_CONFIG_STEP_PORTAL_AUTH_FAIL);
                    }
                });
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifi_portal_auth, null);

        // Created on the UI thread with no looper argument, so the timeout runnable also runs on
        // the UI thread and may switch fragments.
        mHandler = new Handler();
        TextView mTitleView = (TextView) view.findViewById(R.id.app_wifi_connect_title);
        mTitleView.setText(this.getString(R.string.app_wifi_connect_title, "@Wanda"));

        mConnectView = (Button) view.findViewById(R.id.btn_connect);
        mConnectingView = (TextView) view.findViewById(R.id.btn_connecting);

        mConnectView.setOnClickListener(this);

        mWebView = (WebView) view.findViewById(R.id.webview);

        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        // With no cache and no saved form data, each attempt fetches fresh pages and keeps nothing
        // the user typed.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setSaveFormData(false);

        mWebViewClient = new PortalAuthWebViewClient();
        mWebChromeClient = new PortalAuthoWebChromeClient();
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);

        // Reset for each new view so a title seen by an earlier view does not count as success.
        isPortalAuthSuccess = false;

        // Made once per view build: if the network already passes the same 200-plus-marker test,
        // authentication is skipped and success shows; any other outcome only reveals the connect
        // button. Replies that arrive after the fragment stops being resumed are dropped.
        AsyncHttpClient client = new AsyncHttpClient();
        client.get("http://www.baidu.com",new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                //200 网络连通成功,
                if (getActivity() == null || getActivity().isFinishing() || !isResumed()) {
                    return;
                }
                AppWifi mAppWiFiActivity = (AppWifi) getActivity();
                if (200 == statusCode && responseString.contains("百度")) {
                    mAppWiFiActivity.switchPrimaryFragment(AppWifi.APPWIFI_CONFIG_STEP_AUTH_SUCCESS);
                } else {
                    mConnectingView.setVisibility(View.GONE);
                    mConnectView.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (getActivity() == null || getActivity().isFinishing() || !isResumed()) {
                    return;
                }
                mConnectingView.setVisibility(View.GONE);
                mConnectView.setVisibility(View.VISIBLE);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
        }
        // The WebView belongs to the view being destroyed, so it is stopped and released here and
        // mWebView is left null.
        this.destroyWeb();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cancels the pending timeout and stops the shared authenticator so neither acts for a
        // detached fragment; mHandler is cleared afterwards.
        if (mHandler != null && mAuthenticationFinishCheck != null)
            mHandler.removeCallbacks(mAuthenticationFinishCheck);

        if (getPortalAuthenticator() != null)
            getPortalAuthenticator().stopAuthentication();
        mHandler = null;

    }

    private void stopWebView() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.clearCache(false);// 清除网页访问留下的缓存
            mWebView.clearHistory();// 清除当前webview访问的历史记录
            mWebView.destroyDrawingCache();
        }
    }

    /**
     * Stops loading, clears cache, history, matches and SSL choices, then releases the view; safe
     * to call twice because it does nothing once mWebView is null.
     */
    private void destroyWeb() {
        if (mWebView != null) {
            stopWebView();
            mWebView.removeAllViews();
            mWebView.clearView();
            mWebView.clearDisappearingChildren();
            mWebView.freeMemory();
            mWebView.clearFocus();
            mWebView.clearMatches();
            mWebView.clearSslPreferences();
        }
        mWebView = null;
    }

    /**
     * Receives each authentication step with an int result, and ignores it when the fragment is
     * not resumed. For the first three steps only 0 has an effect, switching to failure; any other
     * value lets authentication go on. For VerifyAuthentication, 1 means success and every other
     * value failure. For example, result 0 on PostDataToPortalRadius ends the flow at the failure
     * step.
     */
    @Override
    public void onAuthenticationListenner(PortalAuthenticator.AuthenticationStep step, int result) {
        if (getActivity() == null || getActivity().isFinishing() || !isResumed()) {
            return;
        }

        AppWifi mAppWiFiActivity = (AppWifi) getActivity();
        if (PortalAuthenticator.AuthenticationStep.GetQSParameters == step) {

            if (result == 0) {
                mAppWiFiActivity.switchPrimaryFragment(AppWifi.APPWIFI_CONFIG_STEP_PORTAL_AUTH_FAIL);
            }

        } else if (PortalAuthenticator.AuthenticationStep.PostDataToPortalRadius == step) {

            if (result == 0)
                mAppWiFiActivity.switchPrimaryFragment(AppWifi.APPWIFI_CONFIG_STEP_PORTAL_AUTH_FAIL);

        } else if (PortalAuthenticator.AuthenticationStep.Redirect302Loctaion == step) {

            if (result == 0)
                mAppWiFiActivity.switchPrimaryFragment(AppWifi.APPWIFI_CONFIG_STEP_PORTAL_AUTH_FAIL);

        } else if (PortalAuthenticator.AuthenticationStep.VerifyAuthentication == step) {

            if (1 == result)
                mAppWiFiActivity.switchPrimaryFragment(AppWifi.APPWIFI_CONFIG_STEP_AUTH_SUCCESS);
            else
                mAppWiFiActivity.switchPrimaryFragment(AppWifi.APPWIFI_CONFIG_STEP_PORTAL_AUTH_FAIL);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The button is swapped for the connecting text before starting. The phone and token come
        // from the global user models, so a signed-in user is expected. The timeout is posted
        // after the start call, so the fallback check runs 60 seconds after the tap unless
        // onDetach removes it.
        if (id == R.id.btn_connect) {
            MobclickAgent.onEvent(getActivity(), "WIFI_PORTAL_AUTH");
            mConnectingView.setVisibility(View.VISIBLE);
            mConnectView.setVisibility(View.GONE);
            getPortalAuthenticator().startAuthentication(mWebView, this,
                    Global.getInst().mUserModel.getUser().getPhone(), Global.getInst().mUserExtendModel.getUserExtend().getToken());
            mHandler.postDelayed(this.mAuthenticationFinishCheck, PORTAL_AUTHENTICATION_TIMEOUT);
        }
    }

    /**
     * Returning the default from shouldOverrideUrlLoading keeps portal redirects inside this
     * WebView.
     */
    class PortalAuthWebViewClient extends WebViewClient {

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
            hasReceivedError = true;
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (getActivity() == null || getActivity().isFinishing()) return;
            // if one of these is true,it means authentication failed
            if (hasReceivedError || !isPortalAuthSuccess) {
                mConnectingView.setVisibility(View.GONE);
                mConnectView.setVisibility(View.VISIBLE);
            }
        }
    }
    class PortalAuthoWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A title with the marker text means the page behind the portal loaded, which is taken
            // as proof that the login let traffic through.
            if (!TextUtils.isEmpty(title) && title.contains("百度")) {
                isPortalAuthSuccess = true;
            }
        }
    }
}
