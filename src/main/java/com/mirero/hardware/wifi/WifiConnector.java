/*
 * Builds a WifiConfiguration for a WEP, WPA or open network from a WifiNetworkInfo and registers
 * and enables it through WifiManager. Each connect method starts from buildConfiguration, which
 * clears the allowed-bit sets and sets the SSID and hidden flag, then adds its security settings
 * and hands the result to addAndEnable. addAndEnable reuses a stored network with the same SSID
 * before adding a new one. isConnectedTo and isInScanResults accept an SSID either bare or wrapped
 * in double quotes.
 */
package com.mirero.hardware.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.mirero.base.utils.NetworkUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 *  WiFi连接的类
 *
 */
@SuppressWarnings("deprecation")
public final class WifiConnector {

    private static final String TAG = WifiConnector.class.getSimpleName();

    /**
     * Matches one or more hex digits; it decides whether a key is kept as raw hex or wrapped in
     * quotes.
     */
    private static final Pattern HEX_PATTERN = Pattern.compile("[0-9A-Fa-f]+");

    /**
     * Only builds a WifiConnectTask and calls execute with isConnected; which callbacks fire is
     * decided inside that task.
     */
    public static void connectInBackground(Context context, WifiManager wifiManager,
            WifiNetworkInfo wifiNetworkInfo, WifiCallback wifiCallback, boolean isConnected) {

        new WifiConnectTask(context,
                wifiManager, wifiNetworkInfo, wifiCallback).execute(isConnected);
    }

    /**
     * 
     * 添加WiFi连接配置并启用该网络
     * 
     */
    private static void addAndEnable(WifiManager wifiManager, WifiConfiguration wifiConfig) {

        // Reusing a stored network's id avoids a duplicate entry for the same SSID; in that case
        // the keys in wifiConfig are not written to the stored entry.
        WifiConfiguration existingConfig = findExistingConfiguration(wifiManager, wifiConfig);

        int networkId;

        if (existingConfig == null) {

            networkId = wifiManager.addNetwork(wifiConfig);

        } else {

            networkId = existingConfig.networkId;

        }

        // A negative id means the network could not be added; the method logs a warning and
        // returns without enabling anything.
        if (networkId < 0) {

            Log.w(TAG, "Unable to add network " + wifiConfig.SSID);

            return;

        }

        // The false argument enables this network without disabling the others; the configuration
        // is saved only when enabling succeeds.
        if (wifiManager.enableNetwork(networkId, false)) {

            Log.i(TAG, "Associating to network " + wifiConfig.SSID);
            wifiManager.saveConfiguration();

        } else {

            Log.w(TAG, "Failed to enable network " + wifiConfig.SSID);

        }

    }

    private static WifiConfiguration buildConfiguration(WifiNetworkInfo wifiNetwork) {

        WifiConfiguration config = new WifiConfiguration();

        // Clearing every allowed-bit set means only the bits each connect method sets afterwards
        // are in effect.
        config.allowedAuthAlgorithms.clear();

        config.allowedGroupCiphers.clear();

        config.allowedKeyManagement.clear();

        config.allowedPairwiseCiphers.clear();

        config.allowedProtocols.clear();

        // formatSsid gets no permitted lengths here, so an all-hex SSID such as CAFE stays
        // unquoted while Home becomes "Home" in quotes.
        config.SSID = formatSsid(wifiNetwork.getSsid());

        config.hiddenSSID = wifiNetwork.isHidden();

        return config;

    }

