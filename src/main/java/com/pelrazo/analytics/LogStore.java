/*
 * Cache contract keyed by LogType: saveBatch stores one event, reportBatch reports the cached logs
 * of a type, and deleteBatch removes them.
 */
package com.pelrazo.analytics;

import android.content.Context;

import com.pelrazo.analytics.log.BaseLog.LogType;
import com.pelrazo.analytics.log.EventLog;

public interface LogStore {
    int saveBatch(Context context, EventLog eventLog);

    void reportBatch(LogType logType);

    int deleteBatch(Context context, LogType logType);
}
