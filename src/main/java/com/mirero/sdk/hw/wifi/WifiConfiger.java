package com.mirero.sdk.hw.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Turns Wi-Fi on and joins networks.
 */
public class WifiConfiger {

    /**
     * Turns Wi-Fi on (when it is on already, or force is set) and joins the network in the
     * background; the listener hears the outcome on the main thread.
     */
    @SuppressWarnings("unchecked")
    public static void turnOn(Context context, WifiManager wifiManager, WifiParameter wifiParameter,
            WifiConfigListener listener, boolean force) {
        new WifiConfigTask(context, wifiManager, wifiParameter, listener).execute(force);
    }

    /** True when Wi-Fi is connected to the network with this SSID (quotes ignored). */
    public static boolean isWifiConnected(Context context, WifiManager wifiManager, String ssid) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info == null || !info.isConnected()) {
            return false;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo != null && ssid != null && ssid.equals(unquote(wifiInfo.getSSID()));
    }

    /** True when the last scan saw the network with this SSID. */
    public static boolean isAccessPointAvailable(WifiManager wifiManager, String ssid) {
        List<ScanResult> results = wifiManager.getScanResults();
        if (results == null || ssid == null) {
            return false;
        }
        for (ScanResult result : results) {
            if (ssid.equals(unquote(result.SSID))) {
                return true;
            }
        }
        return false;
    }

    public static void changeNetworkUnEncrypted(WifiManager wifiManager, WifiParameter wifiParameter) {
        WifiConfiguration config = newConfig(wifiParameter.getSsid());
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        updateNetwork(wifiManager, config);
    }

    @SuppressWarnings("deprecation")
    public static void changeNetworkWEP(WifiManager wifiManager, WifiParameter wifiParameter) {
        WifiConfiguration config = newConfig(wifiParameter.getSsid());
        config.wepKeys[0] = quoteNonHex(wifiParameter.getPassword(), 10, 26, 58);
        config.wepTxKeyIndex = 0;
        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
        updateNetwork(wifiManager, config);
    }

    public static void changeNetworkWPA(WifiManager wifiManager, WifiParameter wifiParameter) {
        WifiConfiguration config = newConfig(wifiParameter.getSsid());
        config.preSharedKey = quoteNonHex(wifiParameter.getPassword(), 64);
        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
        config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        config.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        updateNetwork(wifiManager, config);
    }

    private static WifiConfiguration newConfig(String ssid) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        return config;
    }

    /** Replaces a saved network of the same SSID, then enables the new one alone. */
    private static void updateNetwork(WifiManager wifiManager, WifiConfiguration config) {
        List<WifiConfiguration> existing = wifiManager.getConfiguredNetworks();
        if (existing != null) {
            for (WifiConfiguration c : existing) {
                if (config.SSID.equals(c.SSID)) {
                    wifiManager.removeNetwork(c.networkId);
                }
            }
        }
        int networkId = wifiManager.addNetwork(config);
        if (networkId >= 0) {
            wifiManager.enableNetwork(networkId, true);
            wifiManager.saveConfiguration();
        }
    }

    private static String unquote(String s) {
        if (s != null && s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            return s.substring(1, s.length() - 1);
        }
        return s;
    }

    /** A hex key of one of the allowed lengths goes as is; anything else is quoted as text. */
    private static String quoteNonHex(String value, int... allowedHexLengths) {
        if (value != null && value.matches("[0-9A-Fa-f]+")) {
            for (int length : allowedHexLengths) {
                if (value.length() == length) {
                    return value;
                }
            }
        }
        return "\"" + value + "\"";
    }
}