    /**
     * 
     * WEP加密方式下的连接
     * 
     */
    public static void connectWep(WifiManager wifiManager, WifiNetworkInfo wifiNetwork) {

        WifiConfiguration config = buildConfiguration(wifiNetwork);

        // A WEP key of 10, 26 or 58 hex digits is kept as raw hex; anything else, such as the
        // five-character abcde, is wrapped in quotes.
        config.wepKeys[0] = formatSsid(wifiNetwork.getPassword(), 10, 26, 58);

        config.wepTxKeyIndex = 0;

        // Shared-key authentication with no key management; all four group ciphers are allowed.
        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);

        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);

        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);

        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);

        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);

        addAndEnable(wifiManager, config);

    }

    /**
     * 
     * WPA加密方式下的连接
     * 
     */
    public static void connectWpa(WifiManager wifiManager, WifiNetworkInfo wifiNetwork) {

        WifiConfiguration config = buildConfiguration(wifiNetwork);

        // Only a 64-digit hex string is kept raw as the pre-shared key; a passphrase such as
        // password1 is wrapped in quotes.
        config.preSharedKey = formatSsid(wifiNetwork.getPassword(), 64);

        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);

        // Both protocols, both pairwise ciphers and both group ciphers are set, so the
        // configuration is not limited to one of each.
        config.allowedProtocols.set(WifiConfiguration.Protocol.RSN);

        config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);

        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);

        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);

        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);

        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);

        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);

        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);

        addAndEnable(wifiManager, config);

    }

    /**
     * 
     * 免密码加密方式下的连接
     * 
     */
    public static void connectOpen(WifiManager wifiManager, WifiNetworkInfo wifiNetwork) {

        WifiConfiguration config = buildConfiguration(wifiNetwork);

        // No key management and no key, so the network is joined without a password.
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

        addAndEnable(wifiManager, config);

    }

    /**
     * 
     * 查找之前是否已经连接过该wifi
     * 
     */
    private static WifiConfiguration findExistingConfiguration(WifiManager wifiManager,
            WifiConfiguration toFind) {

        final List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();

        // A null list of stored networks counts as no match.
        if (existingConfigs == null) {

            return null;

        }

        for (WifiConfiguration existingConfig : existingConfigs) {

            // SSIDs are compared exactly, so quoting must agree with toFind.SSID; the first match
            // is returned.
            if (existingConfig.SSID != null && existingConfig.SSID.equals(toFind.SSID)) {

                return existingConfig;

            }

        }

        return null;

    }

    /**
     * Also used for passwords: the value is returned unchanged when it is hex of a permitted
     * length, or of any length when none are given, and is quoted otherwise.
     */
    private static String formatSsid(String ssid, int... permittedHexLengths) {

        if (isHexOfLength(ssid, permittedHexLengths)) {

            return ssid;

        }

        return quoteSsid(ssid);

    }

    /**
     * 
     * 引号处理
     * 
     */
    private static String quoteSsid(String ssid) {

        // Null or empty input gives null rather than an empty quoted pair.
        if (ssid == null || ssid.length() == 0) {

            return null;

        }

        // A value already wrapped in quotes is returned as is, so quoting it again adds nothing.
        if (ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"') {

            return ssid;

        }

        return '"' + ssid + '"';

    }

    /**
     * 
     * 检查是否为指定长度之一的十六进制字符串
     * 
     */
    private static boolean isHexOfLength(CharSequence value, int... permittedLengths) {

        if (value == null || !HEX_PATTERN.matcher(value).matches()) {

            return false;

        }

        // With no permitted lengths, any non-empty hex string passes; otherwise the length must
        // equal one of them, so for WEP 26 passes but 27 fails.
        if (permittedLengths.length <= 0) {

            return true;

        }

        for (int length : permittedLengths) {

            if (value.length() == length) {

                return true;

            }

        }

        return false;

    }

    public static boolean isConnectedTo(WifiManager wifiManager, String ssid) {

        // The reported SSID may carry surrounding quotes, so it is compared against both the bare
        // and the quoted form.
        final WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        // Both conditions must hold, so a matching SSID while the active network is not Wi-Fi
        // gives false.
        final int networkType = NetworkUtils.getNetworkType();

        // 网络类型 1 表示 WiFi
        return wifiInfo.getSSID() != null && networkType == 1
                && (wifiInfo.getSSID().equals(ssid) || wifiInfo.getSSID().equals("\"" + ssid + "\""));

    }

    /**
     * 
     * 遍历检测wifi是否存在
     * 
     */
    public static boolean isInScanResults(WifiManager wifiManager, String ssid) {

        final List<ScanResult> results = wifiManager.getScanResults();

        // A null scan list counts as not found.
        if (results == null) {

            return false;

        }

        for (ScanResult result : results) {

            // Returns on the first scan result whose SSID equals the bare or quoted name.
            if (result.SSID.equals(ssid) || result.SSID.equals("\"" + ssid + "\"")) {

                return true;

            }

        }

        return false;

    }

}
