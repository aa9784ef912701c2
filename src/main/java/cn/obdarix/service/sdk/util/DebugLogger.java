package cn.obdarix.service.sdk.util;

import android.util.Log;

/**
 * Debug-level log output of the service connection and its callbacks.
 */
public class DebugLogger {

    public static boolean enabled = true;

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg == null ? "null" : msg);
        }
    }
}
