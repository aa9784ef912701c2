/*
 * Connects a BridgeWebView to the JS bridge and acts as its BridgeHost. initBridge registers this
 * host with the web view, share, map and public-service handlers. The host methods then give those
 * handlers access to the web view, the title bar and back interception. handleMessage2 answers a
 * user-info request at once when the user is logged in. Otherwise it launches login and keeps the
 * message and callback in bridgeMessage and bridgeCallback2 until a login_finish event arrives.
 */
package com.galvalio.o2o.h5;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.jsbridge.BridgeCallbackManager;
import com.galvalio.o2o.jsbridge.WebViewHandler;
import com.galvalio.o2o.jsbridge.model.message.BridgeTitleMessage;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.galvalio.o2ocommon.ffservice.aj.PublicServiceService;
import com.galvalio.o2ocommon.ffservice.ar.ShareService;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.jsbridge.api.BridgeCallback;
import com.mirero.jsbridge.api.BridgeHost;
import com.mirero.jsbridge.model.BridgeMessage;
import com.mirero.jsbridge.view.BridgeWebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

/**
 * WebView加载H5 (优化)
 */
@NBSInstrumented
public abstract class BridgeFragmentImp extends AsyncLoadFragment implements BridgeHost {

    /**
     * Assigned by the subclass; null before inflation and after the subclass destroys it.
     */
    protected BridgeWebView webView;
    /**
     * Set only while a login started by handleMessage2 is pending.
     */
    private Observable<String> loginSubscription;
    /**
     * bridgeMessage and bridgeCallback2 hold the last user-info request; clearPendingMessage
     * resets both to null.
     */
    protected BridgeMessage bridgeMessage;
    protected BridgeCallback bridgeCallback2;
    /**
     * Records the last value passed to setBackInterceptEnabled.
     */
    protected boolean shareEnabled = true;

    /**
     * If the share service is absent, its exception is logged and the remaining registrations
     * still run.
     */
    protected final void initBridge() {
        new WebViewHandler(this).registerHandlers();
        try {
            ShareService.getInstance().registerBridge(this);
        } catch (NoServiceExcepion noServiceExcepion) {
            noServiceExcepion.printStackTrace();
        }
        MapServiceLocator.getModule().getJsBridgeRegistry()
                .registerJsBridge(this);
        PublicServiceService.getInstance().getOperations().registerBridge(this);
    }

    @Override
    public BridgeWebView getBridgeWebView() {
        return webView;
    }

    /**
     * 处理返回事件
     *
     * @return
     */
    @Override
    public boolean onBackPressed() {
        // Returns true only if the web view actually moved back. When offline or without a web
        // view it returns false, leaving the back key to the caller.
        boolean retValue = false;
        if (NetworkUtils.isNetworkAvailable() && null != webView) {
            String url = webView.getUrl();
            // On the bundled error page, goes back two history entries instead of one.
            if (!TextUtils.isEmpty(url) && url.contains("file:///android_asset/error")) {
                if (webView.canGoBackOrForward(-2)) {
                    webView.goBackOrForward(-2);
                    retValue = true;
                }
            } else if (webView.canGoBack()) {
                webView.goBack();
                retValue = true;
            }
        }
        return retValue;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    /**
     * Ignored when the view is null or the host activity is not a BaseTitleActivity.
     */
    @Override
    public void attachView(View view, boolean needAttach) {
        if (view == null) {
            return;
        }
        FragmentActivity activity = getActivity();

        if (getActivity() != null && activity instanceof BaseTitleActivity) {
            ((BaseTitleActivity) activity).setRightTitleView(view);
            ((BaseTitleActivity) activity).setJsBridgeShareFlag(needAttach);
        }
    }

    @Override
    public View getContentView() {
        FragmentActivity activity = getActivity();

        // Returns the title bar's right view, or null when the activity is missing or is not a
        // BaseTitleActivity.
        return getActivity() == null ? null : activity instanceof BaseTitleActivity ? ((BaseTitleActivity) activity).getRightView() : null;

    }

    @Override
    public void setBackInterceptEnabled(boolean enable) {
        shareEnabled = enable;
        if (getH5Activity() != null) {
            getH5Activity().setBackIntercept(enable);
        }
    }


    /**
     * The message and callback are stored before the login check so the account listener can
     * answer them once login finishes. The clear runs 1.5 s after login_finish.
     */
    @Override
    public void handleMessage2(BridgeMessage bridgeMessage, BridgeCallback bridgeCallback) {
        boolean isLogin = WandaAccountManager.getInstance().isLogin();
        this.bridgeMessage = bridgeMessage;
        this.bridgeCallback2 = bridgeCallback;
        if (isLogin) {
            // 已经登录直接提供数据
            BridgeCallbackManager.getInstance().sendUserInfo(this.bridgeMessage, this.bridgeCallback2);
            clearPendingMessage();
        } else {
            ServiceLocator.getService().getNavigator().launchLogin(getContext());
            // Each call made while logged out creates a new subscription and overwrites the field,
            // so unsubscribeLogin removes only the latest one.
            loginSubscription = EventBus.getInstance().register("login_finish", String.class);
            loginSubscription.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(@NonNull String loginEvent) throws Exception {
                    if ("login_finish".equals(loginEvent)) {
                        ToastUtils2.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clearPendingMessage();
                                unsubscribeLogin();
                            }
                        }, 1500L);
                    }
                }
            });
        }
    }

    protected void unsubscribeLogin() {
        EventBus.getInstance().unregister("login_finish", loginSubscription);
    }


    /**
     * Reads data as a BridgeTitleMessage and sets it as the activity title. The callback gets
     * "true" only when a non-empty title was applied, and "false" otherwise.
     */
    @Override
    public void sendMessage2(BridgeMessage bridgeMessage, BridgeCallback bridgeCallback) {
        if (bridgeMessage == null || bridgeMessage.isDataNull()) {
            return;
        }
        Gson gson = GsonProvider.getGson();
        String data = bridgeMessage.getData();
        BridgeTitleMessage titleMessage = (!(gson instanceof Gson)
                ? gson.fromJson(data, BridgeTitleMessage.class)
                : NBSGsonInstrumentation.fromJson(gson, data, BridgeTitleMessage.class));
        FragmentActivity activity = getActivity();
        if (getActivity() != null
                && activity instanceof BaseTitleActivity
                && !TextUtils.isEmpty(titleMessage.getTitle())) {
            ((BaseTitleActivity) activity).setTitle(titleMessage.getTitle());
            bridgeCallback.respond(bridgeMessage.getCallbackId(), String.valueOf(true));
        } else {
            bridgeCallback.respond(bridgeMessage.getCallbackId(), String.valueOf(false));
        }
    }

    public void clearPendingMessage() {
        bridgeMessage = null;
        bridgeCallback2 = null;
    }

    /**
     * Null when the host is not an H5Activity, so callers must check before use.
     */
    protected H5Activity getH5Activity() {
        return (getActivity() instanceof H5Activity) ? (H5Activity) getActivity() : null;
    }

    /**
     * Uses the web view's current URL when there is one, and otherwise the parent's sign.
     */
    @Override
    public String getCustomizeSign() {
        return webView != null && !TextUtils.isEmpty(webView.getUrl()) ? webView.getUrl() : super.getCustomizeSign();
    }

}
