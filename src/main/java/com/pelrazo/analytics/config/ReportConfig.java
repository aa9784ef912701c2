/*
 * Reporting settings stored in ContentStore. Each getter re-reads the persisted value and applies
 * a fallback, so a setter takes effect on the next read. The fields are overwritten by those reads
 * but are not used to compute results. The default report interval and both endpoints depend on
 * the debug flag from AppConfig.
 */
package com.pelrazo.analytics.config;

import android.text.TextUtils;

import com.pelrazo.analytics.FFDataAPI;
import com.pelrazo.analytics.db.ContentStore;
import com.pelrazo.analytics.utils.NetworkType;

public class ReportConfig implements ReportSettings {
    private boolean autoLocation = true;
    private long reportIntervalMillis = 0, sessionContinueTime = 0L;
    private int countPerBulkReport = 30, maxCacheItemCount = 1000;

    @Override
    public long getReportInterval(NetworkType networkType) {
        reportIntervalMillis = ContentStore.getLong(FFDataAPI.getAppContext(), "report_interval_in_millis", -1);
        // A stored interval counts only inside 60000 to 86400000 ms (one minute to one day); a
        // stored 30000 or the unset default of -1 falls through to the network defaults.
        if (reportIntervalMillis >= 60000L && reportIntervalMillis <= 86400000L) {
            return reportIntervalMillis;
        } else if (networkType == null) {
            // With no network type known, -1 is returned.
            return -1L;
        } else {
            AppConfig ffConfigure = FFDataAPI.getFFConfigure();
            // Debug mode gives 60000 ms on any network. Otherwise Wi-Fi gives 300000 ms (5 min),
            // 3G or 4G gives 3600000 ms (1 h), 2G gives 86400000 ms (24 h), and any other type
            // gives 0.
            return ffConfigure.isDebug() ? 1L * 60L * 1000L : (NetworkType.TYPE_WIFI == networkType ? 5L * 60L * 1000L :
                    (NetworkType.TYPE_3G == networkType || NetworkType.TYPE_4G == networkType
                            ? 1L * 60L * 60L * 1000L : (NetworkType.TYPE_2G == networkType ?
                            (24L * 60L * 60L * 1000L) : 0L)));
        }
    }

    @Override
    public String getErrorUrl() {
        // Debug mode switches to the alternate host; both endpoints keep the same path.
        return !FFDataAPI.getFFConfigure().isDebug() ? "http://api.analytics.example/v1/log/error"
                : "http://api.sit.analytics.example/v1/log/error";
    }

    @Override
    public String getReportUrl() {
        return !FFDataAPI.getFFConfigure().isDebug() ? "http://api.analytics.example/v1/log/report"
                : "http://api.sit.analytics.example/v1/log/report";
    }

    public void setReportIntervalMillis(long millis) {
        // The value is stored without a range check; anything outside one minute to one day is
        // ignored later by getReportInterval.
        reportIntervalMillis = millis;
        ContentStore.putLong(FFDataAPI.getAppContext(), "report_interval_in_millis", millis);
    }

    public void saveLocation(double latitude, double longitude) {
        // Stored as text joined by a comma, which getOutLocation splits back; for example, 31.2
        // and 121.5 become "31.2,121.5".
        ContentStore.putString(FFDataAPI.getAppContext(), "out_location", latitude + "," + longitude);
    }

    @Override
    public int getCountPerBulkReport() {
        countPerBulkReport = ContentStore.getInt(FFDataAPI.getAppContext(), "count_per_bulk_report", -1);
        // An unset or non-positive stored count falls back to 30 logs per batch.
        return countPerBulkReport > 0 ? countPerBulkReport : 30;
    }

    /**
     * Number of logs sent in one batch report.
     */
    public int getBatchSize() {
        return getCountPerBulkReport();
    }

    public void setCountPerBulkReport(int count) {
        countPerBulkReport = count;
        ContentStore.putInt(FFDataAPI.getAppContext(), "count_per_bulk_report", count);
    }

    public void setMaxCacheItemCount(int count) {
        maxCacheItemCount = count;
        ContentStore.putInt(FFDataAPI.getAppContext(), "max_cache_item_count", count);
    }

    @Override
    public String[] getOutLocation() {
        String location = ContentStore.getString(FFDataAPI.getAppContext(), "out_location", "");
        // An empty value gives null rather than an empty array; otherwise the comma split returns
        // latitude then longitude.
        return !TextUtils.isEmpty(location) ? location.split(",") : null;
    }

    @Override
    public long getSessionContinueTime() {
        sessionContinueTime = ContentStore.getLong(FFDataAPI.getAppContext(), "session_continue_time_mills", -1);
        // An unset or non-positive stored time falls back to 30000 ms.
        return sessionContinueTime > 0 ? sessionContinueTime : 30000L;
    }

    public void setSessionContinueTime(long millis) {
        sessionContinueTime = millis;
        ContentStore.putLong(FFDataAPI.getAppContext(), "session_continue_time_mills", millis);
    }

    @Override
    public boolean isAutoLocation() {
        // Defaults to true until setAutoLocation writes a value.
        return ContentStore.getBoolean(FFDataAPI.getAppContext(), "auto_location", true);
    }

    public void setAutoLocation(boolean location) {
        autoLocation = location;
        ContentStore.putBoolean(FFDataAPI.getAppContext(), "auto_location", location);
    }

}
