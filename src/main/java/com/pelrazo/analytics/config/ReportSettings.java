/*
 * Read-only view of reporting parameters as returned by the environment's config: endpoints,
 * interval per network type, batch size, session timeout and location options.
 */
package com.pelrazo.analytics.config;

import com.pelrazo.analytics.utils.NetworkType;

public interface ReportSettings {
    public long getReportInterval(NetworkType networkType);

    public String getReportUrl();

    public String getErrorUrl();

    public int getCountPerBulkReport();

    /**
     * @return {@code latitude,longitude}
     */
    public String[] getOutLocation();

    public long getSessionContinueTime();

    public boolean isAutoLocation();
}
