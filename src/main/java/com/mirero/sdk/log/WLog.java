package com.mirero.sdk.log;

import android.util.Log;

/**
 * Log tagged with the simple name of the calling class. Debug and info lines are written until
 * setReleaseLogLevel() is called; warnings and errors always.
 */
public class WLog {

    private static volatile boolean sVerbose = true;

    /** From now on only warnings and errors are written. */
    public static void setReleaseLogLevel() {
        sVerbose = false;
    }

    public static void d(Class<?> clazz, String message) {
        if (sVerbose) {
            Log.d(tag(clazz), String.valueOf(message));
        }
    }

    public static void i(Class<?> clazz, String message) {
        if (sVerbose) {
            Log.i(tag(clazz), String.valueOf(message));
        }
    }

    public static void e(Class<?> clazz, String message) {
        Log.e(tag(clazz), String.valueOf(message));
    }

    private static String tag(Class<?> clazz) {
        return clazz == null ? "WLog" : clazz.getSimpleName();
    }
}
