/*
 * Routes page navigation into the bridge and reports load progress. shouldOverrideUrlLoading
 * decodes each URL and dispatches by pattern: a bridge-loaded marker injects the script, return
 * URLs go to handleReturnUrl, other bridge-scheme URLs trigger fetchQueue, and the rest load
 * normally. onPageFinished also injects the script, which flushes stored messages and marks the
 * view's bridge initialised, and the page callbacks notify the optional listener.
 */
package com.mirero.jsbridge.view;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.mirero.jsbridge.BridgeUtils;
import com.mirero.jsbridge.api.BridgeHost;
import com.mirero.jsbridge.api.JsCallbackListener;
import com.mirero.jsbridge.model.BridgeMessage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

@NBSInstrumented
public class BridgeWebViewClient extends NBSWebViewClient {

    /**
     * Set once in the constructor and used for every bridge call, apart from the WebView argument
     * each callback receives.
     */
    private BridgeWebView webView;
    private JsCallbackListener loadStatusListener;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    public void setStatusListener(JsCallbackListener loadStatusListener) {
        this.loadStatusListener = loadStatusListener;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            try {
                // A decoding failure is printed and the URL is then matched in its raw form.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            // 页面通知桥已加载时注入 WebViewJavascriptBridge 脚本
            if (url.indexOf("__BRIDGE_LOADED__") > 0) {
                injectBridgeScript(view);
            } else if (url.startsWith("wanda://return/")) {
                webView.handleReturnUrl(url);
            } else if (url.startsWith("wanda://")) {
                webView.fetchQueue();
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
            // Bridge URLs are consumed here so the WebView does not try to navigate to them.
            return true;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (loadStatusListener != null) {
            // onComplete fires when loading starts; success is reported separately by
            // onPageFinished.
            loadStatusListener.onComplete();
        }
        BridgeHost host = webView.getIBridgeFragment();
        if (host != null) {
            if (host.getContext() != null) {
                // A new TextView is attached on every page start, with false as the second
                // argument.
                host.attachView(new TextView(host.getContext()), false);
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        injectBridgeScript(view);
        if (loadStatusListener != null) {
            loadStatusListener.onSuccess(url);
        }
    }

    private void injectBridgeScript(WebView view) {
        // Runs on each page finish and on each bridge-loaded URL, so a page may get the script
        // more than once; stored messages are resent before the bridge is marked initialised and
        // the list emptied.
        BridgeUtils.injectScript(view, "webviewjavascriptbridge.js");
        if (webView.getUnHandledMessages() != null) {
            for (BridgeMessage msg : webView.getUnHandledMessages()) {
                webView.dispatchToJs(msg);
            }
            webView.setJsBridgeInited(true);
            webView.clearUnHandledMessages();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The script is injected into error pages too, but the bridge is not marked initialised
        // here.
        BridgeUtils.injectScript(view, "webviewjavascriptbridge.js");
        if (loadStatusListener != null) {
            loadStatusListener.onError(errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every SSL error cancels the load; no certificate error is let through.
        handler.cancel();
    }
}
