package com.mirero.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

/**
 * The distribution channel the app was built for (the "CHANNEL" meta-data of the manifest,
 * e.g. "channel_wanda_0"), and the name of the connected network's type.
 */
public class NetworkUtil {

    private static final String CHANNEL_KEY = "CHANNEL";

    /**
     * The full channel meta-data value, or null when it is missing.
     */
    public static String getChannel(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return null;
            }
            Object value = info.metaData.get(CHANNEL_KEY);
            return value == null ? null : value.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppChannel(Context context) {
        return getChannel(context);
    }

    public static String getSourceInfo(Context context) {
        return getChannel(context);
    }

    public static String getNetworkName(Context context) {
        return getChannel(context);
    }

    /**
     * The source code of a channel: the part after its last "_", e.g. "channel_wanda_0" gives
     * "0". A channel without "_" is returned whole; null or empty gives "0".
     */
    public static String getAppSource(String channel) {
        if (TextUtils.isEmpty(channel)) {
            return "0";
        }
        int index = channel.lastIndexOf('_');
        String source = index >= 0 ? channel.substring(index + 1) : channel;
        return TextUtils.isEmpty(source) ? "0" : source;
    }

    public static String formatNetworkName(String channel) {
        return getAppSource(channel);
    }

    /**
     * The type name of the connected network, e.g. "WIFI" or "MOBILE", or "NONE" when not
     * connected.
     */
    public static String getNetworkType(Context context) {
        if (context == null) {
            return "NONE";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getTypeName();
    }
}
