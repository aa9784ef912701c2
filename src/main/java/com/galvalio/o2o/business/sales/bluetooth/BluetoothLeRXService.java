package com.galvalio.o2o.business.sales.bluetooth;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Bound service that scans BLE devices, hands each scan to the added devices whose name matches,
 * connects to the one that asks for it and writes its commands. Notified values go back to the
 * device as hex strings.
 */
@SuppressLint("NewApi")
public class BluetoothLeRXService extends Service {
    private static final String TAG = "BluetoothLeRXService";
    /** Client characteristic configuration descriptor, which switches notifications on. */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** Receives every scan result while scanning is on. */
    public interface OnScanListener {
        void onScan(BluetoothDevice device, int rssi, byte[] scanRecord);
    }

    public class LocalBinder extends Binder {
        public BluetoothLeRXService getService() {
            return BluetoothLeRXService.this;
        }
    }

    private final IBinder mBinder = new LocalBinder();
    private final List<BaseNearBLeDevice> mDevices = new ArrayList<BaseNearBLeDevice>();
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    private BluetoothGattCharacteristic mWriteCharacteristic;
    /** The device that is handling the current scan or owns the connection. */
    private BaseNearBLeDevice mActiveDevice;
    private OnScanListener mScanListener;
    private boolean mScanning;

    private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (mScanListener != null) {
                mScanListener.onScan(device, rssi, scanRecord);
            }
            String name = device.getName();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            List<BaseNearBLeDevice> devices;
            synchronized (mDevices) {
                devices = new ArrayList<BaseNearBLeDevice>(mDevices);
            }
            for (BaseNearBLeDevice nearDevice : devices) {
                if (nearDevice.isEqualsDevice(name)) {
                    mActiveDevice = nearDevice;
                    nearDevice.onLeScan(device, rssi);
                }
            }
        }
    };

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                mWriteCharacteristic = null;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Log.w(TAG, "service discovery failed: " + status);
                return;
            }
            findCharacteristics(gatt);
            BaseNearBLeDevice device = mActiveDevice;
            if (device != null && mWriteCharacteristic != null) {
                device.onConnected();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            BaseNearBLeDevice device = mActiveDevice;
            if (device != null) {
                device.onCharacteristicChanged(toHex(characteristic.getValue()));
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        close();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        close();
        super.onDestroy();
    }

    /**
     * Looks up the Bluetooth adapter.
     *
     * @return whether an adapter is present
     */
    public boolean initialize() {
        if (mBluetoothAdapter == null) {
            BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager != null) {
                mBluetoothAdapter = manager.getAdapter();
            }
        }
        return mBluetoothAdapter != null;
    }

    /**
     * Starts or stops scanning. The listener, if any, also gets every scan result.
     */
    public void setEnable(boolean enable, OnScanListener listener) {
        mScanListener = listener;
        if (mBluetoothAdapter == null) {
            return;
        }
        if (enable && !mScanning) {
            try {
                mScanning = mBluetoothAdapter.startLeScan(mLeScanCallback);
            } catch (Exception e) {
                mScanning = false;
            }
        } else if (!enable && mScanning) {
            mScanning = false;
            try {
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
            } catch (Exception ignored) {
            }
        }
    }

    public void addDevice(BaseNearBLeDevice device) {
        if (device == null) {
            return;
        }
        device.setService(this);
        synchronized (mDevices) {
            if (!mDevices.contains(device)) {
                mDevices.add(device);
            }
        }
    }

    /**
     * Connects to the device; an earlier connection is dropped first.
     */
    public boolean connect(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        disconnect();
        try {
            mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        } catch (Exception e) {
            mBluetoothGatt = null;
        }
        return mBluetoothGatt != null;
    }

    public void disconnect() {
        if (mBluetoothGatt != null) {
            try {
                mBluetoothGatt.disconnect();
                mBluetoothGatt.close();
            } catch (Exception ignored) {
            }
            mBluetoothGatt = null;
        }
        mWriteCharacteristic = null;
    }

    public boolean writeString(String value) {
        if (value == null) {
            return false;
        }
        return writeBytes(value.getBytes());
    }

    public boolean writeBytes(byte[] value) {
        BluetoothGatt gatt = mBluetoothGatt;
        BluetoothGattCharacteristic characteristic = mWriteCharacteristic;
        if (gatt == null || characteristic == null || value == null) {
            return false;
        }
        try {
            characteristic.setValue(value);
            return gatt.writeCharacteristic(characteristic);
        } catch (Exception e) {
            return false;
        }
    }

    private void close() {
        setEnable(false, null);
        disconnect();
    }

    /**
     * Takes the first writable characteristic for commands and switches notifications on for the
     * first notifying one.
     */
    private void findCharacteristics(BluetoothGatt gatt) {
        mWriteCharacteristic = null;
        BluetoothGattCharacteristic notifyCharacteristic = null;
        for (BluetoothGattService service : gatt.getServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                int properties = characteristic.getProperties();
                if (mWriteCharacteristic == null && (properties & (BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    mWriteCharacteristic = characteristic;
                }
                if (notifyCharacteristic == null && (properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    notifyCharacteristic = characteristic;
                }
            }
        }
        if (notifyCharacteristic != null) {
            gatt.setCharacteristicNotification(notifyCharacteristic, true);
            BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }
        }
    }

    private static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02X", b));
        }
        return builder.toString();
    }
}
