/*
 * Web page fragment for an authorization page that must be opened with a form POST. onInflated
 * chooses the endpoint and merchant code by app environment, sets up the web view and script
 * bridges, reads overrides from the arguments, and syncs or clears cookies by login state.
 * onStartLoading then either requests signed auth fields and posts them to apiUrl, or, when logged
 * out, simply loads url. The title bar, back handling and page closing are coordinated with the
 * hosting H5 activity.
 */
package com.galvalio.pay.sub.main.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.h5.H5CloseView;
import com.galvalio.o2o.h5.H5Fragment;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2o.h5.H5WebViewClient;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.activity.AuthRequiredH5Activity;
import com.galvalio.pay.sub.main.model.AuthRequiredH5Model;
import com.galvalio.pay.sub.main.model.Bill99GalvalioH5RequestModel;
import com.galvalio.pay.sub.main.request.AuthInfoRequest;
import com.galvalio.pay.sub.main.util.JsBridge;
import com.galvalio.pay.sub.main.util.NavBridge;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppEnvironment;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.jsbridge.view.BridgeWebView;
import com.mirero.rpc.http.callback.DataCallback;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * H5固定地址，参数post
 */
public class AuthRequiredH5Fragment extends H5Fragment implements JsBridge.NavCallback {
    /**
     * Endpoint that receives the posted auth form. setupEnvironment chooses it, and it is also the
     * default for url.
     */
    private String apiUrl;
    private String extension;
    private String digitalEnvelope;
    private String signData;
    private String merchantCode;
    private JsInterfaceCreator creator;

    @Override
    public WebView getWebView() {
        return super.getBridgeWebView();
    }

    public void setupEnvironment() {
        // Product and Uat share one endpoint and differ only in merchant code; every other
        // environment uses the sandbox endpoint.
        switch (AppEnvironment.getCurrent()) {
            case Product:
                //正式地址
                apiUrl = "https://ebd.99bill.com/coc-bill-api/thirdParty/apiAuths";
                merchantCode = "YOUR_PRODUCT_MERCHANT_CODE";
                break;
            case Uat:
                //正式地址
                apiUrl = "https://ebd.99bill.com/coc-bill-api/thirdParty/apiAuths";
                merchantCode = "YOUR_UAT_MERCHANT_CODE";
                break;
            default:
                //沙箱地址
                apiUrl = "https://ebd-sandbox.99bill.com/coc-bill-api/thirdParty/apiAuths";
                merchantCode = "YOUR_SANDBOX_MERCHANT_CODE";
                break;
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // accountListener2 belongs to H5Fragment and is set to null before the parent's onInflated
        // runs.
        clearWebViewRef();
        super.onInflated(contentView, savedInstanceState);
        // This must run before readArguments, because the argument defaults for url and
        // merchantCode come from the values set here.
        setupEnvironment();
        setupWebView(webView);
        releaseListeners();
        readArguments();
        registerJsInterface();
        if (WandaAccountManager.getInstance().isLogin()) {
            //登录状态下配置cookie等信息
            H5Loader.syncSessionCookies();
        } else {
            H5Loader.clearAllCookies();
        }
    }

    private void clearWebViewRef() {
        accountListener2 = null;
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Arguments override the environment values: a missing "url" falls back to apiUrl, and
            // a missing "merchantCode" keeps the environment code. The "extendsion" key matches
            // the form field name posted later.
            url = args.getString("url", apiUrl);
            extension = args.getString("extendsion", "");
            digitalEnvelope = args.getString("digitalEnvelope", "");
            signData = args.getString("signData", "");
            merchantCode = args.getString("merchantCode", merchantCode);

        }
    }

    @SuppressLint("JavascriptInterface")
    private void registerJsInterface() {
        Bundle args = getArguments();
        // With no arguments, no custom script interface is attached.
        if (args == null) {
            return;
        }
        if (args.containsKey("js_interface_creator")) {
            creator = (JsInterfaceCreator) args.getSerializable("js_interface_creator");
        }
        // The creator is moved from the arguments into a field, so a later re-inflation attaches
        // it to the new web view again.
        args.remove("js_interface_creator");
        // A custom interface is attached only when there is both a creator and a web view. Its
        // object is added under its name, and then the creator is given the activity and web view.
        if (creator != null && webView != null) {
            webView.addJavascriptInterface(creator.getJsInterfaceObj(), creator.getJsInterfaceName());
            creator.attach(getActivity(), webView);
        }
    }

    @Override
    protected void onStartLoading() {
        if (WandaAccountManager.getInstance().isLogin()) {
            // Logged-in users go through requestAuthInfo, which ends in a POST; logged-out users
            // get a plain load of url.
            requestAuthInfo();
        } else {
            loadPageUrl();
        }
    }

    private void loadPageUrl() {
        webView.loadUrl(url);
    }

