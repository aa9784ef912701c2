/*
 * Shows a web page in a BridgeWebView with an empty-state view and wires it to the JS bridge and
 * the account state. onContentViewCreated runs initViews, which finds both views in rootView, then
 * initPage, which installs the bridge, refresh handler, account listener and load listener before
 * loading the URL from getUrl. Load callbacks toggle the empty view, and login success or logout
 * reloads the page. onPause copies selected WebView cookies into the shared cookie store, and
 * onDestroy destroys the WebView and nulls the view fields.
 */
package com.mirero.jsbridge.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import com.mirero.account.WandaAccountManager;
import com.mirero.account.listener.AccountListener;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.http.cookie.CookieStore;
import com.mirero.base.http.cookie.CookieUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.jsbridge.JsBridgeHelper;
import com.mirero.jsbridge.JsBridgeSetup;
import com.mirero.jsbridge.R;
import com.mirero.jsbridge.activity.BaseH5Activity;
import com.mirero.jsbridge.callback.JsBridgeCallback;
import com.mirero.jsbridge.callback.WebLoadListener;
import com.mirero.jsbridge.view.BridgeWebView;
import com.mirero.jsbridge.view.CommonEmptyView;

import java.lang.ref.WeakReference;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * H5页面Fragment
 */
public class BaseH5Fragment extends BaseFragment implements JsBridgeCallback {
    /** 页面初始化加载地址参数 */
    protected String url;

    /** WebView控件 */
    protected BridgeWebView webView;

    /** 空状态 */
    protected CommonEmptyView emptyView;

    /** 返回消息监听对象列表 */
    protected final List<WeakReference<BaseH5Activity.ActivityResultListener>> activityListeners = new ArrayList<WeakReference<BaseH5Activity.ActivityResultListener>>();

    /**
     * Registered in initPage. After a logout or a successful login the page is reloaded from
     * getUrl; on login the bridge is told of it before the reload. The other callbacks do nothing.
     */
    private AccountListener accountListener = new AccountListener() {
        @Override
        public void onLogout() {
            JsBridgeHelper.loadUrl(webView, getUrl());
        }

        @Override
        public void onLoginCancel() {

        }

        @Override
        public void onAutoLoginFailed(String s) {
        }

        @Override
        public void onLoginSuccess(WandaAccountModel wandaAccountModel) {
            JsBridgeHelper.onLoggedIn();
            if (webView != null) {
                JsBridgeHelper.loadUrl(webView, getUrl());
            }
        }

        @Override
        public void onLogoutFailed(String s) {

        }

        @Override
        public void onAutoLoginSuccess(WandaAccountModel wandaAccountModel) {
        }

        @Override
        public void onLoginFailed(String s) {
        }

    };

    /**
     * Attached to the WebView in initPage; routes load events to the overridable onPageLoaded,
     * showError and showContent hooks.
     */
    private WebLoadListener loadStatusListener = new WebLoadListener() {

        @Override
        public void onLoadFinished(String url) {
            onPageLoaded(url);
        }

        @Override
        public void onLoadError(int errorCode, String description, String failingUrl) {
            showError(errorCode, description, failingUrl);
        }

        @Override
        public void onLoadSuccess() {
            showContent();
        }
    };

    @Override
    protected void onContentViewCreated(View view, Bundle savedInstanceState) {
        // initViews must come first, because initPage uses webView and emptyView without null
        // checks.
        initViews();
        initPage();
    }

    /**
     * 初始化界面View
     */
    protected void initViews() {
        webView = (BridgeWebView) rootView.findViewById(R.id.h5_webview);
        emptyView = (CommonEmptyView) rootView.findViewById(R.id.common_empty_view);
    }

