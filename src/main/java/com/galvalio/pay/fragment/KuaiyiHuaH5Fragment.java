/*
 * Hosts a web page in the bridge web view from BaseH5Fragment, loading the URL given in the
 * arguments. onInflated runs the base setup first, then configures the web view and reads the URL.
 * It also registers the base login listener and pushes the current login state to H5Helper so the
 * page starts with the right session. The page title replaces the activity title, and URL loads
 * are routed through the inherited interceptUrl.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.h5.BaseH5Fragment;
import com.galvalio.o2o.h5.H5Helper;
import com.galvalio.o2o.h5.H5WebChromeClient;
import com.galvalio.o2o.h5.H5WebViewClient;
import com.mirero.jsbridge.view.BridgeWebView;

/**
 * 功能描述(快易花H5)<br>
 */

public class KuaiyiHuaH5Fragment extends BaseH5Fragment {
    @Override
    protected void onInflated(View mainView, Bundle savedInstanceState) {
        // The base class must inflate first because webView, url and loginListener used below come
        // from it.
        super.onInflated(mainView, savedInstanceState);

        setupWebView(webView);

        initWebView();

        // The URL is read during inflation so it is set before onStartLoading runs.
        loadUrlArgument();

        GalvalioAccountManager.getInstance().addLoginListeners(loginListener);

        if (GalvalioAccountManager.getInstance().isLogin()) {
            H5Helper.onLogin();
        } else {
            H5Helper.onLogout();
        }
    }

    private void loadUrlArgument() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing "url" key gives an empty string, and missing arguments leave url as the
            // base class set it.
            url = arguments.getString("url", "");
        }
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
    }

    private void setupWebView(final BridgeWebView webView) {
        H5Helper.configWebView(webView, new H5WebChromeClient.Callback() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // 使用网页标题作为页面标题
                if (getActivity() != null && !TextUtils.isEmpty(title)) {
                    getActivity().setTitle(title);
                }
            }
        }, new H5WebViewClient.Callback() {
            @Override
            public boolean shouldOverrideUrlLoading(String type, String url) {
                // Every URL goes to interceptUrl together with this web view, and its answer is
                // returned to the client callback unchanged.
                return interceptUrl(url, webView);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }
}
