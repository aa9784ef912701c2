/*
 * Connects to a bus card Bluetooth device by name and reports the outcome through
 * ConnectResultListener. startConnect has ConnectTask confirm Bluetooth, and then reconnect picks
 * one of three paths: a device in the stored list is connected directly, a device in the deleted
 * list is paired again, and any other name starts a 60 second scan with this object as the
 * TsmDeviceCallback. Connection and pairing results arrive at tsmCallback. TsmManager holds that
 * callback from addConnectionListener in connectDevice or pairDevice until one of the
 * removeConnectionListener calls. currentDevice and pendingDevice carry the device from those
 * calls into the callback.
 */
package com.galvalio.ps.sub.buscard.manager;

import android.text.TextUtils;

import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.common.rxjava.RxSchedulers;
import com.galvalio.o2o.framework.util.ConnectivityHelper;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.util.BusCardViews;
import com.galvalio.ps.sub.buscard.dialog.BusCardLoadingDialog;
import com.galvalio.ps.sub.buscard.util.BluetoothDeviceStorage;
import com.galvalio.ps.sub.tsmwrapper.TsmDeviceCallback;
import com.galvalio.ps.sub.tsmwrapper.TsmDeviceInfoModel;
import com.galvalio.ps.sub.tsmwrapper.TsmManager;
import com.galvalio.ps.sub.tsmwrapper.TsmOperationCallback;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

public class BusCardConnectPresenter extends BusCardBasePresenter implements TsmDeviceCallback {
    /**
     * Name of the target device, set by startConnect; scanned devices with any other name are
     * ignored.
     */
    private String deviceName;
    /**
     * Device last passed to connectDevice; onSuccess checks it and hands it to the listener.
     */
    private TsmDeviceInfoModel currentDevice;
    /**
     * Device last passed to pairDevice; onFailure with tag 0 restores it to storage and connects
     * it.
     */
    private TsmDeviceInfoModel pendingDevice;
    private ConnectResultListener listener;
    private BusCardLoadingDialog loadingDialog;
    /**
     * Stored device list, reloaded by reconnect and scheduleRetry; onDeviceInfo uses it to choose
     * between connecting and pairing.
     */
    private List<TsmDeviceInfoModel> cachedDevices;

