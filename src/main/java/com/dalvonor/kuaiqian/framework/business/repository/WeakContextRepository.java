package com.dalvonor.kuaiqian.framework.business.repository;

import android.support.annotation.CallSuper;

import com.dalvonor.kuaiqian.framework.business.foundation.context.LoadingHost;

import java.lang.ref.WeakReference;

/**
 * Repository used to check the status of the activity, so that if the activity is already destroyed, the
 * activity is no longer alive.
 *
 * @param <T> the response type
 * @param <M> the error response type
 */
public abstract class WeakContextRepository<T, M> {
    
    /**
     * Held weakly so a pending request does not keep a destroyed host in memory.
     */
    protected WeakReference<LoadingHost> contextRef;
    
    public WeakContextRepository(LoadingHost context) {
        contextRef = new WeakReference<>(context);
    }

    @CallSuper
    public void onSuccess(T t) {
        // Taken before the check so that the host stays strongly held while used. If it was
        // already cleared, isContextAlive is false and host is never dereferenced.
        LoadingHost host = contextRef.get();
        if (isContextAlive()) {
            host.hideLoading();
        }
    }

    @CallSuper
    public void onFailure(String error, M errorResponse) {
        LoadingHost host = contextRef.get();
        if (isContextAlive()) {
            host.hideLoading();
        }
    }
    
    /**
     * False when the host has been collected or reports itself destroyed.
     */
    public boolean isContextAlive() {
        LoadingHost host = contextRef.get();
        return host != null && !host.isActivityDestroyed();
    }
}
