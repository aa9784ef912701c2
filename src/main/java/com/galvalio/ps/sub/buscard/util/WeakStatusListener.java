/*
 * Adapts the SDK's DownloadListener2 to an OperatorStateListener that is held only through a
 * WeakReference, so this wrapper does not keep the listener alive. Progress codes go to
 * onOperatorCodeUpdate and finish codes go to onOperatorFailure. Once the referent has been
 * collected, events are dropped silently.
 */
package com.galvalio.ps.sub.buscard.util;

import java.lang.ref.WeakReference;

import cn.obdarix.service.sdk.listener.DownloadListener2;

public class WeakStatusListener implements DownloadListener2 {
    private final WeakReference<UnicomAuthManager.OperatorStateListener> callbackRef;

    public WeakStatusListener(WeakReference<UnicomAuthManager.OperatorStateListener> ref) {
        callbackRef = ref;
    }

    @Override
    public void onProgress(int code) {
        UnicomAuthManager.OperatorStateListener listener = callbackRef.get();
        if (listener != null) {
            listener.onOperatorCodeUpdate(code);
        }
    }

    @Override
    public void onFinished(int code) {
        // Every finish code is passed to onOperatorFailure, whatever its value.
        UnicomAuthManager.OperatorStateListener listener = callbackRef.get();
        if (listener != null) {
            listener.onOperatorFailure(code);
        }
    }

    /**
     * Does the same as the constructor.
     */
    public static WeakStatusListener of(WeakReference<UnicomAuthManager.OperatorStateListener> ref) {
        return new WeakStatusListener(ref);
    }
}
