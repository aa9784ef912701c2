package com.mirero.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.NetworkInfoHelper;

/**
 * Network state of the device. The methods without a context use the application context.
 */
public class NetworkUtils {

    /** Returned by getNetworkType when there is no connected network. */
    public static final int NETWORK_TYPE_NONE = -1;

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True when there is an active network that is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(AppContextHolder.getContext());
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    public static boolean isAvailable() {
        return isNetworkAvailable();
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public static boolean isNetWorkValid() {
        return isNetworkAvailable();
    }

    /**
     * The ConnectivityManager type of the connected network: 1 (TYPE_WIFI) for Wi-Fi, 0
     * (TYPE_MOBILE) for mobile data, or NETWORK_TYPE_NONE when not connected.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_TYPE_NONE;
        }
        return info.getType();
    }

    public static int getNetworkType() {
        return getNetworkType(AppContextHolder.getContext());
    }

    /**
     * True when the connected network is Wi-Fi.
     */
    public static boolean isWifi(Context context) {
        return getNetworkType(context) == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * True when the Wi-Fi radio is switched on, connected or not.
     */
    public static boolean isWifiEnabled() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return false;
        }
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager != null && manager.isWifiEnabled();
    }

    public static boolean isWifiOpen() {
        return isWifiEnabled();
    }

    /**
     * The device's first non-loopback IPv4 address, or "" when it has none.
     */
    public static String getLibVersion() {
        return NetworkInfoHelper.getLocalIpAddress();
    }

    /**
     * The Wi-Fi MAC address as the system reports it.
     */
    public static String getMacAddress() {
        Context context = AppContextHolder.getContext();
        return context == null ? null : NetworkInfoHelper.getWifiMacAddress(context);
    }

    /**
     * The HTTP proxy host from the system properties, or null when none is set.
     */
    public static String getProxyHost() {
        String host = System.getProperty("http.proxyHost");
        return TextUtils.isEmpty(host) ? null : host;
    }

    /**
     * The HTTP proxy port from the system properties, or -1 when none is set.
     */
    public static int getProxyPort() {
        String port = System.getProperty("http.proxyPort");
        if (TextUtils.isEmpty(port)) {
            return -1;
        }
        try {
            return Integer.parseInt(port.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
