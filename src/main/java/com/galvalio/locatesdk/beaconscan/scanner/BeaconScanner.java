package com.galvalio.locatesdk.beaconscan.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.locatesdk.beaconscan.util.BeaconParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * BLE scanner for iBeacon advertisements. One scan runs at a time; its callback gets the beacons
 * seen (latest sighting per UUID/major/minor) once per report period on the main thread.
 */
public class BeaconScanner {

    private static final BeaconScanner INSTANCE = new BeaconScanner();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, ScanResult> results = new LinkedHashMap<String, ScanResult>();
    private final List<ScanRegion> regions = new ArrayList<ScanRegion>();
    private ScanCallback callback;
    private ScanSettings settings;
    private boolean leScanRunning;

    private final BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            Beacon beacon = BeaconParser.parse(device, rssi, scanRecord);
            if (beacon != null && matchesRegions(beacon)) {
                String key = beacon.getProximityUuid() + "_" + beacon.major + "_" + beacon.minor;
                synchronized (results) {
                    results.put(key, new ScanResult(beacon, System.currentTimeMillis()));
                }
            }
        }
    };

    private final Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            report();
        }
    };

    private BeaconScanner() {
    }

    public static BeaconScanner getInstance() {
        return INSTANCE;
    }

    /** Starts scanning; an empty region list accepts every beacon. Replaces a running scan. */
    public synchronized void startScan(List<ScanRegion> scanRegions, ScanSettings scanSettings, ScanCallback scanCallback) {
        stopLeScan();
        regions.clear();
        if (scanRegions != null) {
            regions.addAll(scanRegions);
        }
        settings = scanSettings != null ? scanSettings : new ScanSettings.Builder().build();
        callback = scanCallback;
        synchronized (results) {
            results.clear();
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        try {
            leScanRunning = adapter.startLeScan(leScanCallback);
        } catch (Exception e) {
            leScanRunning = false;
        }
        if (leScanRunning) {
            handler.postDelayed(reportRunnable, settings.getReportDelayMillis());
        }
    }

    /** Stops the scan of this callback; other callbacks are left alone. */
    public synchronized void stopScan(ScanCallback scanCallback) {
        if (scanCallback == null || scanCallback != callback) {
            return;
        }
        stopLeScan();
        callback = null;
    }

    private void stopLeScan() {
        handler.removeCallbacks(reportRunnable);
        if (leScanRunning) {
            leScanRunning = false;
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                try {
                    adapter.stopLeScan(leScanCallback);
                } catch (Exception ignored) {
                }
            }
        }
    }

    private synchronized boolean matchesRegions(Beacon beacon) {
        if (regions.isEmpty()) {
            return true;
        }
        for (ScanRegion region : regions) {
            if (region.matches(beacon)) {
                return true;
            }
        }
        return false;
    }

    private void report() {
        ScanCallback current;
        List<ScanResult> batch;
        synchronized (this) {
            current = callback;
            if (current == null || !leScanRunning) {
                return;
            }
            synchronized (results) {
                batch = new ArrayList<ScanResult>(results.values());
                if (!settings.isRetainResults()) {
                    results.clear();
                }
            }
            handler.postDelayed(reportRunnable, settings.getReportDelayMillis());
        }
        current.onScanResults(batch);
    }
}
