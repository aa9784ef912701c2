package com.cytalin.face.livenessdetectorsdk.utils.common;

import android.util.Log;

/**
 * Log of the liveness detector.
 */
public class LivenessLogger {

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }

    public static void exception(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }
}
