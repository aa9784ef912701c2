/*
 * Reads the Wi-Fi MAC address, briefly enabling a disabled Wi-Fi radio to obtain it, and returns
 * the string null instead of a Java null when no usable address is found.
 */
package com.dalvonor.kuaiqian.framework.support;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class MacAddressHelper {

    public static String getMacAddress2(Context context) {
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        String macAdr = null;

        if (wifiMgr != null) {
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            macAdr = wifiInfo.getMacAddress();
        }

        // 如果当前 Wifi 未打开，则无法获取 MAC Address，需要调用打开函数
        if (macAdr == null && wifiMgr != null && !wifiMgr.isWifiEnabled()) {
            // 打开 Wifi
            wifiMgr.setWifiEnabled(true);
            // 最多尝试十次
            for (int i = 0; i < 10; i++) {
                // Polls up to 10 times with 500 ms sleeps, so the calling thread can block for
                // about 5 seconds; interruptions are ignored and polling continues.
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                macAdr = wifiInfo.getMacAddress();
                // 如果获取成功，则结束尝试
                if (macAdr != null) {
                    break;
                }
                // 如果获取失败，休眠 0.5s ，再重新获取
                else {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                    }
                }
            }
            // 完成后重新close掉自己打开的Wifi
            wifiMgr.setWifiEnabled(false);
        }

        // 如果获取的macAdr是<UNKNOWN>,则将其转化为"null"并返回

        if (macAdr == null || "<UNKNOWN>".equals(macAdr) || "null".equals(macAdr)) {
            // Null, <UNKNOWN> and the literal null all normalize to the same marker string.
            macAdr = "null";
        }

        return macAdr;
    }
}
