package com.galvalio.o2o.business.parking.base.fragment;

import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.ffcommon.utils.PhoneUtils;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.jsbridge.view.BridgeWebView;

/**
 * Base of the parking H5 pages. Subclasses bind webView and emptyView in onViewCreated and call
 * super last; the page at url is then loaded.
 */
public class ParkBaseH5Frament extends ParkBaseFragment {

    private static final String JAVASCRIPT_PREFIX = "javascript:";

    protected String url;
    protected BridgeWebView webView;
    protected GalvalioEmptyView emptyView;

    /**
     * Keeps the web cookies in step with the login state and reloads the page after a login.
     */
    protected AccountChangeListener accountListener = new ParkH5AccountListener();

    /**
     * Login callback handed to the account navigator; same behaviour as accountListener.
     */
    protected AccountChangeListener navigatorCallback = accountListener;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.park_h5_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (TextUtils.isEmpty(url)) {
            hideLoading();
            if (emptyView != null) {
                emptyView.show();
            }
            return;
        }
        if (emptyView != null) {
            emptyView.hide();
        }
        loadUrl(url);
    }

    /**
     * Sets the listeners of the page; the empty view retries the load.
     */
    protected void bindListeners() {
        if (emptyView != null) {
            emptyView.setOnRefreshListener(new GalvalioEmptyView.OnRetryListener() {
                @Override
                public void onRetry() {
                    emptyView.hide();
                    if (webView == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(webView.getUrl())) {
                        loadUrl(url);
                    } else {
                        webView.reload();
                    }
                }
            });
        }
    }

    /**
     * Same hook as bindListeners, for subclasses that add their fling handling here.
     */
    protected void setupFlingListeners() {
        bindListeners();
    }

    /**
     * Loads url in the web view; scripts run as they are, pages get the common parameters.
     */
    protected void loadUrl(String url) {
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith(JAVASCRIPT_PREFIX)) {
            webView.loadUrl(url);
        } else {
            H5Loader.loadUrl(webView, url);
        }
    }

    /**
     * True when the url is handled here: tel links dial, app-scheme links are routed and mailto
     * links are swallowed. Anything else is left to the web view.
     */
    protected boolean handleUrl(String url, BridgeWebView view) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (MailTo.isMailTo(url)) {
            return true;
        }
        String scheme = Uri.parse(url).getScheme();
        if (GalvalioScheme.TEL.getString().equals(scheme)) {
            PhoneUtils.callPhone(AppContextHolder.getAppContext(), url.substring(scheme.length() + 1));
            return true;
        }
        if (GalvalioScheme.WANDAAPP.getString().equals(scheme)
                || GalvalioScheme.WANDAAPP_GALVALIO.getString().equals(scheme)
                || GalvalioScheme.WANDA_GALVALIO_APP.getString().equals(scheme)) {
            FFanRouter.routeWebView(view, url);
            return true;
        }
        return false;
    }

    private class ParkH5AccountListener implements AccountChangeListener {
        @Override
        public void onLoginSuccess(WandaAccountModel account) {
            H5Loader.onLogin();
            if (webView != null && isAdded()) {
                webView.reload();
            }
        }

        @Override
        public void onLogout() {
            H5Loader.onLogout();
        }
    }
}
