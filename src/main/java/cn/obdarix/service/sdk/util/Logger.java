package cn.obdarix.service.sdk.util;

import android.util.Log;

/**
 * Log output of the open service SDK; written only while logging is enabled.
 */
public class Logger {

    public static boolean enabled = true;

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg == null ? "null" : msg);
        }
    }
}
