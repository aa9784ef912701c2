package com.pelrazo.analytics.cache;

import com.pelrazo.analytics.LogSender;
import com.pelrazo.analytics.log.BaseLog;
import com.pelrazo.analytics.log.CrashLog;
import com.pelrazo.analytics.utils.FileLogger;

/**
 * Sends crash logs to the error url at once and flushes the cached logs.
 */
public class LogSenderImpl implements LogSender {

    private final SdkEnvironment environment;
    private final DbLogStore store;

    public LogSenderImpl(SdkEnvironment environment) {
        this.environment = environment;
        this.store = new DbLogStore(environment);
    }

    /**
     * Reports the cached immediate logs, then the normal ones.
     */
    @Override
    public void flush() {
        store.reportBatch(BaseLog.LogType.IMMEDIATELY);
        store.reportBatch(BaseLog.LogType.NORMAL);
    }

    /**
     * Posts on the calling thread, since the process may end right after a crash.
     * Returns 0 when sent, -1 otherwise.
     */
    @Override
    public int sendCrashLog(CrashLog crashLog) {
        if (crashLog == null || !environment.isConnected()) {
            return -1;
        }
        FileLogger.debug("LogSender", "sendCrashLog(): " + crashLog);
        return HttpReporter.getInstance().reportNow(environment.getConfig().getErrorUrl(),
                new BaseLog[]{crashLog}, null);
    }
}
