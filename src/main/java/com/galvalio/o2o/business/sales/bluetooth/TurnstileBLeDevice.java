/*
 * A near-range BLE device that picks turnstile peripherals by name, connects when the signal is
 * strong enough, and writes one command per connection. onLeScan tracks proximity and re-arms
 * sending through isShouldSend. onConnected then writes either the string command or the byte
 * command, reports the outcome to the BleCallBack and asks it for the next bytes. Replies from the
 * peripheral are rebroadcast locally under ACTION_TURNSTILE_OPON_RESULT, and only the two command
 * fields travel through a Parcel.
 */
package com.galvalio.o2o.business.sales.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

public class TurnstileBLeDevice extends BaseNearBLeDevice {
    public static final String ACTION_TURNSTILE_OPON_RESULT = "com.mirero.laboratory.service.ACTION_TURNSTILE_OPON_RESULT";
    public static final String EXTRA_RESULT = "extra_result";
    private static final String BLE_DEVICE_NAME = "wdg_";
    public static final String BLE_RECORD = "BLERecord";
    public static final String BLE_RECORD_KEY = "BleRecordSendKEY";
    public static final String BLE_RECORD_NUM = "BleRecordSendNum";
    public static final String BLE_RECORD_AES = "BleRecordSendAES";
    public static final String RESULT_SUCCESS = "0";
    /**
     * Name of the tracked peripheral; while null, no scanned name equals it, so the next scan
     * strong enough on raw rssi adopts that device.
     */
    private String mCurrentDeviceName = null; // 默认没有之前记录的

    private boolean mTXEnable = true;
    private BleCallBack mCallBack;
    private String mCommand;
    private int mCount;

    private boolean isWriteSucceeded = false;
    private byte[] mCommandBytes;
    // 最后连接状态
    private boolean isLastNearState = false;
    // 标记是否需要发送,当进行进入，或者离开的操作时
    private boolean isShouldSend = true;

    public TurnstileBLeDevice() {
    }

    private TurnstileBLeDevice(Parcel parcel) {
        mCommand = parcel.readString();
        mCommandBytes = parcel.createByteArray();
    }

    public byte[] getCurrentCommandBytes() {
        return mCommandBytes;
    }

    public void clearCommand() {
        mCommand = null;
        mCommandBytes = null;
    }

    public void addCallBack(BleCallBack callback) {

        if (callback != null) {
            this.mCallBack = callback;
        }
    }

    public void setEnable(boolean enable) {
        mTXEnable = enable;
    }

    public static interface BleCallBack {
        public byte[] getCommandBytes();

        public byte[] getNextCommandBytes();

        public void onResult(boolean isSuccess, byte[] bytes);

        void onCountOverflow();
    }

    @Override
    protected void onConnected() {

        // A counter above 0xff (255) stops transmission and notifies the callback; at or below it,
        // transmission is enabled again on every connection.
        if (mCount > 0xff) {
            if (mCallBack != null) {
                mCallBack.onCountOverflow();
            }
            setEnable(false);
        } else {
            setEnable(true);
        }

        // Write only when enabled and either the last write failed or a send was requested; a
        // successful write clears isShouldSend, so reconnects do not resend until onLeScan re-arms
        // it.
        if (mTXEnable && (!isWriteSucceeded || isShouldSend)) {
            if (mCommandBytes == null && mCallBack != null) {
                mCommandBytes = mCallBack.getCommandBytes();
            }
            // A non-empty string command wins over the bytes; with neither available the attempt
            // counts as failed.
            if (!TextUtils.isEmpty(mCommand)) {
                isWriteSucceeded = mService.writeString(mCommand);
            } else if (mCommandBytes != null) {
                isWriteSucceeded = mService.writeBytes(mCommandBytes);
            } else {
                isWriteSucceeded = false;
            }
            isShouldSend = !isWriteSucceeded;

            if (mCallBack != null) {
                final boolean result = isWriteSucceeded;
                mCallBack.onResult(result, mCommandBytes);
                
                // The bytes just reported are replaced by the callback's next command, whether or
                // not the write succeeded, so the following connection sends a fresh one.
                mCommandBytes = mCallBack.getNextCommandBytes();
            }
        }

    }

    @Override
    protected synchronized void onLeScan(BluetoothDevice device, int rssi) {

        String deviceName = device.getName();

        /** 判断连接是否超时 **/
        if (System.currentTimeMillis() - mStartTime >= getConnectTime()) {
            isNear = false;
            isShouldSend = true;
            mService.disconnect();
            mCurrentDeviceName = null;
        }
        mStartTime = System.currentTimeMillis();

        // For the tracked device, the rate from getValue(rssi) connects once when it reaches
        // mCreateConnectRSSI while not near, and marks the device far at mReConnectRSSI or below.
        if (deviceName.equals(mCurrentDeviceName)) {
            int rate = getValue(rssi);
            if (rate >= mCreateConnectRSSI && !isNear) {
                isNear = true;
                mService.connect(device);
            } else if (rate <= mReConnectRSSI) {
                isNear = false;
            }
            /** 切换设备 **/
        } else if (rssi >= mCreateConnectRSSI) {
            resetRateValue();
            getValue(rssi);
            isNear = true;
            mCurrentDeviceName = deviceName;
            mService.connect(device);
        }

        if (!isShouldSend) {
            // Once cleared, sending is re-armed unless the device stayed near: near then near
            // keeps it false, far then far or any change of state sets it true, so walking away
            // and returning sends again.
            isShouldSend = (isNear == isLastNearState) ? (isNear ? false : true) : true;
        }
        isLastNearState = isNear;
    }

    @Override
    protected boolean onCharacteristicChanged(String hexStr) {
        Context ct = mService;
        Intent intent = new Intent(ACTION_TURNSTILE_OPON_RESULT);
        intent.putExtra(EXTRA_RESULT, hexStr);
        // The peripheral's reply is forwarded as a hex string to local receivers of
        // ACTION_TURNSTILE_OPON_RESULT.
        LocalBroadcastManager.getInstance(ct).sendBroadcast(intent);
        return true;
    }

    @Override
    protected String getDeviceName() {
        return BLE_DEVICE_NAME;
    }

    @Override
    public synchronized boolean isEqualsDevice(String deviceName) {
        // Matches any name that contains the prefix anywhere, not only at the start.
        return deviceName.contains(BLE_DEVICE_NAME);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the private Parcel constructor reads them back; no other state
        // is carried.
        dest.writeString(mCommand);
        dest.writeByteArray(mCommandBytes);
    }

    public static final Parcelable.Creator<TurnstileBLeDevice> CREATOR = new Parcelable.Creator<TurnstileBLeDevice>() {

        @Override
        public TurnstileBLeDevice createFromParcel(Parcel source) {
            return new TurnstileBLeDevice(source);
        }

        @Override
        public TurnstileBLeDevice[] newArray(int size) {
            return new TurnstileBLeDevice[size];
        }
        
    };
}
