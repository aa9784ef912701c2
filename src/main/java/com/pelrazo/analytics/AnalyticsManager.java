/*
 * Entry point that ties the event cache, the log sender and immediate HTTP reporting together
 * behind one eagerly created singleton. Both collaborators are built in the private constructor
 * from the static environment, so every operation uses that one environment. Event logs go into
 * the LogStore cache, and each log type's batch is reported or deleted on request. Crash logs and
 * flushes go to the LogSender. An immediate event is sent at once when a connection exists. When
 * offline, or when the HTTP call fails, the event goes back to the presenter's normal queue.
 */
package com.pelrazo.analytics;

import android.util.Log;

import com.pelrazo.analytics.cache.DbLogStore;
import com.pelrazo.analytics.cache.DefaultEnvironment;
import com.pelrazo.analytics.cache.HttpReporter;
import com.pelrazo.analytics.cache.LogSenderImpl;
import com.pelrazo.analytics.cache.ReportCallback;
import com.pelrazo.analytics.cache.SdkEnvironment;
import com.pelrazo.analytics.config.ReportConfig;
import com.pelrazo.analytics.config.ReportSettings;
import com.pelrazo.analytics.log.BaseLog.LogType;
import com.pelrazo.analytics.log.CrashLog;
import com.pelrazo.analytics.log.EventLog;
import com.pelrazo.analytics.utils.FileLogger;

public class AnalyticsManager {
    /**
     * Declared before the instance field because static initialisers run in textual order;
     * swapped, the constructor would see a null environment.
     */
    private static SdkEnvironment environment = new DefaultEnvironment(new ReportConfig());
    /**
     * Eager singleton: built once when the class loads, so DbLogStore and LogSenderImpl exist
     * before any public call.
     */
    private static final AnalyticsManager instance = new AnalyticsManager();
    private LogStore logStore = null;
    private LogSender logSender = null;

    private AnalyticsManager() {
        logStore = new DbLogStore(environment);
        logSender = new LogSenderImpl(environment);
    }

    static AnalyticsManager getInstance() {
        return instance;
    }

    public static void start(String appKey) {
        environment.release();
    }

    public static ReportSettings getReportSettings() {
        return getInstance().getEnvironment().getConfig();
    }

    public void onForeground() {
    }

    public void onBackground() {
    }

    /**
     * Delegates to the sender and passes its int result through unchanged.
     */
    public int sendCrashLog(CrashLog crashLog) {
        return logSender.sendCrashLog(crashLog);
    }

    public int saveLogToCache(EventLog eventLog) {
        FileLogger.debug("FFARM", "saveLogToCache(): " + eventLog.getEventId());
        // Needs FFDataAPI's application context to be available; the int returned is whatever the
        // store reports for the save.
        return logStore.saveBatch(FFDataAPI.getAppContext(), eventLog);
    }

    public void reportBatchCacheLogs(LogType logType) {
        Log.d("FFARM", "reportBatchCacheLogs:\t" + logType.name());
        logStore.reportBatch(logType);
    }

    public int deleteBatch(LogType logType) {
        return logStore.deleteBatch(FFDataAPI.getAppContext(), logType);
    }

    /**
     * Alias kept alongside deleteBatch; both go through the same store call.
     */
    public int deleteCachedLogs(LogType logType) {
        return deleteBatch(logType);
    }

    public void reportCachedLogs(LogType logType) {
        reportBatchCacheLogs(logType);
    }

    /**
     * Caches a log that is reported with the next batch.
     */
    public int reportBatchCacheLogs(EventLog eventLog) {
        // Overload picked by argument type: an EventLog is only stored here, while the LogType
        // overload reports what is already cached.
        return saveLogToCache(eventLog);
    }

    public SdkEnvironment getEnvironment() {
        return environment;
    }

    public void reportImmediately(final EventLog eventLog) {
        // When offline, nothing is sent: this event is requeued as a normal log and the cached
        // IMMEDIATELY batch waits for a later call.
        if (!environment.isConnected()) {
            if (eventLog != null) {
                AnalyticsPresenter.getInstance().enqueueLog(FFDataAPI.TracePolicy.LOG_NORMAL, eventLog);
            }
            return;
        }
        if (eventLog != null) {
            FileLogger.debug("FFARM", "reportImmediatelyLog(): " + eventLog.getLogType() + "Log:\n\t" + eventLog.toString());
            // The send is asynchronous; the method returns before the callback runs, and onError
            // is what keeps a failed event from being lost.
            HttpReporter.getInstance().reportEvent(
                    environment.getConfig().getReportUrl(),
                    eventLog,
                    new ReportCallback() {
                        @Override
                        public int onSuccess(String dataName, String ret) {
                            FileLogger.debug("FFARM", "OnHttpSuccess(), data: " + dataName + "\t" + ret);
                            return 0;
                        }

                        @Override
                        public int onError(String dataName, String msg) {
                            FileLogger.debug("FFARM", "OnHttpError(): " + dataName + "msg:\n\t" + msg);
                            // A failed immediate event is retried through the normal queue, not
                            // the immediate path, so it is not sent again at once.
                            AnalyticsPresenter.getInstance().enqueueLog(FFDataAPI.TracePolicy.LOG_NORMAL, eventLog);
                            return 0;
                        }
                    });
        }
        // Runs even when eventLog is null, so passing null just reports the cached IMMEDIATELY
        // batch.
        reportBatchCacheLogs(LogType.IMMEDIATELY);
    }

    public void flushCachedLogs() {
        // Guarded by isNetworkAvailable, a different environment check from the isConnected test
        // in reportImmediately.
        if (environment.isNetworkAvailable()) {
            logSender.flush();
        }
    }

}
