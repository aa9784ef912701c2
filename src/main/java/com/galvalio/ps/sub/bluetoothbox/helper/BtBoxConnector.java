/*
 * Connects the TSM manager to a Bluetooth box by name and reports the outcome through
 * ConnectCallback. If the manager is already connected to that name, connect reports it at once.
 * Otherwise ConnectTask checks Bluetooth, then a filtered scan starts with this object as the
 * device callback. onDeviceInfo picks the scanned device whose name matches, stops the scan and
 * connects, and tsmListener turns the result into onConnected or onFailed. onError2 maps scan
 * errors to onNotFound. startTime is reset at scan start and again at connect, so each reported
 * duration covers one phase.
 */
package com.galvalio.ps.sub.bluetoothbox.helper;

import android.text.TextUtils;

import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.manager.BusCardBasePresenter;
import com.galvalio.ps.sub.buscard.manager.ConnectTask;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.galvalio.ps.sub.tsmwrapper.NfcReaderConfig;
import com.galvalio.ps.sub.tsmwrapper.TsmDeviceCallback;
import com.galvalio.ps.sub.tsmwrapper.TsmDeviceInfoModel;
import com.galvalio.ps.sub.tsmwrapper.TsmManager;
import com.galvalio.ps.sub.tsmwrapper.TsmOperationCallback;
import com.mirero.base.utils.ToastUtils2;

public class BtBoxConnector extends BusCardBasePresenter implements TsmDeviceCallback {
    /**
     * onCancel follows a declined Bluetooth request, onNotFound a scan error, and onFailed a
     * non-zero connect operation code.
     */
    public interface ConnectCallback {
        void onConnected(TsmDeviceInfoModel deviceInfo);
        void onCancel();
        void onNotFound();
        void onFailed();
    }

    private ConnectCallback callback;
    private String deviceName;
    private long startTime;
    /**
     * Handed to ConnectTask to control its prompts.
     */
    private boolean silent;
    /**
     * Replaces the default connecting text when not null or empty.
     */
    private String loadingText;

    public BtBoxConnector(FragmentHost activity, ConnectCallback callback) {
        super(activity);
        this.callback = callback;
    }

    public BtBoxConnector(FragmentHost activity, ConnectCallback callback, boolean silent, String loadingText) {
        super(activity);
        this.callback = callback;
        this.silent = silent;
        this.loadingText = loadingText;
    }

    public void connect(String deviceName) {
        this.deviceName = deviceName;
        // Skips scanning when already connected; the callback then runs synchronously on the
        // caller's thread.
        if (TsmManager.getInstance().isConnectedTo(deviceName)) {
            callback.onConnected(TsmManager.getInstance().getConnectedDevice());
        } else {
            new ConnectTask(activity, new ConnectTask.ConnectListener() {

                @Override
                public void onBluetoothReady() {
                    activity.showLoadingView(TextUtils.isEmpty(loadingText)? getString(R.string.btbox_connecting): loadingText);
                    // The loading view can't be cancelled while scanning and connecting.
                    setLoadingCancelable(false);
                    TsmManager.getInstance().initBoxBluetoothDevice();
                    // Scans for reader names with 10000L as the limit; matches arrive in
                    // onDeviceInfo and errors in onError2.
                    TsmManager.getInstance().scanDevicesWithFilter(BtBoxConnector.this, NfcReaderConfig.READER_NAMES, 10000L);
                    startTime = System.currentTimeMillis();
                    EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("")
                            .setBtboxDeviceName(deviceName).setNodeId(""));
                }

                @Override
                public void onBluetoothDeclined() {
                    TsmManager.getInstance().removeConnectionListener(tsmListener);
                    // The cancel callback is posted to the UI thread.
                    ToastUtils2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCancel();
                        }
                    });
                }
            }, silent).checkBluetooth();
        }
    }

    @Override
    public void onError2(int errorCode, String errorMsg) {
        // Any scan error is reported as a failed connect timed from scan start, then dismisses
        // loading and calls onNotFound on the UI thread.
        BtBoxHelper.reportConnectResult("", System.currentTimeMillis() - startTime, false, deviceName);
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissLoadingView();
                callback.onNotFound();
            }
        });
        TsmManager.getInstance().removeConnectionListener(tsmListener);
    }

    @Override
    public void onDeviceInfo(TsmDeviceInfoModel deviceInfo) {
        String name = deviceInfo.getDeviceName();
        // Devices with an empty or different name are ignored; a match is reported as a successful
        // scan before connecting.
        if (!TextUtils.isEmpty(name) && name.equals(deviceName)) {
            BtBoxHelper.reportConnectResult("", System.currentTimeMillis() - startTime, true, deviceName);
            connectDevice(deviceInfo);
        }
    }

    private void connectDevice(TsmDeviceInfoModel deviceModel) {
        // Restarts the timer so the next report measures connection time only.
        startTime = System.currentTimeMillis();
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("").setBtboxDeviceName(deviceName).setNodeId(""));
        TsmManager.getInstance().stopScan();
        // The scan stops first, and the listener is registered before connectDeviceDefault so it
        // receives this attempt's result.
        TsmManager.getInstance().addConnectionListener(tsmListener);
        try {
            TsmManager.getInstance().connectDeviceDefault(deviceModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles one connection attempt and removes itself after onSuccess whatever the operation
     * code.
     */
    private TsmOperationCallback tsmListener = new TsmOperationCallback() {
        @Override
        public void onSuccess(final int operation, String msg, final TsmDeviceInfoModel deviceInfo) {
            // Operation 0 counts as connected; onConnected runs on this listener's thread, while
            // onFailed is posted to the UI thread.
            if (operation == 0) {
                BtBoxHelper.reportConnectResult("", System.currentTimeMillis() - startTime, true, deviceName);
                callback.onConnected(deviceInfo);
            } else {
                BtBoxHelper.reportConnectResult("", System.currentTimeMillis() - startTime, false, deviceName);
                ToastUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed();
                    }
                });
            }
            TsmManager.getInstance().removeConnectionListener(tsmListener);
        }

        @Override
        public void onFailure(int i, String s, TsmDeviceInfoModel tsmDeviceInfoModel) {

        }
    };
}
