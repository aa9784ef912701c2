/*
 * Tracks a captive-portal authentication flow: the step it has reached, the last page title a
 * WebView reported, and an optional callback. The inner WebChromeClient is the only writer of
 * title, and isVerifyAuthentication tells callers whether the flow has reached its final
 * verification step.
 */
package com.galvalio.o2o.business.wifi.portal;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

@SuppressLint("SetJavaScriptEnabled")
public class PortalAuthenticator {

    private String title;
    private boolean dataPosted = false;
    private boolean enabled = true;
    private boolean redirected = false;
    private AuthenticationStep step;
    private int retryCount = 0;
    private PortalAuthCallback callback;

    public void clearCallback() {
        this.callback = null;
    }

    /**
     * Steps of the portal login in the order they are declared, ending with verification; step
     * stays null until one is assigned.
     */
    public enum AuthenticationStep {
        /**
         * 获取QS参数
         */
        GetQSParameters,
        /**
         * POST数据到Portal服务器
         */
        PostDataToPortalRadius,
        /**
         * 获取302跳转的Url
         */
        Redirect302Loctaion,

        /**
         * 校验认证状态
         */
        VerifyAuthentication,
    }

    public interface PortalAuthCallback {
    }

    /**
     * Must be set on the portal WebView to receive titles; each onReceivedTitle overwrites the
     * outer title, so it holds only the most recent one.
     */
    class PortalAuthoWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            PortalAuthenticator.this.title = title;
        }
    }

    /**
     * False while step is still null or on any earlier step.
     */
    public boolean isVerifyAuthentication() {
        return this.step == AuthenticationStep.VerifyAuthentication;
    }
}