    /**
     * A single callback instance, so the same reference given to addConnectionListener can later
     * be removed.
     */
    private TsmOperationCallback tsmCallback = new TsmOperationCallback() {
        @Override
        public void onSuccess(int tag, String aid, TsmDeviceInfoModel deviceInfoModel) {
            Observable.just(tag)
                    .map(new Function<Integer, TsmDeviceInfoModel>() {
                        @Override
                        public TsmDeviceInfoModel apply(@NonNull Integer integer) throws Exception {
                            // markCardSynced 与 isCardSynced 配套使用，标记已同步状态
                            if (integer == 0) {
                                // With tag 0, a card already marked synced is ready at once. An
                                // unsynced card counts as ready only when the SE reports
                                // initialized, and it is then marked so the next connection skips
                                // this check.
                                if (!BluetoothDeviceStorage.isCardSynced(currentDevice.getDeviceName())) {
                                    if (TsmManager.getInstance().isSeInitialized()) {
                                        BluetoothDeviceStorage.markCardSynced(currentDevice.getDeviceName());
                                        return currentDevice;
                                    }
                                } else {
                                    return currentDevice;
                                }
                            }
                            // No device here, whether from another tag or an uninitialized SE,
                            // ends in listener.onPairTimeout.
                            return null;
                        }
                    })
                    .compose(RxSchedulers.<TsmDeviceInfoModel>io_main())
                    .subscribe(new SimpleObserver<TsmDeviceInfoModel>() {
                        @Override
                        public void onNext(@NonNull TsmDeviceInfoModel tsmDeviceInfoModel) {
                            // Both indicators are closed because either may be up:
                            // showLoadingWithMessage from connectDevice, or the dialog from
                            // showLoading2 after bonding.
                            hideLoading();
                            dismissLoading();
                            if (tsmDeviceInfoModel != null) {
                                listener.onDeviceReady(tsmDeviceInfoModel);
                            } else {
                                listener.onPairTimeout();
                            }

                            // Removing the callback after the result keeps later connection events
                            // from reaching this presenter.
                            TsmManager.getInstance().removeConnectionListener(tsmCallback);
                        }

                        @Override
                        public void onError(@NonNull Throwable throwable) {
                            throwable.printStackTrace();
                            hideLoading();
                            dismissLoading();
                            listener.onPairTimeout();
                            TsmManager.getInstance().removeConnectionListener(tsmCallback);
                        }
                    });
        }

        @Override
        public void onFailure(final int tag, String aid, TsmDeviceInfoModel deviceInfoModel) {
            ToastUtils2.post(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                    // With tag 0 the callback stays registered, because the pending device is
                    // restored and connected and that connection's result arrives here again. Tag
                    // 1 and every other tag end the attempt with a toast.
                    if (tag == 0) {
                        BluetoothDeviceStorage.restoreDevice(pendingDevice, getContext());
                        connectDevice(pendingDevice);
                    } else if (tag == 1) {
                        TsmManager.getInstance().removeConnectionListener(tsmCallback);
                        ToastUtils2.showToast(getString(R.string.bluetooth_pair_fail));
                    } else {
                        TsmManager.getInstance().removeConnectionListener(tsmCallback);
                        ToastUtils2.showToast(getString(R.string.bluetooth_pair_timeout));
                    }
                }
            });
        }
    };

    /**
     * The listener must be non-null, since every outcome calls it without a check.
     */
    public BusCardConnectPresenter(FragmentHost host, ConnectResultListener listener) {
        super(host);
        this.listener = listener;
    }

    public void startConnect(String deviceName) {
        this.deviceName = deviceName;
        // If the user declines Bluetooth, this is reported as onPairSuccess, not as a failure.
        ConnectTask connectTask = new ConnectTask(activity, new ConnectTask.ConnectListener() {
            @Override
            public void onBluetoothReady() {
                reconnect();
            }

            @Override
            public void onBluetoothDeclined() {
                TsmManager.getInstance().removeConnectionListener(tsmCallback);
                listener.onPairSuccess();
            }
        });
        connectTask.checkBluetooth();
    }

    // 根据名字有效地重连
    private void reconnect() {
        // The device type is set before each lookup; scheduleRetry sets it again before scanning.
        TsmManager.getInstance().initDeviceType("3");

        cachedDevices = BluetoothDeviceStorage.loadBluetoothDevices(getContext());
        TsmDeviceInfoModel storedDevice = BluetoothDeviceStorage.findDeviceByName(deviceName, cachedDevices);

        // Example: name "A" missing from the stored list but present in the deleted list is paired
        // again; missing from both, it leads to a scan.
        if ((cachedDevices == null) || (storedDevice == null)) {
            List<TsmDeviceInfoModel> deletedDevices = BluetoothDeviceStorage.loadDeletedBluetoothDevices(getContext());
            TsmDeviceInfoModel deletedDevice = BluetoothDeviceStorage.findDeviceByName(deviceName, deletedDevices);

            if (deletedDevice != null) {
                pairDevice(deletedDevice);
            } else {
                scheduleRetry();
            }
        } else {
            connectDevice(storedDevice);
        }
    }

    /**
     * While Bluetooth is off this method reschedules itself every 500 ms. Once ConnectivityHelper
     * reports it enabled, it scans for 60000 ms and each found device goes to onDeviceInfo.
     */
    private void scheduleRetry() {
        showLoading();
        cachedDevices = BluetoothDeviceStorage.loadBluetoothDevices(getContext());

        if (ConnectivityHelper.isEnabled()) {
            TsmManager.getInstance().initDeviceType("3");
            TsmManager.getInstance().scanDevices(this, 60 * 1000);
        } else {
            ToastUtils2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scheduleRetry();
                }
            }, 500);
        }
    }

    private void connectDevice(final TsmDeviceInfoModel device) {
        showLoadingWithMessage(getString(R.string.try_bluetooth_connect));
        // Set before connecting so onSuccess can hand this device to the listener.
        currentDevice = device;
        // Registered before connectDevice2 so a result from this connection has a listener to
        // reach.
        TsmManager.getInstance().addConnectionListener(tsmCallback);
        try {
            TsmManager.getInstance().initBluetoothDevice(device);
            TsmManager.getInstance().connectDevice2(device, 20 * 1000);
            TsmManager.getInstance().stopScan();
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
            TsmManager.getInstance().removeConnectionListener(tsmCallback);
            listener.onPairFailed();
        }
    }

    /**
     * 设备信息查询错误 扫描过程中出现错误，则回调此方法
     */
    @Override
    public void onError2(int code, String message) {
        // hideLoading and onPairFailed are posted as a Runnable, while the callback is removed at
        // once.
        ToastUtils2.post(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                listener.onPairFailed();
            }
        });
        TsmManager.getInstance().removeConnectionListener(tsmCallback);
    }

    /**
     * 设备信息查询成功 每当有一台设备被扫描到后，回调此方法
     */
    @Override
    public void onDeviceInfo(TsmDeviceInfoModel model) {
        String liveDeviceName = model.getDeviceName();
        // Only an exact, case-sensitive, non-empty name match passes; every other scanned device
        // is skipped.
        if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(liveDeviceName) || !deviceName.equals(liveDeviceName)) {
            return;
        }

        // A device matched in the stored list is connected; an unknown one is paired first.
        if ((cachedDevices != null) && (BluetoothDeviceStorage.findMatchingDevice(model, cachedDevices) != null)) {
            connectDevice(model);
        } else {
            pairDevice(model);
        }
    }


    /**
     * Creates the dialog once and reuses it; the isShowing check keeps it from being shown twice.
     */
    private void showLoading2() {
        if (loadingDialog == null) {
            loadingDialog = BusCardViews.createLoadingDialog();
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.showD(getFragmentManager());
        }
    }

    private void dismissLoading() {
        // Does nothing when showLoading2 never ran.
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    private void pairDevice(TsmDeviceInfoModel model) {
        // Kept so that onFailure with tag 0 can restore and connect this device.
        this.pendingDevice = model;
        TsmManager.getInstance().addConnectionListener(tsmCallback);
        // A failure here is only logged; bonding still goes ahead.
        try {
            TsmManager.getInstance().initBluetoothDevice(model);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 开始配对
        ServiceProvider.getBusCardService()
                .bondDevice(model)
                .compose(RxLoadings.<Integer>handleLoading(activity))
                .compose(activity.<Integer>bindToLifecycle())
                .filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(@NonNull Integer integer) throws Exception {
                        return integer == 0;
                    }
                })
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onNext(@NonNull Integer result) {
                        showLoading2();
                    }
                });
    }

    /**
     * Outcomes of one connect attempt. onPairSuccess is called only when Bluetooth is declined,
     * and onDeviceReady after the card sync check passes. onPairFailed comes on a connect
     * exception or a scan error, and onPairTimeout when the sync check fails.
     */
    public interface ConnectResultListener {
        void onPairSuccess();

        void onDeviceReady(TsmDeviceInfoModel device);

        void onPairFailed();

        void onPairTimeout();
    }
}
