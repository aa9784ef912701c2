package com.jalbemex.location.entity;

import android.net.wifi.ScanResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Latest Wi-Fi scan results.
 */
public class WifiData {

    private static WifiData sInstance;

    public static synchronized WifiData getInstance() {
        if (sInstance == null) {
            sInstance = new WifiData();
        }
        return sInstance;
    }

    private List<ScanResult> mScanResults = new ArrayList<ScanResult>();

    public synchronized void setScanResults(List<ScanResult> results) {
        mScanResults = results == null ? new ArrayList<ScanResult>() : new ArrayList<ScanResult>(results);
    }

    public synchronized List<ScanResult> getScanResults() {
        return new ArrayList<ScanResult>(mScanResults);
    }
}
