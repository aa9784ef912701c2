/*
 * Process-wide holder of the upgrade configuration, weak references to the Context and
 * FragmentManager, the persisted settings and the one running UpgradeHandlerThread. init must
 * succeed before startUpgradeCheck does anything, because a check is skipped while the context
 * reference is empty. Each check runs the before-upgrade interceptor, reuses or starts the handler
 * thread and starts a check. The thread calls back in for the strategy, config and settings, and
 * release drops it so the next check starts a new thread.
 */
package com.mirero.upgradesdk;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.mirero.base.utils.ThreadUtils;
import com.mirero.upgradesdk.provider.UpgradeProvider;
import com.mirero.upgradesdk.dialog.UpgradeDialog;
import com.mirero.upgradesdk.model.UpgradeModel;
import com.mirero.upgradesdk.strategy.AbstractUpgradeStrategy;
import com.mirero.upgradesdk.strategy.DefaultUpgradeStrategy;
import com.mirero.upgradesdk.strategy.UpgradeStrategy;

import java.lang.ref.WeakReference;

/**
 * UpgradeManager helps to manage upgrade resources
 *
 */
public class UpgradeManager {

    private UpgradeHandlerThread upgradeHandler;

    /**
     * Weak so the manager does not keep a Context or FragmentManager alive; both read as null
     * until init.
     */
    private WeakReference<Context> contextRef = new WeakReference<>(null);

    private WeakReference<FragmentManager> fragmentManagerRef = new WeakReference<>(null);

    private UpgradeSettings settings;

    private UpgradeProvider upgradeConfig;

    private UpgradeManager() {
        settings = new UpgradeSettings();
    }

    public static UpgradeManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class delays creation until the first getInstance, and JVM class initialization
     * makes that creation happen once.
     */
    private static class SingletonHolder {
        private static UpgradeManager INSTANCE = new UpgradeManager();
    }

    /**
     * Ignored when ThreadUtils rejects the context, leaving the earlier values in place.
     */
    public synchronized void init(Context context, FragmentManager fragmentManager, UpgradeProvider params) {
        if(ThreadUtils.isValidContext(context)) {
            fragmentManagerRef = new WeakReference<>(fragmentManager);
            contextRef = new WeakReference<>(context);
            this.upgradeConfig = params;
        }
    }

    public synchronized void checkUpgradeNow() {
        // Passes autoCheck true, the same as an automatic check.
        startUpgradeCheck(true);
    }

    public synchronized void startUpgradeCheck(boolean autoCheck) {
        if (contextRef.get() == null) {
            return;
        }

        runBeforeUpgrade();

        // One thread is reused across checks until release clears it.
        if (upgradeHandler == null) {
            upgradeHandler = new UpgradeHandlerThread();
            upgradeHandler.start();
        }
        upgradeHandler.setAutoCheck(autoCheck);
        upgradeHandler.startCheck();
    }

    public FragmentManager getFragmentManager() {
        return fragmentManagerRef.get();
    }

    public Context getContext() {
        return contextRef.get();
    }

    public UpgradeSettings getSettings() {
        return settings;
    }

    public UpgradeStrategy getChecker() {
        // Never returns null: without a configured strategy, a new DefaultUpgradeStrategy is made
        // on each call.
        if(upgradeConfig != null && upgradeConfig.getStrategy() != null) {
            return upgradeConfig.getStrategy();
        }
        return new DefaultUpgradeStrategy();
    }

    public UpgradeProvider getConfig() {
        return upgradeConfig;
    }

    public UpgradeDialog getDialogView() {
        return upgradeConfig == null ? null : upgradeConfig.getDialog();
    }

    public synchronized void release() {
        // 1100 matches the handler thread's quit message code; clearing the field lets the next
        // check create a new thread.
        if (upgradeHandler != null) {
            // quit message of the handler thread
            upgradeHandler.sendMessage(1100);
            upgradeHandler = null;
        }
    }

    /**
     * 0 when there is no valid upgrade, 1 for an optional one and 2 for a forced one.
     */
    public static int getUpgradeType(UpgradeModel model) {
        if(model != null && model.getData() != null
                && AbstractUpgradeStrategy.isValidUpgrade(model)) {
            return AbstractUpgradeStrategy.isForcedUpgrade(model) ? 2 : 1;
        }
        return 0;
    }

    /**
     * Should be called before start upgrade.
     */
    public boolean runBeforeUpgrade() {
        // Returns false when no interceptor is configured, otherwise the interceptor's result,
        // which startUpgradeCheck ignores.
        UpgradeInterceptor listener = this.upgradeConfig == null ? null : this.upgradeConfig.getStatReporter();
        Log.e("UpgradeManager", "beforeUpgrade interceptor:" + listener);
        if(listener != null) {
            return listener.beforeUpgrade();
        }

        return false;
    }

    /**
     * Should be called after upgrade returned.
     * status report, resource recycling after upgrade returned.
     */
    public boolean runAfterUpgrade(int checkType, int confirmResult) {
        // Reached from the handler thread's notifyAfterUpgrade; returns false when there is no
        // interceptor.
        Log.e("UpgradeManager", "afterUpgrade checkType:" + checkType + ", confirmType:" + confirmResult);
        UpgradeInterceptor listener = this.upgradeConfig == null ? null : this.upgradeConfig.getStatReporter();
        if(listener != null) {
            Log.e("UpgradeManager", "afterUpgrade interceptor:" + listener);
            return listener.afterUpgrade(checkType, confirmResult);
        }

        return false;
    }


}
