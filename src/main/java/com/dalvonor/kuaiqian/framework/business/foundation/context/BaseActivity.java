/*
 * Base activity that owns a lazily attached loading overlay, an optional 15-second auto-hide timer
 * for it, lifecycle flags and empty hooks for subclasses. Every showLoading variant ends in
 * showLoadingWithTimeout, which attaches the overlay to the window's decor view on first use.
 * hideLoading cancels the timer and hides the overlay, and onDestroy calls it after setting
 * destroyed, so later show calls are ignored. The timer's Handler is static and shared by all
 * instances, while each instance posts its own runnable. The fragment manager getters record that
 * a manager was requested.
 */
package com.dalvonor.kuaiqian.framework.business.foundation.context;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.dalvonor.kuaiqian.framework.business.foundation.fragments.ToastUtil;
import com.dalvonor.kuaiqian.framework.core.ui.BaseCoreActivity;
import com.dalvonor.kuaiqian.framework.core.ui.ViewFinder;
import com.dalvonor.kuaiqian.framework.widget.dialog.SharpDialog;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.pay.R;

import java.util.Map;

/**
 * This is the basic activity.
 */
public abstract class BaseActivity extends BaseCoreActivity implements LoadingActivityHost {
    protected static boolean sLaunched = false;
    /**
     * idle timer
     */
    private static Handler sHandler = null;
    private static long sLastActiveTime = 0L;
    /**
     * Created in onCreate with this activity, so it is null until that has run.
     */
    protected ViewFinder activityHelper;

    public BaseActivity() {
    }

    private SharpDialog sharpDialog;

    private Dialog dialog;

    /**
     * set when a fragment manager has been requested.
     */
    protected boolean fragmentManagerUsed = false;
    protected boolean destroyed = false;
    protected String pageTag = null;

    /**
     * Starts true before the first onResume; onResume sets it and onPause clears it.
     */
    protected boolean resumed = true;

    private Map<Integer, Object> cacheMap;

    private ActivityState state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isExemptFromLock(getClass());
        state = new ActivityState();
        activityHelper = new ViewFinder(this);

    }

    /**
     * support activity recreate after restore from background
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only an intent carrying needRefresh=true triggers rebinding; any other new intent is
        // only passed to super.
        boolean needRefresh = intent.getBooleanExtra("needRefresh", false);
        if (needRefresh) {
            try {
                // If rebinding listeners throws, onCreate is run again with no saved state, and
                // the activity finishes if that also throws.
                initListeners();
            } catch (Exception e) {
                try {
                    onCreate(null);
                } catch (Exception ex) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // sharpDialog is dismissed as soon as the activity stops, while the plain dialog is kept
        // until onDestroy.
        if (sharpDialog != null) {
            sharpDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before hideLoading so that a pending timer callback or a later showLoading call does
        // nothing.
        destroyed = true;
        hideLoading();
        //clean cacheMap
        if (cacheMap != null && !cacheMap.isEmpty()) {
            cacheMap.clear();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 返回时重置back键的触发时间
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back-press timestamp is reset only after the default back handling has run.
        backPressTime = 0;
    }

    private long backPressTime = 0;

    private boolean refreshPending = false;

    private Runnable pendingTask = null;

    private int pendingCount = 0;

    private boolean enabled = true;

    private boolean busy = false;

    private StringBuffer logBuffer = new StringBuffer();

    /**
     * True only when the class's fully qualified name equals one of the two listed names exactly,
     * so subclasses of those activities do not match.
     */
    public static boolean isExemptFromLock(Class c1) {
        return ("com.dalvonor.kuaiqian.appmodule.welcome.WelcomeActivity".equals(c1.getName())
                || "com.dalvonor.kuaiqian.appmodule.setting.accountsecurity.pattern.PatternLockActivity".equals(c1.getName()));
    }

    protected void initViews() {

    }

    protected void initData() {

    }

    protected void initListeners() {

    }

    private Runnable timeoutRunnable = null;

    /**
     * One runnable is reused per activity, and any earlier posting is removed before scheduling,
     * so at most one timeout per activity is pending.
     */
    private void startIdleTimer() {
        if (timeoutRunnable == null) {
            timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!destroyed) {
                        BaseActivity.this.hideLoading();
                    }
                }
            };
        }
        if (sHandler == null) {
            // Created on the thread that first starts a timer, which must have a Looper; all
            // instances then share it.
            sHandler = new Handler();
        }
        stopIdleTimer();
        // 15 * 1000 ms gives 15 seconds before the overlay is hidden automatically.
        sHandler.postDelayed(timeoutRunnable, 15 * 1000);
    }

    private void stopIdleTimer() {
        if (timeoutRunnable != null && sHandler != null) {
            sHandler.removeCallbacks(timeoutRunnable);
        }
    }

    protected void showLoading(String message) {
        showLoading(message, false);
    }

    @Override
    public void hideLoading() {
        // Exceptions from stopping the timer or hiding the view are swallowed, so a failure here
        // never reaches the caller, including onDestroy and the timer callback.
        try {
            stopIdleTimer();
            if (loadingView != null && loadingView.isShown()) {
                loadingView.hide();
            }
        } catch (Exception e) {

        }
    }

    private GalvalioLoadingView loadingView;

    public void showLoading(String message, boolean isCancelable) {
        showLoadingWithTimeout(message, isCancelable, false);
    }

    public void showLoadingWithTimeout(String message, boolean isCancelable, boolean setTimeout) {
        // Once destroyed, no overlay is attached or shown and no timer starts.
        if (!isDestroying()) {
            if (loadingView == null) {
                // Attached to the window's decor view only once, then reused by every later show
                // call.
                loadingView = GalvalioLoadingView.attachTo((ViewGroup) getWindow().getDecorView());
                if (loadingView != null) {
                    loadingView.setOnKeyListener(null);
                    loadingView.setOnTouchListener(null);
                }
            }
            if (loadingView != null) {
                loadingView.show(message);
            }
            // Without setTimeout the overlay stays until hideLoading is called.
            if (setTimeout) {
                startIdleTimer();
            }
        }
    }

    @Override
    public void showWaitLoading() {
        // Shows the standard wait text, not cancelable and with no timeout.
        showLoading(getString(R.string.wait_message));
    }

    @Override
    public boolean isActivityDestroyed() {
        return destroyed;
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showToast(int msgId) {
        ToastUtil.showToast(msgId);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Records that a manager was requested before returning it; the framework FragmentManager
        // getter below does the same.
        fragmentManagerUsed = true;
        return super.getSupportFragmentManager();
    }

    @Override
    public android.app.FragmentManager getFragmentManager() {
        fragmentManagerUsed = true;
        return super.getFragmentManager();
    }

    @Override
    public boolean isDestroying() {
        return destroyed;
    }
}
