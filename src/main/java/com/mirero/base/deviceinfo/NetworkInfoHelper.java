/*
 * Reads connectivity details from Android system services: a network type label, a coarse network
 * class, the Wi-Fi SSID, BSSID, MAC and IP addresses, and a local IPv4 address. All methods are
 * static and keep no state, and each one asks the Context for WifiManager, ConnectivityManager or
 * TelephonyManager on every call. getIpAddressByNetwork ties them together. It classifies the
 * active network with getNetworkClass, then takes the IP either from the Wi-Fi connection info
 * through formatIpAddress or by scanning network interfaces. The Wi-Fi lookups return null when
 * the service or the connection info is unavailable, while getLocalIpAddress returns an empty
 * string instead.
 */
package com.mirero.base.deviceinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;

/**
 * 网络相关的属性信息
 */
public class NetworkInfoHelper {

    /**
     * These are the return codes of getNetworkClass; getIpAddressByNetwork picks its lookup by
     * telling WIFI apart from the three mobile classes.
     */
    public static final int NETWORK_CLASS_UNKNOWN = 0;
    public static final int NETWORK_CLASS_WIFI = 1;
    public static final int NETWORK_CLASS_2_G = 2;
    public static final int NETWORK_CLASS_3_G = 3;
    public static final int NETWORK_CLASS_4_G = 4;

    // 获取网络信息
    public static String getNetworkTypeName(Context context) {
        // The label stays "UNKNOWN" when the telephony service is missing or the type matches none
        // of the checks below, for example LTE.
        String netType = "UNKNOWN";

        // This tests only whether the Wi-Fi radio is on, not whether traffic uses it, so an
        // enabled but unconnected Wi-Fi still yields "Wifi" and the mobile type is never read.
        if (isWifiEnabled(context)) {
            netType = "Wifi";
        } else {
            TelephonyManager telephoneManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (telephoneManager != null) {
                int netWorkType = telephoneManager.getNetworkType();

                // These are independent ifs rather than else-if; the TelephonyManager constants
                // are distinct, so at most one assignment takes effect.
                if (netWorkType == TelephonyManager.NETWORK_TYPE_CDMA) {
                    netType = "CDMA";
                }

                if (netWorkType == TelephonyManager.NETWORK_TYPE_EDGE) {
                    netType = "EDGE";
                }

                if (netWorkType == TelephonyManager.NETWORK_TYPE_EVDO_0) {
                    netType = "EVDO_0";
                }

                if (netWorkType == TelephonyManager.NETWORK_TYPE_EVDO_A) {
                    netType = "EVDO_A";
                }

                if (netWorkType == TelephonyManager.NETWORK_TYPE_GPRS) {
                    netType = "GPRS";
                }

                if (netWorkType == TelephonyManager.NETWORK_TYPE_HSDPA) {
                    netType = "HSDPA";
                }

                if (netWorkType == TelephonyManager.NETWORK_TYPE_HSPA) {
                    netType = "HSPA";
                }

                if (netWorkType == TelephonyManager.NETWORK_TYPE_HSUPA) {
                    netType = "HSUPA";
                }

                if (netWorkType == TelephonyManager.NETWORK_TYPE_UMTS) {
                    netType = "UMTS";
                }

                if (netWorkType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                    netType = "UNKNOWN";
                }
            }
        }

        return netType;
    }

