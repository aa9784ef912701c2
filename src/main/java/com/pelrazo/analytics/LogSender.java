/*
 * Sending contract: flush pushes out queued logs, and sendCrashLog submits one crash log and
 * returns an int result code.
 */
package com.pelrazo.analytics;

import com.pelrazo.analytics.log.CrashLog;

public interface LogSender {
    void flush();

    int sendCrashLog(CrashLog crashLog);
}
