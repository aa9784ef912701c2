package com.mirero.beacon;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether beacons can be scanned on this device.
 */
public class BeaconScanner {
    private static BeaconScanner instance;

    private final Context context;

    private BeaconScanner(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized BeaconScanner getInstance(Context context) {
        if (instance == null) {
            instance = new BeaconScanner(context);
        }
        return instance;
    }

    /**
     * Whether the device has Bluetooth LE and an adapter, switched on or not.
     */
    public boolean isAvailable() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && getAdapter() != null;
    }

    /**
     * Whether scanning can start now: Bluetooth LE present and the adapter switched on.
     *
     * @throws BleNotAvailableException when the device has no Bluetooth LE
     */
    public boolean isReady() {
        if (!isAvailable()) {
            throw new BleNotAvailableException("Bluetooth LE not supported by this device");
        }
        BluetoothAdapter adapter = getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    private BluetoothAdapter getAdapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }
}
