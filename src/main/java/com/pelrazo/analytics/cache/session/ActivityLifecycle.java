package com.pelrazo.analytics.cache.session;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pelrazo.analytics.AnalyticsManager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells whether the app is in the foreground from the resumed and paused activities. Leaving the
 * foreground is reported only when no activity resumes within the session continue time, so
 * switching between activities keeps the session.
 */
public class ActivityLifecycle {

    public enum ForegroundState {
        IN_FOREGROUND,
        NOT_IN_FOREGROUND
    }

    public interface LifecycleListener {
        void onForegroundChanged(ForegroundState state);
    }

    private static final ActivityLifecycle INSTANCE = new ActivityLifecycle();

    private final CopyOnWriteArrayList<LifecycleListener> listeners = new CopyOnWriteArrayList<LifecycleListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BackgroundCheck backgroundCheck = new BackgroundCheck();
    private int resumedCount;
    private boolean foreground;
    private boolean checkPending;

    public static ActivityLifecycle getInstance() {
        return INSTANCE;
    }

    private ActivityLifecycle() {
    }

    public void addListener(LifecycleListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    public boolean isForeground() {
        return foreground;
    }

    public synchronized void onActivityResumed(Activity activity) {
        resumedCount++;
        if (checkPending) {
            handler.removeCallbacks(backgroundCheck);
            checkPending = false;
        }
        if (!foreground) {
            foreground = true;
            notifyListeners(ForegroundState.IN_FOREGROUND);
        }
    }

    public synchronized void onActivityPaused(Activity activity) {
        if (resumedCount > 0) {
            resumedCount--;
        }
        if (resumedCount == 0 && foreground && !checkPending) {
            checkPending = true;
            long delay;
            try {
                delay = AnalyticsManager.getReportSettings().getSessionContinueTime();
            } catch (Exception e) {
                delay = 30000L;
            }
            handler.postDelayed(backgroundCheck, delay);
        }
    }

    /**
     * Runs a pending background check at once, e.g. before the process ends.
     */
    public synchronized void flushPending() {
        if (checkPending) {
            handler.removeCallbacks(backgroundCheck);
            checkBackground();
        }
    }

    private synchronized void checkBackground() {
        checkPending = false;
        if (resumedCount == 0 && foreground) {
            foreground = false;
            notifyListeners(ForegroundState.NOT_IN_FOREGROUND);
        }
    }

    private void notifyListeners(ForegroundState state) {
        for (LifecycleListener listener : listeners) {
            listener.onForegroundChanged(state);
        }
    }

    private class BackgroundCheck implements Runnable {
        @Override
        public void run() {
            checkBackground();
        }
    }
}
