package com.pelrazo.analytics.cache;

import android.content.Context;

import com.pelrazo.analytics.FFDataAPI;
import com.pelrazo.analytics.config.ReportConfig;
import com.pelrazo.analytics.db.ContentStore;
import com.pelrazo.analytics.utils.DeviceUtils;
import com.pelrazo.analytics.utils.NetworkType;

public class DefaultEnvironment implements SdkEnvironment {

    private final ReportConfig config;

    public DefaultEnvironment(ReportConfig config) {
        this.config = config;
    }

    @Override
    public ReportConfig getConfig() {
        return config;
    }

    @Override
    public boolean isConnected() {
        Context context = FFDataAPI.getAppContext();
        return context != null && DeviceUtils.isNetworkConnected(context);
    }

    @Override
    public boolean isNetworkAvailable() {
        return isConnected();
    }

    @Override
    public boolean shouldReport() {
        Context context = FFDataAPI.getAppContext();
        if (context == null || !DeviceUtils.isNetworkConnected(context)) {
            return false;
        }
        NetworkType networkType = DeviceUtils.getNetworkType(context);
        long interval = config.getReportInterval(networkType);
        if (interval < 0) {
            return false;
        }
        long last = ContentStore.getLong(context, "NORMAL_EVENT_BATCH_REPORT_TIME", -1L);
        return last < 0 || System.currentTimeMillis() - last >= interval;
    }

    @Override
    public void release() {
        ContentStore.putLong(FFDataAPI.getAppContext(), "NORMAL_EVENT_BATCH_REPORT_TIME", -1L);
    }
}
