package com.galvalio.pay.cps.monitor;

import com.galvalio.pay.sub.zhongyintong.cps.callback.InitCallbackHandler;

/**
 * Tells a callback whether the CPS client could be opened (initialized): onSuccess or onFailure,
 * on the main thread. Only one callback is held; a later one replaces it.
 */
public class CpsCardStatusMonitor {

    public interface StatusCallback {
        void onSuccess();

        void onFailure();
    }

    private CpsCardStatusMonitor() {
    }

    public static void setStatusCallback(final StatusCallback callback) {
        if (callback == null) {
            InitCallbackHandler.setListener(null);
            return;
        }
        InitCallbackHandler.setListener(new InitCallbackHandler.InitListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure() {
                callback.onFailure();
            }
        });
    }
}
