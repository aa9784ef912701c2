package com.galvalio.ps.sub.buscard.manager;

import cn.obdarix.service.sdk.listener.RegisterListener;

import com.galvalio.ps.sub.buscard.util.SimAuthManager;

import java.lang.ref.WeakReference;

/**
 * Holds the callback weakly, so the callback is not kept alive by the register call.
 */
public class SimRegisterListenerHolder implements RegisterListener {
    private WeakReference<SimAuthManager.StatusCallback> listener;

    @Override
    public void onStart() {

    }

    @Override
    public void onResult(int data) {
        // If the callback has been collected, the result is dropped.
        SimAuthManager.StatusCallback callback = this.listener.get();
        if (callback != null) {
            callback.onDataReady(data);
        }
    }

    public SimRegisterListenerHolder(WeakReference<SimAuthManager.StatusCallback> listener) {
        this.listener = listener;
    }

    public static SimRegisterListenerHolder wrap(WeakReference<SimAuthManager.StatusCallback> listener) {
        return new SimRegisterListenerHolder(listener);
    }
}
