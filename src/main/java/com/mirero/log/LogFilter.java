/*
 * Declares the test deciding whether a log entry is kept.
 */
package com.mirero.log;

public abstract class LogFilter {

    public abstract boolean shouldLog(WdLog.LEVEL level, String tag, String message);
}
