package com.mirero.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Network state helpers.
 */
public class NetworkUtils {

    public static boolean isNetworkAvaliable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * The active network's ConnectivityManager type (TYPE_MOBILE 0, TYPE_WIFI 1, ...), or -1 when
     * there is none.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info == null ? -1 : info.getType();
    }

    /**
     * The hardware address of the named interface (e.g. "wlan0") as "aa:bb:cc:dd:ee:ff", or
     * defaultMac when it can't be read.
     */
    public static String getMACAddress(Context context, String interfaceName, String defaultMac) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                if (interfaceName != null && !interfaceName.equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", b & 0xff));
                }
                String address = sb.toString();
                if (!TextUtils.isEmpty(address) && !"02:00:00:00:00:00".equals(address)) {
                    return address;
                }
            }
        } catch (Exception e) {
            // fall back to the default
        }
        return defaultMac;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
