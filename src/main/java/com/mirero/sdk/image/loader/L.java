package com.mirero.sdk.image.loader;

import android.util.Log;

/**
 * Log of the image loader; on until disableLogging().
 */
public final class L {

    private static final String TAG = "ImageLoader";
    private static volatile boolean sEnabled = true;

    private L() {
    }

    public static void enableLogging() {
        sEnabled = true;
    }

    public static void disableLogging() {
        sEnabled = false;
    }

    static void d(String message) {
        if (sEnabled) {
            Log.d(TAG, message);
        }
    }

    static void e(String message, Throwable t) {
        if (sEnabled) {
            Log.e(TAG, message, t);
        }
    }
}
