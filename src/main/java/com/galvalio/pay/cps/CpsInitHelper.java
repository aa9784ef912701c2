package com.galvalio.pay.cps;

import android.content.Context;

/**
 * Starts CPS client initialization off the main thread; the result arrives through the init
 * callback (see CpsCardStatusMonitor). Does nothing when the client is already initialized.
 */
public class CpsInitHelper {

    private CpsInitHelper() {
    }

    public static void init(Context context) {
        if (context == null || CpsClientHolder.isInitialized()) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        new Thread("cps_init") {
            @Override
            public void run() {
                CpsClientHolder.init(appContext);
            }
        }.start();
    }
}
