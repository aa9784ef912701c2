/*
 * Shows a URL in a bridge-enabled web view, shares the app's login state with the page through
 * cookies, and answers two bridge calls: one for user info and one to set the title. Once the view
 * is inflated, setupWebView registers the handlers, attaches an account listener and a load-status
 * listener, and loads the URL resolved from the h5_url argument. A user-info request made while
 * logged out is held in pendingMessage and pendingCallback, login is started, and the account
 * listener answers it on success or failure until a login_finish event clears it. onDestroy tears
 * down the web view and removes both login hooks.
 */
package com.galvalio.o2o.jsbridge.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.mirero.jsbridge.view.CommonEmptyView;
import com.galvalio.o2o.jsbridge.BridgeCallbackManager;
import com.galvalio.o2o.jsbridge.WebViewHandler;
import com.galvalio.o2o.jsbridge.model.message.BridgeTitleMessage;
import com.galvalio.o2ocommon.R;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.jsbridge.api.BridgeCallback;
import com.mirero.jsbridge.api.BridgeHost;
import com.mirero.jsbridge.api.JsCallbackListener;
import com.mirero.jsbridge.model.BridgeMessage;
import com.mirero.jsbridge.view.BridgeWebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@NBSInstrumented
public class BaseH5Fragment extends BaseFragment implements BridgeHost {
    protected BridgeWebView webView;
    protected CommonEmptyView emptyView;
    protected String url;
    /**
     * Results reach these listeners only through this fragment's onActivityResult, which prunes
     * null entries and cleared references the same way the activity does.
     */
    protected final List<WeakReference<BaseH5Activity.ActivityResultListener>> activityResultListeners = new ArrayList<WeakReference<BaseH5Activity.ActivityResultListener>>();
    @Override
    protected void onViewInflated(final View view, Bundle savedInstanceState) {
        // initViews must run first, because setupWebView uses emptyView and webView without null
        // checks.
        initViews();
        setupWebView();
    }

    protected void initViews() {
        webView = (BridgeWebView) rootView.findViewById(R.id.h5_webview);
        emptyView = (CommonEmptyView) rootView.findViewById(R.id.common_empty_view);
    }

