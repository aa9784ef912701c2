/*
 * Static switches: verbose is off by default, changed with setVerbose, and gates logging and
 * traces. logEnabled has no setter here, stays true and gates analytics.
 */
package com.galvalio.indoorlocation;

public class LogConfig {
    private static boolean verbose = false;
    private static boolean traceEnabled = false;
    private static boolean logEnabled = true;

    public static void setVerbose(boolean verbose) {
        LogConfig.verbose = verbose;
    }

    public static boolean isVerbose() {
        return verbose;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }
}
