/*
 * Shows the gold-rights H5 page in a bridged WebView. onInflated registers the JavaScript bridges
 * and reports the current login state to H5Bridge. onStartLoading builds an H5WebController on
 * first use, with start and error URLs chosen by app environment, and starts it. Page script
 * reaches postAuthData through JsBridge, and postAuthData POSTs form-encoded authorization data to
 * authUrl in the same WebView. The H5Host methods hand the controller this fragment, its WebView,
 * title updates, activity results and back navigation.
 */
package com.galvalio.pay.sub.goldright.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.h5.H5Bridge;
import com.galvalio.pay.R;
import com.galvalio.pay.base.fragment.FFPayBaseH5Fragment;
import com.galvalio.pay.sub.main.model.Bill99H5AuthModel;
import com.galvalio.pay.sub.main.util.H5WebController;
import com.galvalio.pay.sub.main.util.JsBridge;
import com.mirero.base.config.AppEnvironment;
import com.mirero.jsbridge.view.BridgeWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * @Description 黄金权益
 */
public class GoldRightFragment extends FFPayBaseH5Fragment implements JsBridge.AuthCallback,H5WebController.H5Host {

    protected String authUrl;
    H5WebController webController;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
    	super.onInflated(contentView, savedInstanceState);
        // Fixed target of the form POST sent by postAuthData.
        authUrl = "https://ebd.99bill.com/coc-bill-api/thirdParty/apiAuths";
        initWebView(webView);//初始化Webview
        setupWebView();
        // The inherited loginListener is registered with the account manager, and the state at
        // this moment is reported once right away.
        GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
        if (GalvalioAccountManager.getInstance().isLogin()) {
            H5Bridge.onLogin();
        } else {
            H5Bridge.onLogout();
        }
    }

    @Override
    protected void onStartLoading() {
        // Built once and reused on later loads; onActivityResult calls it without a check, so
        // loading must have started before a result arrives.
        if (webController == null) {
            webController = createWebController();
        }
        webController.startLoading();
    }

    private H5WebController createWebController() {
        H5WebController controller = null;
        // Only the Product environment gets the production pages; every other value falls to the
        // sandbox pair. Each pair is the start page and the same page routed to its error view.
        switch (AppEnvironment.current()) {
            case Product:
                controller = new H5WebController(this, "https://www.99bill.com/seashell/webapp/2016-zxqy-ffan/default.html",
                        "https://www.99bill.com/seashell/webapp/2016-zxqy-ffan/default.html#!/pages/error.html");
                break;
			default:
				controller = new H5WebController(this, "https://sandbox.99bill.com/seashell/webapp/2016-zxqy-ffan/default.html",
                        "https://sandbox.99bill.com/seashell/webapp/2016-zxqy-ffan/default.html#!/pages/error.html");
                break;
        }
        return controller;
    }


    @SuppressLint("AddJavascriptInterface")
    private void initWebView(BridgeWebView webView) {

        H5Bridge.init(webView, null,null);
        // JsBridge gets this fragment as its AuthCallback, so script calling the "_jsBridge"
        // object can lead to postAuthData.
        webView.addJavascriptInterface(new JsBridge(this), "_jsBridge");
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.safe_h5_fragment;
    }

    @Override
    public void postAuthData(Bill99H5AuthModel.Data data) {

        // Builds a form body: the merchant code as is, then extendsion, digitalEnvelope and
        // signData, each URL-encoded as UTF-8, joined by '&'. For example, merchant code M and
        // extendsion "a b" give "merchantCode=M&extendsion=a+b&digitalEnvelope=...&signData=...".
        byte[] postdata = null;
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("merchantCode=");
            builder.append(H5WebController.getMerchantCode());
            builder.append("&");
            builder.append("extendsion=");
            builder.append(URLEncoder.encode(data.getExtendsion(), "utf-8"));
            builder.append("&");
            builder.append("digitalEnvelope=");
            builder.append(URLEncoder.encode(data.getDigitalEnvelope(), "utf-8"));
            builder.append("&");
            builder.append("signData=");
            builder.append(URLEncoder.encode(data.getSignData(), "utf-8"));
            postdata = builder.toString().getBytes();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Loads authUrl as a POST with this body in the visible WebView, so the response replaces
        // the current page.
        webView.postUrl(authUrl, postdata);
    }

    @Override
    public FFPayBaseH5Fragment getFragment() {
        // Lets the controller reach its hosting fragment through the H5Host interface.
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public WebView getWebView() {
        return super.getContentWebView();
    }

    @Override
    public void updateTitle(final String title) {
        // Posting to the WebView runs setTitle on the UI thread, whatever thread calls
        // updateTitle.
        webView.post(new Runnable() {
            @Override
            public void run() {
                setTitle(title);
            }
        });
    }

    @Override
    public boolean handleBack() {
        // When the base class went back in the page, the page's own window.updateTitle script
        // runs, so the title matches the page now shown.
        boolean b = super.handleBack();
        if(b) {
            //回退后刷新页面标题
            this.webView.loadUrl("javascript:window.updateTitle()");
        }
        return b;
    }
}
