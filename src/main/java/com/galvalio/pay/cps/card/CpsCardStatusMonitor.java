package com.galvalio.pay.cps.card;

import com.galvalio.pay.sub.zhongyintong.cps.callback.InitCallbackHandler;

/**
 * Tells a callback when the CPS client has finished initializing: onReady on success, onError on
 * failure. Only one callback is held; a later one replaces it. Callbacks run on the main thread.
 */
public class CpsCardStatusMonitor {

    public interface StatusCallback {
        void onReady();

        void onError();
    }

    private CpsCardStatusMonitor() {
    }

    public static void monitor(StatusCallback callback) {
        setStatusCallback(callback);
    }

    public static void setStatusCallback(final StatusCallback callback) {
        if (callback == null) {
            InitCallbackHandler.setListener(null);
            return;
        }
        InitCallbackHandler.setListener(new InitCallbackHandler.InitListener() {
            @Override
            public void onSuccess() {
                callback.onReady();
            }

            @Override
            public void onFailure() {
                callback.onError();
            }
        });
    }
}
