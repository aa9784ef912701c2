/*
 * Writes info-level log lines under one fixed tag, but only while the public debugEnabled flag is
 * set.
 */
package com.galvalio.event.utils;

import android.util.Log;

public class EventLog {

    /**
     * Off by default, so log is a no-op until a caller sets this to true.
     */
    public static boolean debugEnabled = false;

    public static void log(String msg) {
        if (debugEnabled) {
            Log.i("Log_event", msg);
        }
    }

}
