/*
 * Routes messages to ErrorLogger: info formats the text with its arguments at level i, and
 * logException logs a fixed prefix with the throwable at level e.
 */
package com.dalvonor.kuaiqian.framework.core.logging;

import com.dalvonor.kuaiqian.framework.utils.ErrorLogger;

public class CrashReporter {

    public static void info(String value, Object... args) {
        ErrorLogger.log(ErrorLogger.format(value, args), null, 'i');
    }

    public static void logException(Throwable t) {
        ErrorLogger.log(ErrorLogger.format("Catch Exception: "), t, 'e');
    }
}