    public static int getNetworkClass(Context context) {
        // The result stays NETWORK_CLASS_UNKNOWN when there is no ConnectivityManager, no active
        // network, or the active type is neither Wi-Fi nor mobile.
        int retval = NETWORK_CLASS_UNKNOWN;
        ConnectivityManager conn = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn != null) {
            NetworkInfo networkInfo = conn.getActiveNetworkInfo();
            if (networkInfo != null) {
                TelephonyManager teleMgr = null;
                int type = networkInfo.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    retval = NETWORK_CLASS_WIFI;
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    // The mobile subtype comes from NetworkInfo, and teleMgr is consulted only for
                    // the roaming checks.
                    int networkType = networkInfo.getSubtype();
                    teleMgr = (TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    // LTE counts as 4G only when not roaming; roaming LTE matches no branch below
                    // and so falls to the final else as 2G.
                    if (networkType == TelephonyManager.NETWORK_TYPE_LTE
                            && !teleMgr.isNetworkRoaming()) {
                        retval = NETWORK_CLASS_4_G;
                    } else if (networkType == TelephonyManager.NETWORK_TYPE_UMTS
                            || networkType == TelephonyManager.NETWORK_TYPE_HSDPA
                            || (networkType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !teleMgr
                            .isNetworkRoaming())) {
                        // UMTS and HSDPA are 3G whether roaming or not, EVDO_0 only when not
                        // roaming; other subtypes such as HSPA are not listed and so end up as 2G.
                        retval = NETWORK_CLASS_3_G;
                    } else if (networkType == TelephonyManager.NETWORK_TYPE_GPRS
                            || networkType == TelephonyManager.NETWORK_TYPE_EDGE
                            || (networkType == TelephonyManager.NETWORK_TYPE_CDMA && !teleMgr
                            .isNetworkRoaming())) {
                        retval = NETWORK_CLASS_2_G;
                    } else {
                        // Any other mobile subtype, including roaming EVDO_0 or CDMA, also maps to
                        // 2G, so an active mobile network never yields UNKNOWN.
                        retval = NETWORK_CLASS_2_G;
                    }
                }
            }
        }
        return retval;
    }

    /**
     * wifi是否已经开启
     *
     * @param context 上下文环境
     * @return true 是；false 否
     */
    public static boolean isWifiEnabled(final Context context) {
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);

        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取WIFI SSID
     *
     * @param context 上下文环境
     * @return 如果无法获取wifi连接信息，返回null;否则返回ssid
     */
    public static String getWifiSsid(final Context context) {
        String wifiSsid = null;
        WifiInfo wifiInfo = getWifiConnectionInfo(context);
        if (wifiInfo != null) {
            wifiSsid = wifiInfo.getSSID();
            // 去掉双引号
            if (wifiSsid != null && wifiSsid.startsWith("\"")
                    && wifiSsid.endsWith("\"")) {
                // Strips one pair of surrounding double quotes, so "\"Office\"" becomes "Office";
                // a value without both quotes is returned as is.
                wifiSsid = wifiSsid.substring(1, wifiSsid.length() - 1);
            }
        }
        return wifiSsid;
    }

    public static String getIpAddressByNetwork(final Context context) {
        String ipAddress = null;
        final int networkClass = getNetworkClass(context);
        // Wi-Fi reads the connection info, any mobile class scans interfaces, and UNKNOWN leaves
        // the result null.
        if (NETWORK_CLASS_WIFI == networkClass) {
            ipAddress = getWifiIpAddress(context);
        } else if (NETWORK_CLASS_2_G == networkClass
                || NETWORK_CLASS_3_G == networkClass
                || NETWORK_CLASS_4_G == networkClass) {
            // This can return an empty string, unlike the null given for WIFI without an address
            // or for UNKNOWN.
            ipAddress = getLocalIpAddress();
        }
        return ipAddress;
    }

    public static String getLocalIpAddress() {
        try {
            // Returns the first non-loopback IPv4 address in interface enumeration order, which
            // need not belong to the mobile interface.
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                if (intf == null) {
                    // A null interface ends the whole scan rather than skipping to the next
                    // interface.
                    break;
                }
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    if (enumIpAddr == null) {
                        break;
                    }
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception e) {

        }
        // Reached when no address qualifies or when any exception was thrown during enumeration;
        // both cases give an empty string.
        return "";
    }

    public static String getWifiIpAddress(final Context context) {
        String ipAddress = null;
        final WifiInfo wifiInfo = getWifiConnectionInfo(context);
        if (wifiInfo != null && wifiInfo.getIpAddress() != 0) {
            ipAddress = formatIpAddress(wifiInfo.getIpAddress());
        }
        return ipAddress;
    }

    public static String getWifiMacAddress(final Context context) {
        String macAddress = null;
        final WifiInfo wifiInfo = getWifiConnectionInfo(context);
        if (wifiInfo != null) {
            macAddress = wifiInfo.getMacAddress();
        }
        return macAddress;
    }

    public static String getWifiBssid(final Context context) {
        String bssid = null;

        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);

        if (wifiManager != null && wifiManager.isWifiEnabled()) {

            // Walks the scan results for the connected BSSID, so the result is non-null only if
            // the connected access point also appears in the current scan list.
            List<ScanResult> scanResults = wifiManager.getScanResults();
            WifiInfo connectInfo = wifiManager.getConnectionInfo();

            if (scanResults != null && connectInfo != null) {
                for (int i = 0; i < scanResults.size(); i++) {
                    ScanResult scanResult = scanResults.get(i);

                    // Both BSSIDs must be non-empty, so connection info without a BSSID never
                    // matches an entry.
                    if (!TextUtils.isEmpty(connectInfo.getBSSID())
                            && !TextUtils.isEmpty(scanResult.BSSID)) {
                        if (connectInfo.getBSSID().equals(scanResult.BSSID)) {
                            bssid = scanResult.BSSID;
                            break;
                        }
                    }
                }
            }
        }

        return bssid;
    }

    /**
     * 获取当前网络信息。
     *
     * @param context 上下文
     * @return 如果fail, 则为null
     */
    public static WifiInfo getWifiConnectionInfo(final Context context) {
        WifiInfo wifiInfo = null;
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            // Unlike getWifiBssid, this does not first require Wi-Fi to be enabled.
            wifiInfo = wifiManager.getConnectionInfo();
        }
        return wifiInfo;
    }

    public static String formatIpAddress(long i) {
        StringBuffer sb = new StringBuffer();
        sb.append(i & 0xFF).append(".");
        sb.append((i >> 8) & 0xFF).append(".");
        sb.append((i >> 16) & 0xFF).append(".");
        sb.append((i >> 24) & 0xFF);
        return sb.toString();
    }

}
