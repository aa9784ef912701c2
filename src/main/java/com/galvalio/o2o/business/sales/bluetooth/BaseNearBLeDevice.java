package com.galvalio.o2o.business.sales.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Parcelable;

/**
 * A BLE device that the service connects to when the phone comes near it. The service hands
 * every scan of a matching device to onLeScan; the subclass decides when to connect and what to
 * write once connected.
 */
public abstract class BaseNearBLeDevice implements Parcelable {
    /** Default gap between scans (ms) after which the device counts as gone. */
    private static final long DEFAULT_CONNECT_TIME = 5000;
    /** Readings averaged by getValue. */
    private static final int RATE_COUNT = 5;
    private static final int DEFAULT_CREATE_CONNECT_RSSI = -65;
    private static final int DEFAULT_RECONNECT_RSSI = -80;

    protected BluetoothLeRXService mService;
    /** Time of the last scan of this device. */
    protected long mStartTime = System.currentTimeMillis();
    protected boolean isNear = false;
    /** Averaged rssi at or above which a connection is made. */
    protected int mCreateConnectRSSI = DEFAULT_CREATE_CONNECT_RSSI;
    /** Averaged rssi at or below which the device counts as far. */
    protected int mReConnectRSSI = DEFAULT_RECONNECT_RSSI;

    private final int[] mRates = new int[RATE_COUNT];
    private int mRateSize;
    private int mRateIndex;

    void setService(BluetoothLeRXService service) {
        mService = service;
    }

    protected long getConnectTime() {
        return DEFAULT_CONNECT_TIME;
    }

    /**
     * Adds the reading and returns the average of the last readings.
     */
    protected int getValue(int rssi) {
        mRates[mRateIndex] = rssi;
        mRateIndex = (mRateIndex + 1) % RATE_COUNT;
        if (mRateSize < RATE_COUNT) {
            mRateSize++;
        }
        int sum = 0;
        for (int i = 0; i < mRateSize; i++) {
            sum += mRates[i];
        }
        return sum / mRateSize;
    }

    protected void resetRateValue() {
        mRateSize = 0;
        mRateIndex = 0;
    }

    /** Called once the connection is up and the characteristics are found. */
    protected abstract void onConnected();

    /** Called for each scan of a device whose name isEqualsDevice accepts. */
    protected abstract void onLeScan(BluetoothDevice device, int rssi);

    /**
     * Called with the notified value as a hex string.
     *
     * @return whether the value was handled
     */
    protected abstract boolean onCharacteristicChanged(String hexStr);

    protected abstract String getDeviceName();

    public abstract boolean isEqualsDevice(String deviceName);
}
