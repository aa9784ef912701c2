package com.pelrazo.analytics.cache;

import com.pelrazo.analytics.config.ReportConfig;

/**
 * Runtime state the log store and sender depend on: the report settings, the network and the
 * time of the last batch report.
 */
public interface SdkEnvironment {
    ReportConfig getConfig();

    boolean isConnected();

    boolean isNetworkAvailable();

    /**
     * Whether the report interval for the current network has passed since the last batch report.
     */
    boolean shouldReport();

    /**
     * Forgets the cached state so it is read again.
     */
    void release();
}
