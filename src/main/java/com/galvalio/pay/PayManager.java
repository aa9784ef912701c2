package com.galvalio.pay;

import android.content.Context;

import com.dalvonor.kuaiqian.facedetectionsdk.sdk.KuaiqianApiFactory;

/**
 * Start-up and shutdown of the pay module. initPaySdk runs once on the app's work thread;
 * initFramework is called before the process is killed or restarted, so the pay module starts
 * from a clean state in the next process.
 */
public class PayManager {

    private static Context appContext;
    private static volatile boolean sdkReady;

    public static synchronized void initPaySdk(Context context) {
        if (context == null) {
            return;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        KuaiqianApiFactory.initSdk(appContext);
        sdkReady = true;
    }

    /**
     * Drops the pay state kept in this process.
     */
    public static synchronized void initFramework(Context context) {
        sdkReady = false;
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static boolean isPaySdkReady() {
        return sdkReady;
    }

    public static Context getContext() {
        return appContext;
    }
}
