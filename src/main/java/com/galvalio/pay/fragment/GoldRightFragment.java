/*
 * Hosts a web page inside BaseH5Fragment and connects it to a JavaScript bridge. On inflate it
 * sets the address that auth data is posted to, exposes JsBridge to the page and tells H5Helper
 * the current login state. Page loading is handed to a BillWebHelper that is created on the first
 * onStartLoading and chosen by app environment. Auth data from the page is URL-encoded and posted
 * to authUrl. Titles reported by the page are applied on the UI thread, and a handled back step
 * asks the page to update its title.
 */
package com.galvalio.pay.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.h5.BaseH5Fragment;
import com.galvalio.o2o.h5.H5Helper;
import com.galvalio.pay.R;
import com.galvalio.pay.model.Bill99H5AuthModel;
import com.galvalio.pay.util.BillWebHelper;
import com.galvalio.pay.sub.main.util.JsBridge;
import com.mirero.base.config.AppEnvironment;
import com.mirero.jsbridge.view.BridgeWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GoldRightFragment extends BaseH5Fragment implements JsBridge.Callback, BillWebHelper.Callback {

    BillWebHelper webController;
    protected String authUrl;
    @Override
    public WebView getWebView() {
        return super.getContentWebView();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);

        // This is the fixed target that onAuthDataReceived posts the form body to.
        authUrl = "https://ebd.99bill.com/coc-bill-api/thirdParty/apiAuths";

        setupJsBridge(webView);
        initWebView();

        // Registers a listener for later login changes, then pushes the current login state once
        // right away.
        GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
        if(GalvalioAccountManager.getInstance().isLogin()){
            H5Helper.onLoggedIn();
        }else {
            H5Helper.onLoggedOut();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.safe_h5_fragment;
    }

    /**
     * 触发页面加载
     */
    @Override
    protected void onStartLoading() {
        // Created only once, so repeated loads reuse the same helper and its callbacks.
        if (webController == null) {
            webController = createWebController();
        }
        webController.load();
    }

    private BillWebHelper createWebController() {
        BillWebHelper result;

        // Only the Product environment gets the production pages, and every other environment gets
        // the sandbox ones. Each helper receives a page address and an error-page address.
        switch (AppEnvironment.getCurrent()) {
            case Product:
                result = new BillWebHelper(this, "https://www.99bill.com/seashell/webapp/2016-zxqy-ffan/default.html", "https://www.99bill.com/seashell/webapp/2016-zxqy-ffan/default.html#!/pages/error.html");
                break;
            default:
                result = new BillWebHelper(this, "https://sandbox.99bill.com/seashell/webapp/2016-zxqy-ffan/default.html", "https://sandbox.99bill.com/seashell/webapp/2016-zxqy-ffan/default.html#!/pages/error.html");
                break;
        }

        return result;
    }


    @SuppressLint("AddJavascriptInterface")
    private void setupJsBridge(BridgeWebView webView) {
        H5Helper.setupWebView(webView, null, null);
        // Makes JsBridge, with this fragment as its callback, reachable from page scripts under
        // the name `_jsBridge`.
        webView.addJavascriptInterface(new JsBridge(this), "_jsBridge");
    }


    @Override
    public void onAuthDataReceived(Bill99H5AuthModel.Bill99H5AuthData authData) {
        byte[] params = null;
        try {
            // Builds an `application/x-www-form-urlencoded` style body. The merchant code is added
            // as is, while the other three fields are URL-encoded as UTF-8 before the whole string
            // is turned into bytes.
            params = ("merchantCode=" + BillWebHelper.getMerchantCode() +
                    "&extendsion=" + URLEncoder.encode(authData.getExtendsion(), "utf-8") +
                    "&digitalEnvelope=" + URLEncoder.encode(authData.getDigitalEnvelope(), "utf-8") +
                    "&signData=" + URLEncoder.encode(authData.getSignData(), "utf-8")).getBytes();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        webView.postUrl(authUrl, params);
    }

    @Override
    public AsyncLoadFragment getHostFragment() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes activity results on to the page helper.
        webController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTitleReceived(final String title) {
        // Methods added through addJavascriptInterface run off the UI thread, so setTitle is
        // posted to the web view's queue.
        webView.post(new Runnable() {
            @Override
            public void run() {
                setTitle(title);
            }
        });
    }

    @Override
    public boolean goBack() {
        // The page's title update is called only when the parent class actually performed a back
        // step.
        boolean result = super.goBack();
        if (result) {
            webView.loadUrl("javascript:window.updateTitle()");
        }
        return result;
    }
}
