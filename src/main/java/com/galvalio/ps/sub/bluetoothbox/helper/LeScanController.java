/*
 * Stops and later restarts every legacy BLE scan registered on the default BluetoothAdapter.
 * pauseScan reads the adapter's private mLeScanClients map by reflection, stops each callback in
 * it and keeps weak references to them. resumeScan restarts those still reachable and clears the
 * list. When nothing is registered or recorded, each method falls back to BleScanStateManager's
 * stopScan or startScan. Calls must come as pause then resume, since resume only knows callbacks
 * recorded by pause.
 */
package com.galvalio.ps.sub.bluetoothbox.helper;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.os.Build;

import com.galvalio.basecore.manager.BleScanStateManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class LeScanController {

    /**
     * Weak references let callbacks whose owners have been collected be skipped on resume instead
     * of kept alive.
     */
    private ArrayList<WeakReference<BluetoothAdapter.LeScanCallback>> pausedCallbacks = new ArrayList<WeakReference<BluetoothAdapter.LeScanCallback>>();

    /**
     * Returns null if the field is missing, there is no adapter, the value is not a HashMap, or
     * reflection throws; pauseScan treats null like an empty map.
     */
    private Map<BluetoothAdapter.LeScanCallback, ?> getLeScanClients() {
        try {
            Class myClass = Class.forName(BluetoothAdapter.class.getName());
            Field fmLeScanClients = myClass.getDeclaredField("mLeScanClients");
            fmLeScanClients.setAccessible(true);

            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                Object myScanClients = fmLeScanClients.get(bluetoothAdapter);

                if (myScanClients instanceof HashMap<?, ?>) {
                    return (Map<BluetoothAdapter.LeScanCallback, ?>) myScanClients;
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        return null;
    }

    public void pauseScan() {
        Map<BluetoothAdapter.LeScanCallback, ?> leScanClients = this.getLeScanClients();
        if (leScanClients == null || leScanClients.isEmpty()) {
            BleScanStateManager.getInstance().stopScan();
            return;
        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null != bluetoothAdapter) {
            // Iterates a copy, because stopLeScan can remove entries from the adapter's own map
            // during the loop.
            Map<BluetoothAdapter.LeScanCallback, ?> clients = new HashMap<BluetoothAdapter.LeScanCallback, Object>(leScanClients);
            Iterator<?> iter = clients.keySet().iterator();
            while (iter.hasNext()) {
                Object obj = iter.next();
                BluetoothAdapter.LeScanCallback callback = (BluetoothAdapter.LeScanCallback) obj;
                bluetoothAdapter.stopLeScan(callback);
                this.pausedCallbacks.add(new WeakReference<BluetoothAdapter.LeScanCallback>(callback));
            }
        }
    }

    public void resumeScan() {
        // An empty list, for example after a pause that found no clients, starts the scan through
        // the state manager instead.
        if (this.pausedCallbacks == null || this.pausedCallbacks.isEmpty()) {
            BleScanStateManager.getInstance().startScan();
            return;
        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null != bluetoothAdapter) {
            Iterator<?> iter = this.pausedCallbacks.iterator();
            while (iter.hasNext()) {
                Object obj = iter.next();
                WeakReference<BluetoothAdapter.LeScanCallback> weakCallback = (WeakReference<BluetoothAdapter.LeScanCallback>) obj;
                // Skips callbacks collected since the pause.
                if (null != weakCallback && null != weakCallback.get()) {
                    bluetoothAdapter.startLeScan(weakCallback.get());
                }
            }
        }
        // Cleared even when there is no adapter, so a later resume falls back to the state
        // manager.
        this.pausedCallbacks.clear();
    }
}
