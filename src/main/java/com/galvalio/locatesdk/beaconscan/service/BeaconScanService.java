/*
 * Runs a bound service that drives the shared BeaconScanner and hands UUID-matched beacons to a
 * listener. onCreate builds the scan settings, the empty region lists and a Bluetooth state
 * receiver. startScan hands the regions, settings and callback to the scanner. Each result batch
 * is filtered by proximity UUID against beaconRegions before it reaches the listener. The scanning
 * flag lets the receiver stop scanning when Bluetooth turns off and restart it when Bluetooth
 * turns on. onUnbind stops the scan and unregisters the receiver, and onDestroy then drops the
 * references.
 */
package com.galvalio.locatesdk.beaconscan.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.galvalio.indoorlocation.IndoorLocationTracker;
import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.locatesdk.beaconscan.listener.ErrorListener;
import com.galvalio.locatesdk.beaconscan.listener.RangingListener;
import com.galvalio.locatesdk.beaconscan.model.BeaconRegion;
import com.galvalio.locatesdk.beaconscan.scanner.BeaconScanner;
import com.galvalio.locatesdk.beaconscan.scanner.ScanCallback;
import com.galvalio.locatesdk.beaconscan.scanner.ScanRegion;
import com.galvalio.locatesdk.beaconscan.scanner.ScanResult;
import com.galvalio.locatesdk.beaconscan.scanner.ScanSettings;

import java.util.ArrayList;
import java.util.List;

public class BeaconScanService extends Service {

    /**
     * Passed as-is to the scanner on each startScan; it is created empty in onCreate.
     */
    private List<ScanRegion> scanRegions;
    /**
     * UUIDs that results must match; while this list is empty, every result is dropped and the
     * listener gets an empty list.
     */
    private ArrayList<BeaconRegion> beaconRegions;
    /**
     * Set by startScan and cleared only in onDestroy, so after a first start the state receiver
     * keeps reacting to Bluetooth changes.
     */
    private boolean scanning = false;
    private RangingListener listener;
    private ErrorListener fetcher;
    private BeaconScanner scanner;
    private ScanSettings scanSettings;

    private BroadcastReceiver stateReceiver;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResults(List<ScanResult> results) {
            if(results.size() == 0){
                log("results.size() == 0");
            }
            log("mScanCallback results: " + results.size());
            log("mScanCallback[");

            List<Beacon> beacons = new ArrayList<>();
            for (ScanResult result : results) {
                final Beacon beacon = result.getBeacon();
                // A beacon is added once for each region whose UUID matches, so two regions that
                // share a UUID report it twice.
                if (beaconRegions.size() > 0) {
                    for (BeaconRegion beaconRegion : beaconRegions) {
                        // UUIDs are compared ignoring case, so upper- and lowercase forms match.
                        if (beacon.getProximityUuid().equalsIgnoreCase(beaconRegion.getProximityUuid())) {
                            beacons.add(beacon);

                            log(beacon.toString());
                        }
                    }
                }
            }

            log("]");

            if (listener != null) {
                // The region argument is always null here; the list holds this batch's matches and
                // may be empty.
                listener.onBeaconsRanged(null, beacons);
            }
        }
    };

    /**
     * LocalBinder has no members, so the binder given to clients exposes nothing of the service
     * itself.
     */
    private LocalBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
    }

    private void log(String message) {
        // Each trace entry is a two-element array: the prefixed message and the service name as
        // tag.
        IndoorLocationTracker.appendTrace(new String[]{"BeaconScanService " + message, "BeaconScanService"});
    }

    private BroadcastReceiver createStateReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                    // With the default of -1, a missing extra matches neither branch and is
                    // ignored.
                    final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    if (state == BluetoothAdapter.STATE_OFF) {
                        log("state == BluetoothAdapter.STATE_OFF");
                        // Turning Bluetooth off stops the scanner but leaves scanning set, which
                        // is what lets the STATE_ON branch resume it.
                        if (scanning) {
                            stopScan();
                        }
                    } else if (state == BluetoothAdapter.STATE_ON) {
                        log("state == BluetoothAdapter.STATE_ON");
                        if (scanning) {
                            startScan();
                        }
                    }
                }
            }
        };
    }

    public void startScan() {
        log("startScan");
        // Stops any scan bound to this callback first, so a repeated call, such as from the
        // STATE_ON handler, begins from a stopped state.
        stopScan();
        this.scanning = true;
        scanner.startScan(this.scanRegions, this.scanSettings, this.scanCallback);
    }

    public void stopScan() {
        log("stopScan");
        scanner.stopScan(this.scanCallback);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        log("onBind");

        return binder;
    }

    @Override
    public void onCreate() {
        log("onCreate");

        this.scanner = BeaconScanner.getInstance();
        // scan mode 1, results reported every second, not retained
        this.scanSettings = new ScanSettings.Builder()
                .setScanMode(1)
                .setReportDelayMillis(1000L)
                .setRetainResults(false)
                .build();
        this.scanRegions = new ArrayList<>();
        beaconRegions = new ArrayList<>();
        stateReceiver = createStateReceiver();

        // Registered here and unregistered in onUnbind, so the receiver lives from creation until
        // the first unbind.
        registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        log("onDestroy");

        // Nothing here stops the scanner or unregisters the receiver; that relies on onUnbind
        // having already done it, because scanner is null afterwards.
        scanRegions.clear();
        scanRegions = null;
        beaconRegions = null;
        fetcher = null;
        listener = null;
        scanner = null;
        scanSettings = null;
        scanning = false;
        stateReceiver = null;

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        log("onStartCommand");

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        log("onUnbind");

        // Clearing the regions before stopping means any batch that arrives in between is filtered
        // down to nothing.
        beaconRegions.clear();
        stopScan();
        unregisterReceiver(stateReceiver);

        return super.onUnbind(intent);
    }
}
