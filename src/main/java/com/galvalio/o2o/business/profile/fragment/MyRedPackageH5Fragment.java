/*
 * Shows the user's red-packet page in a web view after an authorization round trip. Once the view
 * is inflated, the fragment wires the bridge web view, sets the target url, optionally injects a
 * JavaScript interface taken from the arguments, and pushes the current login state to the H5
 * bridge. When loading starts, requestAuth fetches authorization data for the current merchant
 * code and account. It stores the extension, digital envelope and signature in fields, and
 * submitForm then posts them to url as a form. submitForm relies on those fields having been set
 * by a successful response.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.model.MyRedH5AuthModel;
import com.galvalio.o2o.business.profile.request.MyRedH5AuthRequest;
import com.galvalio.o2o.h5.BaseH5Fragment;
import com.galvalio.o2o.h5.H5Bridge;
import com.galvalio.o2o.h5.H5WebClient;
import com.mirero.base.config.AppEnvironment;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.jsbridge.view.BridgeWebView;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MyRedPackageH5Fragment extends BaseH5Fragment {

    /**
     * The code depends only on the environment: Product gets the production code and every other
     * environment gets the test code.
     */
    public static String getMerchantCode() {
        String merchantCode;

        switch (AppEnvironment.current()) {
            case Product:
                merchantCode = "YOUR_PRODUCT_MERCHANT_CODE";
                break;
            default:
                merchantCode = "YOUR_TEST_MERCHANT_CODE";
                break;
        }

        return merchantCode;
    }

    private String merchantCode;
    private String extension;
    private String digitalEnvelope;
    private String signData;
    private JsInterfaceCreator jsInterfaceCreator;

    

    @Override
    protected void onInflated(View v, Bundle savedInstanceState) {
        super.onInflated(v, savedInstanceState);
        // The bridge client is installed before initWebView and injectJsInterface run.
        bindWebView(webView);
        initWebView();
        url = "https://ebd.99bill.com/coc-bill-api/thirdParty/apiAuths";
        injectJsInterface();
        // The listener tracks later changes, and the current state is pushed right away so the
        // page starts in sync.
        GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
        if (GalvalioAccountManager.getInstance().isLogin()) {
            H5Bridge.notifyLogin();
        } else {
            H5Bridge.notifyLogout();
        }
    }
    
    /**
     * 注入JS交互对象，接口创建对象通过序列化传递过来
     */
    @SuppressLint("JavascriptInterface")
    private void injectJsInterface(){
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast assumes the value stored under this key is a JsInterfaceCreator.
            if (bundle.containsKey("js_interface_creator")) {
                jsInterfaceCreator = (JsInterfaceCreator)bundle.getSerializable(
                        "js_interface_creator");
            }
            // The creator is moved from the arguments into a field, so each recreated web view
            // gets it again.
            bundle.remove("js_interface_creator");
            // Nothing is injected if no creator was supplied or the web view is absent.
            if (jsInterfaceCreator != null && webView != null) {
                webView.addJavascriptInterface(jsInterfaceCreator.getJsInterfaceObj(),
                        jsInterfaceCreator.getJsInterfaceName());
                // attach hands the creator the host activity and web view, so a subclass exposed
                // to JavaScript can act on them.
                jsInterfaceCreator.attach(getActivity(), webView);
            }
        }
    }
    

    @Override
    protected void onStartLoading() {
        requestAuth();
    }

    private void bindWebView(BridgeWebView bridgeWebView) {
        H5Bridge.setup(bridgeWebView, null, new H5WebClient.Callback() {
            @Override
            public boolean overrideUrl(String s, String s1) {
                // Only the second callback argument is passed to handleUrl, and its result tells
                // the bridge client whether the url was handled.
                return MyRedPackageH5Fragment.this.handleUrl(s1, bridgeWebView);
            }

            @Override
            public void onPageLoaded(WebView view, String s) {}
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.safe_h5_fragment;
    }

    private void requestAuth() {
        showLoadingView();
        merchantCode = getMerchantCode();
        // The order id is the account's pwid with a prefix; for example, pwid 123 gives
        // "PWID:123".
        String orderId = "PWID:" + GalvalioAccountManager.getInstance().getPwid();
        MyRedH5AuthRequest request = new MyRedH5AuthRequest(merchantCode, orderId);
        request.setCallback(new ResponseCallback<MyRedH5AuthModel>() {
            @Override
            public void onResponse(MyRedH5AuthModel model) {
                // The response can arrive after the fragment is detached, and isAdded keeps it
                // from touching the views then.
                if (isAdded()) {
                    dismissLoadingView();
                    // A null model shows a network error and a failed status shows the server's
                    // message; only a successful response goes on to submitForm.
                    if (model == null) {
                        ToastUtils2.show(R.string.network_error);
                    } else if (!ResponseUtils.isSuccess(model.getStatus())) {
                        ToastUtils2.show(model.getMessage());
                    } else {
                        MyRedH5AuthModel.MyRedH5DataModel data = model.getData();
                        extension = data.getExtendsion();
                        digitalEnvelope = data.getDigitalEnvelope();
                        signData = data.getSignData();
                        submitForm();
                    }
                }
            }

        });
        request.build().start();
    }

    private void submitForm() {
        byte[] postData = null;
        try {
            // Every value except merchantCode is URL-encoded as UTF-8, so an '&' or '=' inside the
            // signed data cannot split the form fields.
            postData = ("merchantCode=" + merchantCode + "&extendsion=" + URLEncoder.encode(extension, "utf-8")
                    + "&digitalEnvelope=" + URLEncoder.encode(digitalEnvelope, "utf-8") + "&signData="
                    + URLEncoder.encode(signData, "utf-8")).getBytes();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // postUrl sends the bytes as the body of a POST to url and loads the reply into the web
        // view.
        webView.postUrl(url, postData);
    }

    /**
     * Serializable so a creator can travel inside the fragment's argument Bundle. By default the
     * creator itself is the object exposed to JavaScript, under the name "android", and subclasses
     * may override either choice.
     */
    public static abstract class JsInterfaceCreator implements Serializable {
        protected Activity mActivity;
        protected WebView mWebView;
        public void attach(Activity activity, WebView webView) {
            mActivity = activity;
            mWebView = webView;
        }
        public Object getJsInterfaceObj() {
            return this;
        }
        public String getJsInterfaceName() {
            return "android";
        }
    }
}
