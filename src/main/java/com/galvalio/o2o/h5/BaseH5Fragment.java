/*
 * Shows a web page in a fragment that is wired to the JS bridge. On inflation it reads page
 * settings from the arguments, then builds the web view, an empty view and a timed progress bar.
 * onStartLoading loads either inline HTML or the URL through H5Loader, passing the city, location
 * and risk-parameter settings. Two local broadcast receivers, registered in onCreate, reload the
 * page or rerun resumeScript when a broadcast matches url. An account listener reloads the page
 * after login and answers the bridge message held by the parent class. onDestroy tears down the
 * views, the web view, the listeners and the receivers.
 */
package com.galvalio.o2o.h5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.galvalio.basecore.base.fspm.FspmIdProvider;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.ffcommon.utils.PhoneUtils;
import com.galvalio.o2o.jsbridge.BridgeCallbackManager;
import com.galvalio.o2ocommon.R;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.config.AppContextHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseH5Fragment extends BridgeFragmentImp {
    private static final String RESPONE_ACTION = "com.mirero.h5.RESPONSE";

    /**
     * Reloads only when the broadcast's H5_EXTRA string appears anywhere in url, so one broadcast
     * can refresh every open page whose address contains the key. The getActivity check skips
     * fragments that are not attached.
     */
    class ResponseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && getActivity() != null
                    && RESPONE_ACTION.equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String key = bundle.getString("H5_EXTRA");

                    if (key != null) {
                        if (!TextUtils.isEmpty(url) && url.contains(key)) {
                            if (webView != null) {
                                webView.reload();
                            }
                        }
                    }
                }
            }
        }
    }

    private static final String RESUME_ACTION = "com.mirero.h5.NotifyH5Resume";

    /**
     * Matches pages by hash: the sender passes the hashCode of a URL cut off after its path, and
     * this page reruns resumeScript only when the same cut of its own url gives that hash.
     */
    class ResumeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && getActivity() != null
                    && RESUME_ACTION.equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {

                    int needed = bundle.getInt("H5_EXTRA");
                    String path = Uri.parse(url).getPath();
                    if (path != null) {
                        try {
                            String temp = url.substring(0, url.indexOf(path) + path.length());
                            if (temp.hashCode() == needed) {
                                // resumeScript is a javascript: URL that calls the page's
                                // notifyPageResume later in a setTimeout and ignores any error it
                                // throws.
                                H5Loader.loadAuthenticatedUrl(webView, resumeScript, fspmId, cityId, latitude, longitude, withRiskParams, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

    }


    /**
     * Implemented by holders added through addJsCallback; releaseJsCallbacks calls
     * onFragmentDestroyed on each holder when the view is destroyed.
     */
    public interface Releasable {

        void onFragmentDestroyed();
    }

    // 显示进度条
    private boolean showProgress = true;
    // H5链接地址
    protected String url;

    private ResponseReceiver responseReceiver;
    private ResumeReceiver resumeReceiver;


    /**
     * Created on the first addJsCallback call. Putting a key that is already present replaces the
     * earlier holder without notifying it.
     */
    protected ArrayMap<String, Releasable> jsCallbacks;
    /**
     * 收集H5 activity的回调
     */
    protected final List<WeakReference<H5Activity.H5ActivityResultListener>> pageListeners = new ArrayList<WeakReference<H5Activity.H5ActivityResultListener>>();
    /**
     * cityId, latitude and longitude come from the arguments, may be null, and are passed
     * unchanged to every H5Loader call.
     */
    private String cityId;

    private String latitude;

    private String longitude;

    protected boolean showTitleCloseButton = false;

    protected boolean withRiskParams = true;
    protected String data;

    //显示进度条
    protected ProgressBar progressBar;

    /**
     * 支持秒开进入时返回刷新
     */
    protected boolean refreshFlashbuy = false;

    /**
     * Stays empty until onInflated, which falls back to FspmIdProvider's shared value when the
     * argument is empty.
     */
    protected String fspmId = "";

    protected @Nullable
    GalvalioEmptyView emptyView;

    /**
     * Holds the last full web URL seen by shouldOverrideUrl or onStartLoading, so that after login
     * the page reloads where the user was rather than at the starting url.
     */
    private String currentUrl = "";

    private String resumeScript = "javascript:setTimeout(function(){try{notifyPageResume()}catch(e){};},0);";

    /**
     * Both receivers are registered here and unregistered in onDestroy, so they stay active for
     * the fragment's whole life, not only while it is visible.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter(RESPONE_ACTION);
        responseReceiver = new ResponseReceiver();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(responseReceiver, intentFilter);
        // onGoBack registers the resume receiver.
        onGoBack();
    }

    private void onGoBack() {
        IntentFilter intentFilter = new IntentFilter(RESUME_ACTION);
        resumeReceiver = new ResumeReceiver();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(resumeReceiver, intentFilter);

    }


    /**
     * The web view is detached from this fragment, destroyed and set to null before the listeners
     * are removed, so any later callback that checks webView for null does nothing.
     */
    @Override
    public void onDestroy() {
        if (mContentView != null) {
            if (mContentView instanceof ViewGroup) {
                ((ViewGroup) mContentView).removeAllViews();
            }
        }
        if (null != emptyView)
            emptyView.removeAllViews();
        mContentView = null;
        emptyView = null;
        if (null != webView) {
            webView.setIBridgeFragment(null);
            webView.removeAllViews();
            webView.clearListenersFire();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        // Drops any login subscription left open by handleMessage2.
        unsubscribeLogin();
        ServiceLocator.getService().getNavigator().removeAccountListener(accountListener2);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(responseReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(resumeReceiver);
    }

    /**
     * Order matters here: the arguments are read first, then showApplySuccessDialog creates
     * webView, which initBridge and setIBridgeFragment both need.
     */
    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url", "");
            data = bundle.getString("data", "");
            // Bundle.getBoolean returns false when the key is missing, so progress starts off
            // unless the argument is present, even though the field's default is true.
            showProgress = bundle.getBoolean("showProgrss");
            showTitleCloseButton = bundle.getBoolean("showTitleCloseButton", false);
            withRiskParams = bundle.getBoolean("with_risk_params", true);
            refreshFlashbuy = bundle.getBoolean("refresh_flashbuy", false);
            cityId = bundle.getString("cityId");
            latitude = bundle.getString("latitude");
            longitude = bundle.getString("longitude");
            fspmId = bundle.getString("fspmid", "");
            fspmId = TextUtils.isEmpty(fspmId) ? FspmIdProvider.getFspmId() : fspmId;
        }

        showApplySuccessDialog();

        initBridge();
        webView.setIBridgeFragment(this);

        // The empty view is inflated and laid over the whole content only when no empty view
        // exists yet.
        if (emptyView == null) {
            emptyView = (GalvalioEmptyView) LayoutInflater.from(getActivity()).inflate(R.layout.galvalio_empty_view, null);
            ((ViewGroup) mContentView).addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        progressBar = (ProgressBar) mContentView.findViewById(R.id.h5_progressbar);
        // Simulates progress: each message adds 2 percent and schedules the next message after
        // progressDelay. Starting from 1, the bar reaches 100 after about 50 messages, which is
        // roughly 10 seconds at 200 ms or 1 second at 20 ms.
        progressHandler = new Handler() {

            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                if (progressBar != null) {
                    progress += 2;
                    if (progress >= 100) {
                        progressBar.setProgress(100);
                        progressBar.setVisibility(View.INVISIBLE);
                    } else {
                        progressBar.setProgress(progress);
                        progressHandler.sendEmptyMessageDelayed(0, progressDelay);
                    }
                }

            }
        };
        // This registration is undone in onDestroy.
        ServiceLocator.getService().getNavigator().registerAccountListener(accountListener2);
    }

    /**
     * Creates webView and places it at index 0 of h5_fragment_layer, so it is drawn beneath that
     * layout's other children. If the layout is absent, the web view is appended to the root view
     * instead.
     */
    private void showApplySuccessDialog() {
        webView = new CustomWebview(getActivity());
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        RelativeLayout relativeLayout = (RelativeLayout) mContentView.findViewById(R.id.h5_fragment_layer);
        if(null != relativeLayout) {
            relativeLayout.addView(webView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ((ViewGroup) mContentView).addView(webView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT) );
        }
    }

    /**
     * Percentage shown by the timed bar; startProgress resets it to 1.
     */
    private int progress = 1;

    /**
     * Delay in milliseconds between progress ticks.
     */
    private int progressDelay = 200;

    private Handler progressHandler;

    /**
     * Does nothing unless progress is enabled and the bar was found in the layout.
     */
    public void startProgress() {
        if (showProgress && progressBar != null) {
            progress = 1;
            progressDelay = 200;
            progressHandler.sendEmptyMessage(0);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shortens the tick delay to 20 ms so the bar finishes about ten times faster.
     */
    public void setProgressInterval() {
        progressDelay = 20;
    }

    protected void loadUrl(String url) {
        H5Loader.loadAuthenticatedUrl(webView, url, fspmId, cityId, latitude, longitude, withRiskParams, null);
    }

    /**
     * 是否拦截url
     *
     * @param url
     * @return true 拦截
     */
    protected boolean shouldOverrideUrl(String url, WebView view) {
        // Returns true, meaning the URL is handled here, for mailto, tel and app-scheme URLs, with
        // mailto taking no action. Any other URL returns false and the web view loads it.
        boolean retValue = true;
        Pattern p = Patterns.WEB_URL;
        Matcher m = p.matcher(url);
        // Only full web URLs update currentUrl, so tel and app links never replace the page to
        // return to after login.
        if (m.matches()) {
            currentUrl = url;
        }
        if (!MailTo.isMailTo(url)) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if(GalvalioScheme.TEL.getString().equals(scheme)){
                // The number is whatever follows the scheme and its colon.
                String phoneNum = url.substring(scheme.length() + 1);
                PhoneUtils.callPhone(AppContextHolder.getAppContext(), phoneNum);
            }else if (GalvalioScheme.WANDAAPP.getString().equals(scheme)
                    || GalvalioScheme.WANDAAPP_GALVALIO.getString().equals(scheme)
                    || GalvalioScheme.WANDA_GALVALIO_APP.getString().equals(scheme)) {
                // Copies the fspmid query parameter into the shared provider before routing the
                // URL.
                FspmIdProvider.setFspmId(Uri.parse(url).getQueryParameter("fspmid"));
                FFanRouter.routeWebView(webView, url);
            } else {
                retValue = false;
            }

        }
        return retValue;
    }


    /**
     * Sets the empty view's retry action to reload the web view; does nothing if there is no empty
     * view.
     */
    protected void releaseListeners() {
        if (null != emptyView) {
            emptyView.setOnRefreshListener(new GalvalioEmptyView.OnRetryListener() {
                @Override
                public void onRetry() {
                    if (webView != null) {
                        webView.reload();
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.h5_fragment;
    }

    /**
     * resumeTimers undoes the pauseTimers call in onPause. When refreshFlashbuy is set, the page
     * reloads on every resume, including the first time the fragment is shown.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (null != webView) {
            webView.onResume();
            webView.getSettings().setBuiltInZoomControls(false);
            webView.resumeTimers();

            if (refreshFlashbuy) {
                webView.reload();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Callback for supporting pause timers
            webView.pauseTimers();
            webView.onPause();
        }
    }

    /**
     * Inline HTML in data takes priority over url.
     */
    @Override
    protected void onStartLoading() {
        if (!TextUtils.isEmpty(data)) {
            H5Loader.loadHtmlContent(webView, data);
        } else {
            H5Loader.loadAuthenticatedUrl(webView, url, fspmId, cityId, latitude, longitude, withRiskParams, null);
            if (!TextUtils.isEmpty(url)) {
                currentUrl = url;
            }
        }
    }


    /**
     * Listeners are held through weak references, so adding one does not keep it alive; a null
     * listener is ignored.
     */
    public void addActivityResultListener(H5Activity.H5ActivityResultListener listener) {

        if (listener != null) {
            WeakReference<H5Activity.H5ActivityResultListener> weakReference = new WeakReference<H5Activity.H5ActivityResultListener>(listener);
            pageListeners.add(weakReference);
        }
    }

    /**
     * Passes the result to each listener that is still alive. References that have been cleared
     * are removed during the same pass through the iterator, so the list can change safely while
     * it is walked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Iterator<WeakReference<H5Activity.H5ActivityResultListener>> iterator = pageListeners.iterator();

        while (iterator.hasNext()) {
            WeakReference<H5Activity.H5ActivityResultListener> listener = iterator.next();
            if (listener != null) {
                H5Activity.H5ActivityResultListener realListener = listener.get();
                if (realListener != null) {
                    realListener.onActivityResult(requestCode, resultCode, data);
                } else {
                    iterator.remove();
                }
            } else {
                iterator.remove();
            }
        }
    }

    /**
     * Only the back key is handled; it is passed to the web view's history through onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return onBackPressed();
        }

        return false;
    }

    /**
     * JS callback holders are released when the view goes, which happens earlier than onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseJsCallbacks();
    }

    public void loadUrlIfNotEmpty(String url) {
        if (!TextUtils.isEmpty(url) && webView != null) {
            H5Loader.loadAuthenticatedUrl(webView, url, fspmId, cityId, latitude, longitude, withRiskParams, null);
        }
    }

    /**
     * Notifies each holder and then clears the map, so a second call does nothing.
     */
    protected void releaseJsCallbacks() {
        if (jsCallbacks != null && jsCallbacks.size() > 0) {
            Collection<Releasable> releasables = jsCallbacks.values();
            Iterator<Releasable> iterator = releasables.iterator();
            while (iterator.hasNext()) {
                Releasable releasable = iterator.next();
                releasable.onFragmentDestroyed();
            }
            jsCallbacks.clear();
        }
    }

    public void addJsCallback(String key, Releasable jsCallback) {
        if (jsCallbacks == null) {
            jsCallbacks = new ArrayMap<String, Releasable>();
        }
        jsCallbacks.put(key, jsCallback);
    }

    /**
     * onStart loads the original url. onSuccess first syncs the session cookies so the reload
     * carries the new login. It prefers currentUrl, replies to the pending bridge message, and
     * then posts login_finish.
     */
    protected AccountChangeListener accountListener2 = new AccountChangeListener() {
        @Override
        public void onStart() {
            H5Loader.loadAuthenticatedUrl(webView, url, fspmId, cityId, latitude, longitude, withRiskParams, null);
        }

        @Override
        public void onSuccess(WandaAccountModel model) {
            H5Loader.syncSessionCookies();

            if (null != webView) {
                String currenturl = url;
                if (!TextUtils.isEmpty(currentUrl)) {
                    currenturl = currentUrl;
                }
                BridgeCallbackManager.getInstance().sendUserInfo(bridgeMessage, bridgeCallback2);
                H5Loader.loadAuthenticatedUrl(webView, currenturl, fspmId, cityId, latitude, longitude, withRiskParams, bridgeMessage);
            }
            // BridgeFragmentImp's login subscription waits for this event before clearing the
            // pending message.
            EventBus.getInstance().post("login_finish", "login_finish");
        }

        @Override
        public void onFailure(String errorMsg) {
            BridgeCallbackManager.getInstance().sendLoginError(bridgeMessage, bridgeCallback2);
        }
    };
}
