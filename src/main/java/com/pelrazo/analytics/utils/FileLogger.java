package com.pelrazo.analytics.utils;

import android.content.Context;
import android.util.Log;

import com.pelrazo.analytics.FFDataAPI;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Debug log of the analytics SDK: written to logcat and appended to a file in the app's cache
 * directory while the SDK runs in debug mode.
 */
public class FileLogger {

    private static final String FILE_NAME = "pelrazo_analytics.log";
    private static final long MAX_FILE_SIZE = 1024 * 1024;
    private static File logFile;

    public static synchronized void initialize(Context context) {
        if (context != null) {
            logFile = new File(context.getCacheDir(), FILE_NAME);
        }
    }

    private static boolean isDebug() {
        return FFDataAPI.getFFConfigure() != null && FFDataAPI.getFFConfigure().isDebug();
    }

    public static void debug(String tag, String msg) {
        if (!isDebug()) {
            return;
        }
        Log.d(tag, String.valueOf(msg));
        write("D", tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
        if (isDebug()) {
            write("E", tag, msg, tr);
        }
    }

    /**
     * Deletes the log file.
     */
    public static synchronized void clearCache() {
        if (logFile != null && logFile.exists() && !logFile.delete()) {
            Log.w("FileLogger", "could not delete " + logFile);
        }
    }

    private static synchronized void write(String level, String tag, String msg, Throwable tr) {
        if (logFile == null) {
            return;
        }
        if (logFile.length() > MAX_FILE_SIZE) {
            clearCache();
        }
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(logFile, true));
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            writer.println(time + " " + level + "/" + tag + ": " + msg);
            if (tr != null) {
                tr.printStackTrace(writer);
            }
        } catch (IOException e) {
            Log.w("FileLogger", "write failed: " + e);
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
