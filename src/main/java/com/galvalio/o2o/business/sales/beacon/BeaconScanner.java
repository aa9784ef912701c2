package com.galvalio.o2o.business.sales.beacon;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.locatesdk.beaconscan.util.BeaconParser;
import com.galvalio.o2o.business.sales.model.BeaconAndPoiModel;
import com.mirero.beacon.Beacon2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Scans iBeacons in rounds. Setting a listener starts a round; at its end the listener gets the
 * beacons seen in it. scan() answers at once with the beacons of the last round and of the
 * running one.
 */
@SuppressLint("NewApi")
public class BeaconScanner {
    private static final long SCAN_PERIOD = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Beacon2> lastRound = new LinkedHashMap<String, Beacon2>();
    private final Map<String, Beacon2> currentRound = new LinkedHashMap<String, Beacon2>();
    private BeaconListener listener;
    private boolean scanning;

    private final BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            Beacon beacon = BeaconParser.parse(device, rssi, scanRecord);
            if (beacon != null) {
                Beacon2 beacon2 = new Beacon2(beacon);
                synchronized (currentRound) {
                    currentRound.put(beacon2.getKey(), beacon2);
                }
            }
        }
    };

    private final Runnable endRoundTask = new Runnable() {
        @Override
        public void run() {
            endRound();
        }
    };

    public BeaconScanner() {
    }

    /**
     * Sets the listener and starts a scan round unless one is running.
     */
    public synchronized void setListener(BeaconListener listener) {
        this.listener = listener;
        startRound();
    }

    /**
     * The beacons seen in the last round, updated by readings of the running round.
     */
    public BeaconAndPoiModel scan() {
        Map<String, Beacon2> beacons = new LinkedHashMap<String, Beacon2>();
        synchronized (lastRound) {
            beacons.putAll(lastRound);
        }
        synchronized (currentRound) {
            beacons.putAll(currentRound);
        }
        BeaconAndPoiModel model = new BeaconAndPoiModel();
        model.setIBeacons(new ArrayList<Beacon2>(beacons.values()));
        return model;
    }

    /**
     * Stops scanning; the listener is dropped and not told.
     */
    public synchronized void stop() {
        handler.removeCallbacks(endRoundTask);
        stopLeScan();
        listener = null;
    }

    private void startRound() {
        if (scanning) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        synchronized (currentRound) {
            currentRound.clear();
        }
        try {
            scanning = adapter.startLeScan(leScanCallback);
        } catch (Exception e) {
            scanning = false;
        }
        if (scanning) {
            handler.postDelayed(endRoundTask, SCAN_PERIOD);
        }
    }

    private synchronized void endRound() {
        stopLeScan();
        synchronized (currentRound) {
            synchronized (lastRound) {
                lastRound.clear();
                lastRound.putAll(currentRound);
            }
            currentRound.clear();
        }
        if (listener != null) {
            listener.onBeaconsFound(scan());
        }
    }

    private void stopLeScan() {
        if (scanning) {
            scanning = false;
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                try {
                    adapter.stopLeScan(leScanCallback);
                } catch (Exception ignored) {
                }
            }
        }
    }
}