    protected void setupWebView() {
        initBridge();
        emptyView.setOnRefreshListener(new CommonEmptyView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadPage();
            }
        });
        // Paired with removeAccountListener in onDestroy; until then login results for this
        // fragment arrive through accountListener.
        ServiceLocator.getService().getNavigator().addAccountListener(accountListener);
        // Cookies are set before the first load so the page's first request already carries the
        // session; when logged out every WebView cookie is cleared instead.
        if(WandaAccountManager.getInstance().isLogin()) {
            H5Helper.syncWebCookies();
        } else {
            H5Helper.clearCookies();
        }
        webView.setLoadStatusListener(jsListener);
        H5Helper.loadUrl(webView,resolveUrl());
    }

    protected void reloadPage() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public BridgeWebView getBridgeWebView() {
        return webView;
    }

    protected void initBridge() {
        new WebViewHandler(this).registerHandlers();
    }

    protected String resolveUrl() {
        // The argument is read only while the field is empty, so a url set earlier by a subclass
        // wins over h5_url; a null result makes loadUrl return without loading.
        if (TextUtils.isEmpty(url) && getArguments() != null) {
            url = getArguments().getString("h5_url");
        }
        return url;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.getSettings().setBuiltInZoomControls(false);
            // resumeTimers and pauseTimers act on every WebView in the process, not just this one,
            // so they are paired across onResume and onPause.
            webView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.pauseTimers();
            webView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Views are detached and the fields nulled before the parent's onDestroy, so later calls
        // such as reloadPage and hideEmptyView see null and do nothing.
        if (rootView != null && rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).removeAllViews();
        }
        if (emptyView != null) {
            emptyView.removeAllViews();
        }
        rootView = null;
        emptyView = null;
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        // Drops the login_finish subscription and the account listener, so neither calls back into
        // this fragment after it is destroyed.
        unregisterLoginListener();
        ServiceLocator.getService().getNavigator().removeAccountListener(accountListener);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final Iterator<WeakReference<BaseH5Activity.ActivityResultListener>> iterator = activityResultListeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<BaseH5Activity.ActivityResultListener> item = iterator.next();
            if (item == null) {
                iterator.remove();
                continue;
            }

            BaseH5Activity.ActivityResultListener activityResultListener = item.get();
            if (activityResultListener != null) {
                activityResultListener.onResult(requestCode, resultCode, data);
            } else {
                iterator.remove();
            }
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.layout_base_h5_fragment;
    }

    /**
     * Answers the held user-info request after a login attempt; pendingMessage and pendingCallback
     * are null when no bridge call is waiting.
     */
    private AccountChangeListener accountListener = new AccountChangeListener() {
        @Override
        public void onSuccess(WandaAccountModel account) {
            H5Helper.syncWebCookies();
            // Cookies are synced first so the reload below carries the new session; the held
            // message goes along so its redirect target, if any, is loaded.
            BridgeCallbackManager.getInstance().sendUserInfo(pendingMessage,pendingCallback);
            if(webView != null) {
                H5Helper.loadUrlWithMessage(webView, resolveUrl(),pendingMessage);
            }
        }

        @Override
        public void onFailure(String errMsg) {
            BridgeCallbackManager.getInstance().sendLoginError(pendingMessage,pendingCallback);
        }

        @Override
        public void onStart() {
            // There is no null check here; loadUrlWithMessage returns early when the web view is
            // null.
            H5Helper.loadUrl(webView, resolveUrl());
        }
    };

    private JsCallbackListener jsListener = new JsCallbackListener() {
        @Override
        public void onComplete() {
            hideEmptyView();
        }

        @Override
        public void onSuccess(String url) {
            onPageLoaded(url);
        }

        @Override
        public void onError(int errorCode, String description, String failingUrl) {
            showError(errorCode, description, failingUrl);
        }
    };



    @Override
    public boolean onBackPressed() {
        // While offline back is never consumed, so the activity handles it.
        if (NetworkUtils.isConnected()) {
            if (webView != null) {
                boolean canGoBack = false;
                String url = webView.getUrl();
                // On the bundled error page back moves two history entries: for history A, B,
                // error it lands on A rather than B.
                if (!TextUtils.isEmpty(url) && url.contains("file:///android_asset/error")) {
                    if (webView.canGoBackOrForward(-2)) {
                        webView.goBackOrForward(-2);
                        canGoBack = true;
                    }
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        canGoBack = true;
                    }
                }
                // True tells the activity the press moved web history and must not close the
                // screen.
                return canGoBack;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return onBackPressed();
        }
        return false;
    }


    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public void attachView(View view, boolean isCached) {
        throw new UnsupportedOperationException("not support!");
    }

    @Override
    public View getContentView() {
        throw new UnsupportedOperationException("not support!");
    }

    @Override
    public void setBackInterceptEnabled(boolean enabled) {

    }


    private BridgeMessage pendingMessage;
    private BridgeCallback pendingCallback;

    @Override
    public void handleMessage2(BridgeMessage message, BridgeCallback callback) {
        boolean isLogin = WandaAccountManager.getInstance().isLogin();
        pendingMessage = message;
        pendingCallback = callback;
        if(isLogin) {
            BridgeCallbackManager.getInstance().sendUserInfo(pendingMessage,pendingCallback);
            clearPendingMessage();
        } else {
            ServiceLocator.getService().getNavigator().startLogin(getContext());
            // Each logged-out request registers a new subscription; when a login_finish event
            // arrives the held request is cleared and the subscription unregistered.
            loginSubscription  = EventBus.getInstance().register("login_finish", String.class);
            loginSubscription.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(@NonNull Object o) throws Exception {
                    onLoginFinish((String) o);
                }
                private void onLoginFinish(@NonNull String str) throws Exception {
                    if("login_finish".equals(str)) {
                        clearPendingMessage();
                        unregisterLoginListener();
                    }
                }
            });

        }
    }

    private Observable<String> loginSubscription;

    protected void unregisterLoginListener() {
        EventBus.getInstance().unregister("login_finish", loginSubscription);
    }

    @Override
    public void sendMessage2(BridgeMessage message, BridgeCallback callback) {
        // A null message or one without data gets no reply at all.
        if (message == null || message.isDataNull()) {
            return;
        }
        BridgeTitleMessage titleMessage = GsonProvider.getGson().fromJson(message.getData(), BridgeTitleMessage.class);
        FragmentActivity activity = getActivity();
        // Replies true only when the host is a BaseTitleActivity and the title is non-empty; a
        // plain AppCompatActivity host, for example, always gets false.
        if (getActivity() != null && activity instanceof BaseTitleActivity && !TextUtils.isEmpty(titleMessage.getTitle())) {
            ((BaseTitleActivity) activity).setTitle(titleMessage.getTitle());
            callback.send(message.getCallbackId(),String.valueOf(true));
        } else {
            callback.send(message.getCallbackId(),String.valueOf(false));
        }

    }

    public void clearPendingMessage() {
        pendingMessage= null;
        pendingCallback = null;
    }

    @Override
    public String getCustomizeSign() {
        // The current page URL serves as the sign when there is one; otherwise the parent's value
        // is used.
        if(webView != null && !TextUtils.isEmpty(webView.getUrl())) {
            return webView.getUrl();
        }
        return super.getCustomizeSign();
    }

    protected void hideEmptyView() {
        if(emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Empty hook that the load-status listener calls with the loaded URL, for subclasses to
     * override.
     */
    protected void onPageLoaded(String url) {

    }

    /**
     * Only shows the empty view, whose refresh action reloads the page; the error code,
     * description and URL are not used here.
     */
    protected void showError(int errorCode, String description, String failingUrl) {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

}
