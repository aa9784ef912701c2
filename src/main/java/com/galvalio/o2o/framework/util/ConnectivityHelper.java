/*
 * Reports whether the device has Bluetooth, whether it supports Bluetooth Low Energy and whether
 * Bluetooth is on, and can ask for it to be enabled. Every check goes through the default
 * BluetoothAdapter, which is null on devices without Bluetooth, so each method returns false there
 * rather than failing.
 */
package com.galvalio.o2o.framework.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class ConnectivityHelper {
    public static boolean isSupported() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    /**
     * The device declares the Bluetooth feature and has an adapter.
     */
    public static boolean isSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
                && isSupported();
    }

    public static boolean isBleSupported(Context context) {
        // API 18 is the first level with BLE support; the version check runs first, so the feature
        // lookup only happens on newer releases.
        return Build.VERSION.SDK_INT >= 18
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && isSupported();
    }

    public static boolean isEnabled() {
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        return btAdapter != null && btAdapter.isEnabled();
    }

    public static boolean enable() {
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        // enable() only starts turning the adapter on, so true means the request began, not that
        // Bluetooth is already on.
        return btAdapter != null && btAdapter.enable();
    }
}
