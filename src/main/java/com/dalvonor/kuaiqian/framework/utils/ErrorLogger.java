package com.dalvonor.kuaiqian.framework.utils;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * Writes the framework's messages and caught exceptions to the Android log.
 */
public class ErrorLogger {

    private static final String TAG = "KqFramework";

    /**
     * Formats value with args like String.format; without args, or if the pattern does not fit
     * the args, value is returned as it is.
     */
    public static String format(String value, Object... args) {
        if (value == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return value;
        }
        try {
            return String.format(value, args);
        } catch (IllegalFormatException e) {
            return value;
        }
    }

    /**
     * Logs msg with an optional throwable at the given level: 'v', 'd', 'i', 'w' or 'e'
     * (any other level logs as error).
     */
    public static void log(String msg, Throwable t, char level) {
        switch (level) {
            case 'v':
                Log.v(TAG, msg, t);
                break;
            case 'd':
                Log.d(TAG, msg, t);
                break;
            case 'i':
                Log.i(TAG, msg, t);
                break;
            case 'w':
                Log.w(TAG, msg, t);
                break;
            default:
                Log.e(TAG, msg, t);
                break;
        }
    }

    public static void log(Throwable t) {
        logException(t);
    }

    public static void logException(Throwable t) {
        log("Catch Exception: ", t, 'e');
    }

    public static void logError(String value, Object... args) {
        log(format(value, args), null, 'e');
    }
}
