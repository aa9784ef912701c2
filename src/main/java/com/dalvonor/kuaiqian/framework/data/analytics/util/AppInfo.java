package com.dalvonor.kuaiqian.framework.data.analytics.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * App key, channel and version name reported with every statistics record.
 */
public class AppInfo {

    private static String appKey = "";
    private static String channel = "";
    private static String version = "";

    public static void init(Context context, String key, String appChannel) {
        appKey = key == null ? "" : key;
        channel = appChannel == null ? "" : appChannel;
        if (context != null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                version = info.versionName == null ? "" : info.versionName;
            } catch (Exception e) {
                StatLog.logException("AppInfo", e);
            }
        }
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getVersion() {
        return version;
    }
}
