/*
 * Forwards SDK registration results to a callback held only through a WeakReference, so this
 * holder doesn't keep the callback alive. onStart does nothing, and onResult passes its int on
 * only if the callback is still reachable.
 */
package com.galvalio.ps.sub.buscard.manager;

import cn.obdarix.service.sdk.listener.RegisterListener;

import com.galvalio.ps.sub.buscard.util.UnicomAuthManager;

import java.lang.ref.WeakReference;

public class SimRegisterListenerHolder implements RegisterListener {
    private WeakReference<UnicomAuthManager.StatusCallback> listener;

    @Override
    public void onStart() {

    }

    @Override
    public void onResult(int data) {
        // The callback may have been collected already; in that case the result is silently
        // dropped.
        UnicomAuthManager.StatusCallback callback = this.listener.get();
        if (callback != null) {
            callback.onDataReady(data);
        }
    }

    public SimRegisterListenerHolder(WeakReference<UnicomAuthManager.StatusCallback> listener) {
        this.listener = listener;
    }

    public static SimRegisterListenerHolder wrap(WeakReference<UnicomAuthManager.StatusCallback> listener) {
        return new SimRegisterListenerHolder(listener);
    }
}
