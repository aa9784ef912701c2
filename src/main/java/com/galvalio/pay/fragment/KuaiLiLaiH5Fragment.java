/*
 * Hosts a web view that opens an authorization page by POSTing signed form fields taken from its
 * arguments. onInflated wires the bridge, applies the optional title, reads the arguments, injects
 * an optional JavaScript interface and syncs the login state into the web layer. onStartLoading
 * then builds the url-encoded body and posts it. A login listener keeps the web layer's login
 * state in step with the account manager.
 */
package com.galvalio.pay.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.o2o.h5.BaseH5Fragment;
import com.galvalio.o2o.h5.H5BridgeClient;
import com.galvalio.o2o.h5.H5Helper;
import com.galvalio.pay.R;
import com.mirero.base.config.AppEnvironment;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.jsbridge.view.BridgeWebView;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class KuaiLiLaiH5Fragment extends BaseH5Fragment {
    private String merchantCode;
    private String extendsion;
    private String digitalEnvelope;
    private String signData;
    private JsInterfaceCreator jsInterfaceCreator;

    /**
     * Returns the product code only when AppEnvironment reports Product; every other environment
     * gets the test code.
     */
    public static String getMerchantCode() {
        String merchantCode = "MERCHANT_CODE_TEST";
        switch (AppEnvironment.getEnvironment()) {
            case Product:
                merchantCode = "MERCHANT_CODE_PRODUCT";
                break;
            default:
                merchantCode = "MERCHANT_CODE_TEST";
        }
        return merchantCode;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // The bridge is set up before the JavaScript interface is added and before loading, so url
        // overrides and page callbacks reach this fragment.
        initWebView(webView);
        setupViews();
        // Fills the fields that onStartLoading posts, so it must run before loading starts.
        readArguments();
        injectJsInterface();
        // Registered here and also pushed once right away, so the page sees the current login
        // state before any later login or logout event.
        GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
        if (GalvalioAccountManager.getInstance().isLogin()) {
            H5Helper.syncLogin();
        } else {
            H5Helper.syncLogout();
        }
    }

    /**
     * Held here because the account manager keeps login listeners only weakly.
     */
    private final LoginListener loginListener = new LoginListener() {
        @Override
        public void onSuccess(WandaAccountModel account) {
            H5Helper.syncLogin();
        }

        @Override
        public void onLoginOut() {
            H5Helper.syncLogout();
        }
    };

    /**
     * A "title" argument, when given, is the page title; otherwise the page's own title shows.
     */
    private void setupViews() {
        Bundle arguments = getArguments();
        if (arguments != null && !TextUtils.isEmpty(arguments.getString("title"))) {
            setTitle(arguments.getString("title"));
        }
    }

    /**
     * Url overrides go through the base page's url handling.
     */
    protected boolean handleUrl(String url, BridgeWebView view) {
        return shouldOverrideUrl(url, view);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without a url argument the default authorization endpoint is used. Missing signed
            // fields default to empty strings, which encode to empty form values.
            url = arguments.getString("url", "https://ebd.99bill.com/coc-bill-api/thirdParty/apiAuths");
            extendsion = arguments.getString("extendsion", "");
            digitalEnvelope = arguments.getString("digitalEnvelope", "");
            signData = arguments.getString("signData", "");
            // A merchantCode argument overrides the environment-based code.
            merchantCode = arguments.getString("merchantCode", getMerchantCode());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.safe_h5_fragment;
    }

    /**
     * 添加JS接口
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private void injectJsInterface() {
        Bundle arg = getArguments();
        if (arg != null && arg.containsKey("js_interface_creator")) {
            // The creator is moved from the arguments into a field, so each recreated web view
            // gets it again.
            jsInterfaceCreator = (JsInterfaceCreator) arg.getSerializable("js_interface_creator");
            arg.remove("js_interface_creator");
        }
        // Without a web view nothing is added, but the creator stays in the field for a later
        // call.
        if (jsInterfaceCreator != null && webView != null) {
            webView.addJavascriptInterface(jsInterfaceCreator.getJsInterfaceObj(), jsInterfaceCreator.getJsInterfaceName());
            // attach gives the creator the activity and web view after registration, so the
            // interface object can call back into them.
            jsInterfaceCreator.attach(getActivity(), webView);
        }
    }


    @Override
    protected void onStartLoading() {
        byte[] postData = null;
        try {
            // Example: merchant code M with extendsion "a b" gives
            // merchantCode=M&extendsion=a+b&digitalEnvelope=…&signData=…. The merchant code itself
            // is not encoded, so a & or = inside it would split the field.
            postData =
                    ("merchantCode="
                            + merchantCode
                            + "&extendsion="
                            + URLEncoder.encode(extendsion, "utf-8")
                            + "&digitalEnvelope="
                            + URLEncoder.encode(digitalEnvelope, "utf-8")
                            + "&signData="
                            + URLEncoder.encode(signData, "utf-8")).getBytes();
        } catch (UnsupportedEncodingException e) {
            // On an encoding failure postData stays null and the page is posted with no body.
            e.printStackTrace();
        }
        webView.postUrl(url, postData);
    }

    protected void initWebView(final BridgeWebView webView) {
        H5Helper.setupBridge(webView, null, new H5BridgeClient.Callback() {
            @Override
            public boolean shouldOverrideUrl(String str, String url) {
                // Only the url decides the override; the first string argument is ignored.
                return handleUrl(url, webView);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
            }
        });

    }


    /**
     * Serializable so it can travel inside the fragment arguments under "js_interface_creator".
     * Subclasses supply the methods the page calls, and attach fills the activity and web view
     * fields.
     */
    public static abstract class JsInterfaceCreator implements Serializable {
        protected Activity mActivity;
        protected WebView mWebView;

        public void attach(Activity activity, WebView webView) {
            mActivity = activity;
            mWebView = webView;
        }

        /**
         * Override this method to use other object as js interface obj
         *
         * @return object which is a js interface obj
         */
        public Object getJsInterfaceObj() {
            return this;
        }

        /**
         * the JS interface name
         *
         * @return Interface name of js interface
         */
        public String getJsInterfaceName() {
            // Pages reach the object as window.android unless a subclass overrides this name.
            return "android";
        }
    }
}
