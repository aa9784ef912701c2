package cn.com.dorrario.android.util;

import android.util.Log;

/**
 * Log of the fingerprint library; debug and info lines are written only in debug mode.
 */
public class Logger {
    private static final String TAG = "Fingerprint";
    private static boolean debug;

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void debug(String msg) {
        if (debug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        if (debug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
