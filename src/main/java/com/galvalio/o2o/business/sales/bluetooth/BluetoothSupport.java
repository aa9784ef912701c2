/*
 * Static checks for whether this device can do Bluetooth LE turnstile work: the package manager
 * feature flag, an adapter from the system Bluetooth service, and whether the shared beacon
 * scanner reports itself ready.
 */
package com.galvalio.o2o.business.sales.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.mirero.base.config.AppContextHolder;
import com.mirero.beacon.BeaconScanner;

@SuppressLint("NewApi")
public class BluetoothSupport {
    public static boolean isBluetoothLeSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static boolean hasBluetoothAdapter(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        return bluetoothAdapter != null;
    }

    /**
     * Any exception while getting or querying the scanner is reported as not ready instead of
     * being thrown to the caller.
     */
    public static boolean isBeaconReady() {
        try {
            return BeaconScanner.getInstance(AppContextHolder.getContext()).isReady();
        } catch (Exception e) {
            return false;
        }
    }
}