    /**
     * 初始化页面
     */
    protected void initPage() {
        initJsBridge();

        // 空状态点击刷新
        emptyView.setOnRefreshListener(new CommonEmptyView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadPage();
            }
        });

        WandaAccountManager.getInstance().registerListener(accountListener);
        // Seeds the bridge login state from the current account before the first load; afterwards
        // only onLoginSuccess updates it.
        if (WandaAccountManager.getInstance().isLogin()) {
            JsBridgeHelper.onLoggedIn();
        } else {
            JsBridgeHelper.onLoggedOut();
        }

        // Attached before loadUrl so the events of the first load reach the hooks.
        webView.setLoadStatusListener(loadStatusListener);
        JsBridgeHelper.loadUrl(webView, getUrl());
    }

    /**
     * 重新加载页面
     */
    protected void reloadPage() {
        if (webView != null) {
            // reload repeats the WebView's current page, which can differ from getUrl after
            // in-page navigation.
            webView.reload();
        }
    }

    @Override
    public BridgeWebView getWebView() {
        return webView;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * 设置JsBridge
     */
    protected void initJsBridge() {
        // JsBridgeSetup receives this fragment as its JsBridgeCallback, through which getWebView,
        // getContext and getHostActivity are exposed.
        new JsBridgeSetup(this).setup();
    }

    /**
     * 获取Url参数
     *
     * @return the web url.
     */
    protected String getUrl() {
        // The h5_url argument is read only while url is empty, so the first non-empty value, or
        // one a subclass assigns, is reused for every later reload.
        if (TextUtils.isEmpty(url)) {
            if (getArguments() != null) {
                url = getArguments().getString("h5_url");
            }
        }
        return url;
    }

    /**
     * 刷新页面生命周期响应
     */
    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.getSettings().setBuiltInZoomControls(false);
            // pauseTimers and resumeTimers act on all WebViews in the process, not only this one,
            // so they are paired across onPause and onResume.
            webView.resumeTimers();
        }
    }

    /**
     * 暂停页面生命周期响应
     */
    @Override
    public void onPause() {
        super.onPause();

        if (webView != null) {
            webView.pauseTimers();
            webView.onPause();
        }
        syncCookies();
    }

    /**
     * 销毁页面生命周期响应
     */
    @Override
    public void onDestroy() {
        // Child views are detached before the WebView is destroyed. The fields are then nulled, so
        // onLoginSuccess, showContent and showError skip their work afterwards.
        if (rootView != null && rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).removeAllViews();
        }
        if (emptyView != null) {
            emptyView.removeAllViews();
        }

        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        rootView = null;
        emptyView = null;

        super.onDestroy();
    }

    /**
     * 页面返回事件响应接口
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Subclasses fill activityListeners; null references and collected listeners are removed
        // while the live ones are notified.
        Iterator<WeakReference<BaseH5Activity.ActivityResultListener>> it = activityListeners.iterator();
		while (it.hasNext()) {
			WeakReference<BaseH5Activity.ActivityResultListener> reference = it.next();
			if (reference == null) {
				it.remove();
				continue;
			}
			BaseH5Activity.ActivityResultListener listener = reference.get();
			if (listener != null) {
				listener.onResult(requestCode, resultCode, data);
			} else {
				it.remove();
			}
		}
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_base_h5_fragment;
    }

    @Override
    public void onVisibilityChanged(View changedView, boolean visible) {
        // Any call throws; this fragment does not handle visibility changes.
        throw new UnsupportedOperationException("not support!");
    }

    /**
     * 内部浏览
     *
     * @return 如果内部浏览后返回false，代表浏览结束且为首页
     */
    @Override
    public boolean goBack() {
        // Returns false without network even when history exists, so back then leaves the page
        // instead of navigating the WebView.
        if (NetworkUtils.isNetworkAvailable() && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * 页面按键事件响应
     *
     * @return 按键动作是否有效
     */
    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // Only the back key is handled; any other key returns false so the activity's default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return goBack();
        }
        return false;
    }

    /**
     * 同步Cookies
     */
    private void syncCookies() {
        // Reads the cookie string the WebView holds for its current URL, parses it into HttpCookie
        // objects and adds those that JsBridgeHelper.shouldSyncCookie accepts to the shared
        // CookieStore. It returns early when the WebView has no URL or no cookies for it.
        List<HttpCookie> cookies = null;
        if (CookieManager.getInstance().hasCookies()) {
            if (TextUtils.isEmpty(webView.getUrl())) {
                return;
            }
            String cookiesString = CookieManager.getInstance().getCookie(webView.getUrl());
            if (TextUtils.isEmpty(cookiesString)) {
                return;
            }

            cookies = CookieUtils.parseCookies(cookiesString);
        }

        if (!CollectionUtils.isEmpty(cookies)) {
            // Every synced cookie is stored under this single URI rather than under the page's own
            // address.
            URI uri = CookieUtils.toUri("");
            for (HttpCookie cookie : cookies) {
                if (JsBridgeHelper.shouldSyncCookie(cookie.getName())) {
                    CookieStore.getInstance().add(uri, cookie);
                }
            }
        }
    }

    /**
     * 显示内容
     */
    protected void showContent() {
        // Hides the empty view after a successful load; does nothing once onDestroy has nulled it.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 页面错误
     *
     * @param errorCode    the error code
     * @param description  the error description
     * @param failingUrl   the failing url
     */
    protected void showError(int errorCode, String description, String failingUrl) {
        // The error details are not used here; subclasses can override this hook to use them.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 页面加载完成事件
     *
     * @param url the page url
     */
    protected void onPageLoaded(String url) {}
}
