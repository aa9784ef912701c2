package com.cytalin.face.livenessdetectorsdk.utils.log;

import android.util.Log;

/**
 * Debug log of the liveness view layer.
 */
public class LivenessLogger {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg, Throwable e) {
        Log.d(tag, String.valueOf(msg), e);
    }
}
