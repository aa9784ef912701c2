/*
 * Starts Wi-Fi scans and copies scan results into WifiData. checkWifiEnabled must run first
 * because it sets the WifiManager that scanWifi uses. Each scan also writes the Wi-Fi enabled
 * state into LocationCore's orientation flag.
 */
package com.jalbemex.location.provider;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.jalbemex.location.LocationCore;
import com.jalbemex.location.entity.WifiData;

import java.util.List;

public class WifiScanner {
    private static WifiScanner instance = null;
    private static Context context = null;
    private WifiManager wifiManager;

    private WifiScanner() {
    }

    public static synchronized WifiScanner getInstance() {
        if (instance == null) {
            instance = new WifiScanner();
        }
        return instance;
    }

    /**
     * Keeps the context in a static field and fetches the WifiManager that scanWifi relies on.
     */
    public boolean checkWifiEnabled(Context context) {
        this.context = context;
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    public void scanWifi(boolean gps) {
        boolean available = wifiManager.isWifiEnabled();
        // The Wi-Fi enabled state is stored as LocationCore's orientation flag, which
        // getOrientationOn reports as 1 or 0.
        LocationCore.getInstance().setOrientationOn(available);
        if (null != wifiManager) {
            if (available) {
                wifiManager.startScan();
                // startScan only requests a scan, so the results read here are the latest the
                // system has, which may come from an earlier scan.
                if(gps){
                    List<ScanResult> results = wifiManager.getScanResults();
                    WifiData.getInstance().setScanResults(results);
                }
            }
        }
    }
}