    /**
     * 授权地址需要用post
     */
    private void postAuthParams() {

        byte[] postData = null;
        try {
            StringBuilder sb = new StringBuilder();
            // Form body example: merchantCode=M1&extendsion=a%3Db&digitalEnvelope=...&signData=...
            // The merchant code is appended as is, while the other three values are URL-encoded as
            // UTF-8, so "a=b" becomes "a%3Db".
            sb.append("merchantCode=").append(merchantCode).append("&");
            sb.append("extendsion=").append(URLEncoder.encode(extension, "utf-8")).append("&");
            sb.append("digitalEnvelope=").append(URLEncoder.encode(digitalEnvelope, "utf-8")).append("&");
            sb.append("signData=").append(URLEncoder.encode(signData, "utf-8"));
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            postData = sb.toString().getBytes();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        webView.postUrl(apiUrl, postData);

    }

    private void setupWebView(final BridgeWebView webView) {
        // Link clicks go to the fragment's shouldOverrideUrl. Each finished page hides the loading
        // view and rebuilds the left title view, because canGoBack changes as the user navigates.
        H5Loader.initWebView(webView, null, new H5WebViewClient.H5WebViewClientCallback() {
            @Override
            public boolean shouldOverrideUrl(String originalUrl, String url) {
                return AuthRequiredH5Fragment.this.shouldOverrideUrl(url, webView);
            }

            @Override
            public void onPageFinished2(WebView view, String url) {
                AuthRequiredH5Fragment.this.dismissLoadingView();
                AuthRequiredH5Fragment.this.setupTitleBar(webView);
            }
        });
        jsBridge = new NavBridge(this);
        // NavBridge is given this fragment and exposed to page scripts under the name "_jsBridge".
        webView.addJavascriptInterface(jsBridge, "_jsBridge");
    }

    public NavBridge jsBridge;//接受特定h5的回调用

    /**
     * 动态设置标题栏
     */
    private void setupTitleBar(BridgeWebView webView) {
        // While offline, the title view is left as it was.
        if (NetworkUtils.isAvailable()) {
            if (getActivity() == null) {
                return;
            }
            // If there is history to go back through, a close view is shown whose title_close text
            // finishes the activity. On the first page, only a back-arrow image is set, and no
            // click listener is attached here.
            if (webView.canGoBack()) {
                H5CloseView closeView = H5CloseView.inflateFrom(getActivity(), R.layout.h5_close);

                TextView titleCloseButton = (TextView) closeView.findViewById(R.id.title_close);
                titleCloseButton.setOnClickListener(new CloseClickListener(this));
                if (getH5Activity() != null) {
                    getH5Activity().setLeftTitleView(closeView);
                }
            } else {
                ImageView closeView = new ImageView(getActivity());
                closeView.setImageResource(R.drawable.home_base_title_back);
                if (getH5Activity() != null) {
                    getH5Activity().setLeftTitleView(closeView);
                }
            }
        }
    }

    public void requestAuthInfo() {
        showLoadingView();
        // The loading view stays up until the reply arrives. The request carries the merchant code
        // and the page url.
        AuthInfoRequest request = new AuthInfoRequest(merchantCode, url);
        request.enqueue(new DataCallback<AuthRequiredH5Model>() {
            @Override
            public void onDataCallback(AuthRequiredH5Model data) {
                handleAuthInfo(data);
            }

            private void handleAuthInfo(AuthRequiredH5Model data) {
                // Nothing happens if the fragment was detached before the reply. A null reply
                // shows a network error and a failed status shows the server message, and in both
                // cases no page is loaded.
                if (AuthRequiredH5Fragment.this.isAdded()) {
                    dismissLoadingView();
                    if (data == null) {
                        ToastUtils2.showToast(R.string.network_error);
                    } else if (!ResponseUtils.isSuccess(data.getStatus())) {
                        ToastUtils2.showToast(data.getMessage());
                    } else {
                        // Signed fields from the reply replace any values read from the arguments
                        // before they are posted.
                        AuthRequiredH5Model.Data authData = data.getData();
                        extension = authData.getExtendsion();
                        digitalEnvelope = authData.getDigitalEnvelope();
                        signData = authData.getSignData();
                        postAuthParams();
                    }
                }
            }
        });
    }

    @Override
    public void onGoBack() {
        getActivity().finish();
    }

    @Override
    public void onContactSelected(Bill99GalvalioH5RequestModel contact) {

    }

    @Override
    public void onOpenPage(String name) {

    }

    public void finishAuthActivity() {
        if (isAdded()) {
            // Only an AuthRequiredH5Activity host is closed; under any other activity this does
            // nothing.
            if (getActivity() instanceof AuthRequiredH5Activity) {
                ((AuthRequiredH5Activity) getActivity()).closePage();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // When the parent handled back, the page's window.updateTitle script is called so the
        // title matches the page now shown.
        boolean handled = super.onBackPressed();
        if (handled) {
            webView.loadUrl("javascript:window.updateTitle()");
        }
        return handled;
    }
    @Override
    public void setTitle(final String title) {
        //js代码，会在webview线程中执行，需要转换到主线程
        webView.post(new Runnable(){
            @Override
            public void run(){
                // The cast picks the CharSequence overload, so this does not call the String
                // setTitle again.
                AuthRequiredH5Fragment.this.setTitle((CharSequence) title);
            }
        });
    }
    /**
     * Serializable so it can be passed in the fragment arguments under "js_interface_creator". By
     * default it exposes itself to scripts as "android" and keeps the activity and web view it was
     * attached to.
     */
    public abstract static class JsInterfaceCreator implements Serializable {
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
