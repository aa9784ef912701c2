/*
 * Holds one instance, created when the class loads, that owns the dispatcher and stores the
 * context. init must run before getContext or any dispatch, which need the context and base URL it
 * sets.
 */
package com.quanetro.qrcode.sdk.dispatch;

import android.content.Context;

/**
 * 二维码SDK入口类
 * <p>
 */
public class QrcodeSdk {
    private static QrcodeSdk instance;

    private Context context;
    private final RequestDispatcherImpl dispatcher;

    static {
        instance = new QrcodeSdk();
    }

    private QrcodeSdk() {
        dispatcher = new RequestDispatcherImpl();
    }

    public static Context getContext() {
        return instance.context;
    }

    public static void init(Context context, String baseUrl) {
        // Keeps the application context rather than the one passed, so an Activity is not held;
        // context must be non-null.
        instance.context = context.getApplicationContext();
        instance.dispatcher.setBaseUrl(baseUrl);
    }

    public static RequestDispatcher getDispatcher() {
        return instance.dispatcher;
    }

    public static String getVersion() {
        return "1.0.0";
    }
}
