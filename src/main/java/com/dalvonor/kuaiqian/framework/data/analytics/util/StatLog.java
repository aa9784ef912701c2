package com.dalvonor.kuaiqian.framework.data.analytics.util;

import android.util.Log;

import com.dalvonor.kuaiqian.framework.analytics.StatConfig;

/**
 * Log output of the statistics module, filtered by StatConfig.logLevel.
 */
public class StatLog {

    private static boolean isLoggable(int level) {
        return level >= StatConfig.logLevel;
    }

    public static void info(String tag, String msg) {
        if (isLoggable(Log.INFO) && msg != null) {
            Log.i(tag, msg);
        }
    }

    public static void logDebug(String tag, String msg) {
        if (isLoggable(Log.DEBUG) && msg != null) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (isLoggable(Log.ERROR) && msg != null) {
            Log.e(tag, msg);
        }
    }

    public static void error(String tag, Throwable e) {
        if (isLoggable(Log.ERROR) && e != null) {
            Log.e(tag, e.toString(), e);
        }
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    public static void logException(String tag, Throwable e) {
        error(tag, e);
    }
}
