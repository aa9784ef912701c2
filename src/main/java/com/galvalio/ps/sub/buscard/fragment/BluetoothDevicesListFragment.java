/*
 * Lists the Bluetooth devices already bound (read from BluetoothDeviceStorage) and those found by
 * a TsmManager scan, and drives pairing, connecting and card syncing for them. On resume,
 * ConnectTask checks Bluetooth and then a scan starts; scan results reach the unmatched list
 * through onDeviceInfo, and onPause stops the scan and unregisters tsmPairCallback. Tapping an
 * unmatched device binds it through the bus card service. Tapping a bound device reads its card
 * number at once if it is already connected, and connects first if it is not. tsmPairCallback
 * turns connection and pairing result codes into toasts, a card sync and list refreshes, using
 * connectingDevice and pairingDevice to remember the target across these asynchronous steps.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.common.rxjava.RxSchedulers;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.o2o.framework.util.ConnectivityHelper;
import com.galvalio.o2o.framework.view.NoScrollListView;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.util.BusCardViews;
import com.galvalio.ps.sub.buscard.dialog.BusCardLoadingDialog;
import com.galvalio.ps.sub.buscard.manager.ConnectTask;
import com.galvalio.ps.sub.buscard.mvc.adapter.DeviceListAdapter;
import com.galvalio.ps.sub.buscard.mvc.binder.DeviceItemBinder;
import com.galvalio.ps.sub.buscard.util.BluetoothDeviceStorage;
import com.galvalio.ps.sub.buscard.util.CitizenCardUtil;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.galvalio.ps.sub.tsmwrapper.TsmDeviceCallback;
import com.galvalio.ps.sub.tsmwrapper.TsmDeviceInfoModel;
import com.galvalio.ps.sub.tsmwrapper.TsmManager;
import com.galvalio.ps.sub.tsmwrapper.TsmOperationCallback;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements TsmDeviceCallback because startScan passes this fragment as the scan callback, so
 * scan output arrives in onDeviceInfo and onError2.
 */
public class BluetoothDevicesListFragment extends FFBaseAsyncFragment implements TsmDeviceCallback {

    /**
     * Package-visible so RefreshClickListener can read it to choose between startScan and
     * stopScan. Only those two methods change it.
     */
    boolean scanning;

    /**
     * Every refreshDeviceLists call reloads this list from storage. unmatchedDevices holds scan
     * results only and stays null until the first scanned device arrives.
     */
    private List<TsmDeviceInfoModel> matchedDevices;
    private List<TsmDeviceInfoModel> unmatchedDevices;
    /**
     * Set by connectDevice and read in tsmPairCallback.onSuccess to decide sync state.
     * pairingDevice is set by pairDevice and read in onFailure.
     */
    private TsmDeviceInfoModel connectingDevice;
    private TsmDeviceInfoModel pairingDevice;
    private DeviceListAdapter matchedAdapter;
    private DeviceListAdapter unmatchedAdapter;
    private BusCardLoadingDialog loadingDialog;
    private Animation refreshAnimation;
    private ImageView refreshButton;
    private TextView myDevicesTitle;
    private NoScrollListView matchedListView;
    private NoScrollListView unmatchedListView;

    /**
     * If TsmManager already holds a connection to this device name, the connect step is skipped
     * and the card number is read directly. Otherwise Bluetooth is checked and a connection is
     * started.
     */
    private final DeviceItemBinder.DeviceSelectListener matchedClickListener
            = new DeviceItemBinder.DeviceSelectListener() {
        @Override
        public void onDeviceSelected(TsmDeviceInfoModel model) {
            String deviceName = model.getDeviceName();
            if (TsmManager.getInstance().isConnectedTo(deviceName)) {
                syncDeviceInfo(model);
            } else {
                confirmConnect(model);
            }
        }
    };

    /**
     * A tap on an unmatched device always starts a bind, with no connection check first.
     */
    private final DeviceItemBinder.DeviceSelectListener unmatchedClickListener
            = new DeviceItemBinder.DeviceSelectListener() {
        @Override
        public void onDeviceSelected(TsmDeviceInfoModel model) {
            pairDevice(model);
        }
    };

    @Override
    protected int getTitleResId() {
        return R.string.bluetooth_devices_list;
    }

    /**
     * Nothing loads here; the lists are filled by startScan and refreshDeviceLists.
     */
    @Override
    protected void onStartLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // checkPermission ends in startScan once Bluetooth is ready, so every resume begins a
        // fresh scan.
        checkPermission();
        // This registration is paired with the removal in onPause, so connection results that
        // arrive while the fragment is paused are not delivered here.
        TsmManager.getInstance().addConnectionListener(tsmPairCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        TsmManager.getInstance().removeConnectionListener(tsmPairCallback);
        // stopScan also clears the refresh icon animation.
        stopScan();
    }

    /**
     * Runs ConnectTask's Bluetooth check. If the user declines, the host activity is finished; the
     * null check covers a fragment that is already detached.
     */
    private void checkPermission() {
        ConnectTask task = new ConnectTask(this, new ConnectTask.ConnectListener() {
            @Override
            public void onBluetoothReady() {
                startScan();
            }

            @Override
            public void onBluetoothDeclined() {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        task.checkBluetooth();
    }

    @Override
    protected void onInflated(View mainContentView, Bundle savedInstanceState) {

        myDevicesTitle = (TextView) mainContentView.findViewById(R.id.my_devices_title);
        matchedListView = (NoScrollListView) mainContentView.findViewById(R.id.matched_devices);
        unmatchedListView = (NoScrollListView) mainContentView.findViewById(R.id.un_matched_devices);
        matchedAdapter = new DeviceListAdapter(matchedClickListener);
        unmatchedAdapter = new DeviceListAdapter(unmatchedClickListener);
        // findViewById can return null when the layout lacks the id, so the adapter is attached
        // only when the view exists.
        if (matchedListView != null) {
            matchedListView.setAdapter(matchedAdapter);
        }
        if (unmatchedListView != null) {
            unmatchedListView.setAdapter(unmatchedAdapter);
        }

        // Reports a screen-shown event once per inflation.
        EventRecordReporter.reportEventWithoutExtras(
                new PsEventRecordModel("PTC_FFC_EQUIPMENTLIST_SW")
                        .setNodeId("APP_PTC_BT_CONNT_SW")
        );
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bluetooth_devices_list_fragment;
    }

    /**
     * Scan errors are ignored, so scanning stays true and the icon keeps spinning.
     */
    @Override
    public void onError2(int i, String s) {

    }

    /**
     * A scanned device is added only when findMatchingDevice finds it in neither the stored list
     * nor the scanned list. Repeated reports of the same device therefore do not add duplicate
     * rows.
     */
    @Override
    public void onDeviceInfo(TsmDeviceInfoModel deviceInfo) {
        if (BluetoothDeviceStorage.findMatchingDevice(deviceInfo, matchedDevices) == null
                && BluetoothDeviceStorage.findMatchingDevice(deviceInfo, unmatchedDevices) == null) {
            // Created lazily here because nothing else fills unmatchedDevices before the first
            // scan result.
            if (unmatchedDevices == null) {
                unmatchedDevices = new ArrayList<>();
            }
            unmatchedDevices.add(deviceInfo);
            refreshDeviceLists();
        }
    }

    /**
     * The dialog is built once and reused, and showD is skipped while it is already visible so
     * repeated calls don't stack dialogs.
     */
    private void showProgressDialog() {
        if (loadingDialog == null) {
            loadingDialog = BusCardViews.createLoadingDialog();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.showD(getFragmentManager());
        }
    }

    /**
     * Sets the flag and starts the spinner before anything else so the UI reacts at once.
     * refreshButton is null until onCreateMenu has run.
     */
    final void startScan() {
        scanning = true;
        if (refreshButton != null) {
            startRefreshAnimation();
        }
        refreshDeviceLists();
        // While ConnectivityHelper reports disabled, this retries itself on the UI thread every
        // 500 ms, and each retry repeats the animation and the list refresh. Once it is enabled,
        // the device type is set to "3" and a scan runs with a 60000 ms (60 s) timeout.
        if (!ConnectivityHelper.isEnabled()) {
            ToastUtils2.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    startScan();
                }
            }, 500L);
        } else {
            TsmManager.getInstance().initDeviceType("3");
            TsmManager.getInstance().scanDevices(this, 60000L);
        }
    }

    final void stopScan() {
        scanning = false;
        TsmManager.getInstance().stopScan();
        if (refreshButton != null) {
            refreshButton.clearAnimation();
        }
    }

    /**
     * Posted to the UI thread because it is called from scan and TSM callbacks. It pushes the
     * in-memory unmatched list, reloads bound devices from storage, and hides the "my devices"
     * title when that list is null or empty.
     */
    private void refreshDeviceLists() {
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                unmatchedAdapter.setData(unmatchedDevices);
                matchedDevices = BluetoothDeviceStorage.loadBluetoothDevices(getContext());
                matchedAdapter.setData(matchedDevices);
                if (CollectionUtils.isEmpty(matchedDevices)) {
                    myDevicesTitle.setVisibility(View.GONE);
                } else {
                    myDevicesTitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void dismissProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Stores pairingDevice for tsmPairCallback.onFailure and prepares TsmManager with the device.
     * If that preparation throws, the error is only logged and the bind still goes ahead.
     */
    private void pairDevice(final TsmDeviceInfoModel device) {
        pairingDevice = device;
        TsmManager.getInstance().addConnectionListener(tsmPairCallback);
        try {
            TsmManager.getInstance().initBluetoothDevice(device);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // When the bind emits, the scan is stopped on an io thread and the result comes back on
        // main. A result of 0 shows the progress dialog, and within this class only
        // tsmPairCallback.onFailure dismisses it.
        ServiceProvider.getBusCardService().bindDevice(device)
                .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(@NonNull final Integer result) throws Exception {

                        return Observable.fromCallable(
                                new Callable<Integer>() {
                                    @Override
                                    public Integer call() throws Exception {
                                        TsmManager.getInstance().stopScan();
                                        return result;
                                    }
                                }).compose(RxSchedulers.<Integer>io_main());
                    }})
                .compose(this.<Integer>bindToLifecycle())
                .compose(RxLoadings.<Integer>handleLoading(this))
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(@NonNull Integer integer) {
                        if (integer == 0) {
                            // 如果绑定成功
                            showProgressDialog();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                });
    }

    /**
     * Unlike checkPermission, declining Bluetooth here does nothing and leaves the screen open.
     */
    private void confirmConnect(final TsmDeviceInfoModel device) {
        ConnectTask task = new ConnectTask(this, new ConnectTask.ConnectListener() {
            @Override
            public void onBluetoothReady() {
                connectDevice(device);
            }

            @Override
            public void onBluetoothDeclined() {

            }
        });
        task.checkBluetooth();
    }

    /**
     * Shows a non-cancelable loading view, stores the target in connectingDevice for
     * tsmPairCallback, reports the attempt and starts a connection with a 20000 ms timeout.
     */
    private void connectDevice(TsmDeviceInfoModel device) {
        showLoadingView(getString(R.string.bluetooth_trying_connect));
        connectingDevice = device;
        EventRecordReporter.reportEventWithoutExtras(
                new PsEventRecordModel("APP_PTC_BT_CONNT")
                        .setBluetoothDeviceName(connectingDevice.getDeviceName())
                        .setNodeId("APP_PTC_BT_CONNT")
        );

        TsmManager.getInstance().addConnectionListener(tsmPairCallback);
        try {
            TsmManager.getInstance().initBluetoothDevice(device);
            TsmManager.getInstance().connectDevice2(device, 20000L);
            // Reached only when both TsmManager calls return without throwing. If either throws,
            // the exception is logged and the scan keeps running.
            stopScan();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Receives the connection and pairing outcomes started by pairDevice and connectDevice. It is
     * registered in onResume and in both of those methods.
     */
    private final TsmOperationCallback tsmPairCallback = new TsmOperationCallback() {
        @Override
        public void onSuccess(final int code, String message, TsmDeviceInfoModel tsmDeviceInfoModel) {
            showLoadingView();
            Observable.just(code)
                    .map(new Function<Integer, Integer>() {
                        @Override
                        public Integer apply(@NonNull Integer result) throws Exception {
                            // Runs on an io thread and remaps the raw code. 0 stays 0 only when
                            // connectingDevice exists and its card is already marked synced, or
                            // the SE reports initialized (in which case it is marked now). 0 with
                            // no connectingDevice becomes 1, and 0 with an unsynced card and an
                            // uninitialized SE becomes 4. Any other code passes through unchanged.
                            if (result == 0) { // 如果连接成功
                                if (connectingDevice == null) {
                                    result = 1;
                                } else {
                                    String deviceName = connectingDevice.getDeviceName();
                                    // 如果未同步过
                                    if (!BluetoothDeviceStorage.isCardSynced(deviceName)) {
                                        // 已经初始化，则标记已同步
                                        if (TsmManager.getInstance().isSeInitialized()) {
                                            BluetoothDeviceStorage.markCardSynced(deviceName);
                                        } else {
                                            // 未初始化，标记失败
                                            result = 4;
                                        }
                                    }
                                }
                            }
                            return result;
                        }
                    })
                    .compose(RxSchedulers.io_main())
                    .compose(BluetoothDevicesListFragment.this.<Integer>bindToLifecycle())
                    .compose(RxLoadings.<Integer>handleLoading(BluetoothDevicesListFragment.this))
                    .subscribe(new BaseObserver<Integer>() {
                        @Override
                        public void onNext(@NonNull Integer integer) {
                            // Mapped results: 0 shows a success toast, reads the card number and
                            // refreshes; 1 shows a connect-failure toast with no refresh; 2
                            // refreshes silently; 3 shows a timeout toast and refreshes; 4 drops
                            // the connection, refreshes and shows a sync-failure toast. Any other
                            // value is ignored.
                            switch (integer) {
                                case 0: // 已经连接且同步成功
                                    ToastUtils2.showToast(getString(R.string.bluetooth_pair_success));
                                    syncMatchedDevice(connectingDevice);
                                    refreshDeviceLists();
                                    break;

                                case 1:
                                    ToastUtils2.showToast(getString(R.string.bluetooth_connect_fail));
                                    break;

                                case 2:

                                    refreshDeviceLists();
                                    break;

                                case 3:
                                    ToastUtils2.showToast(getString(R.string.bluetooth_connect_timeout));
                                    refreshDeviceLists();
                                    break;

                                case 4:
                                    TsmManager.getInstance().disconnectDevice2();
                                    refreshDeviceLists();
                                    ToastUtils2.showToast(getString(R.string.bluetooth_sync_fail));
                                    break;
                                default:
                                    break;
                            }
                        }
                    });

        }

        @Override
        public void onFailure(final int code, String s, TsmDeviceInfoModel tsmDeviceInfoModel) {
            ToastUtils2.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingView();
                    dismissProgressDialog();

                    if (code == 0) {
                        unbindDevice(pairingDevice);
                        connectDevice(pairingDevice);
                    } else if (code == 1) {
                        ToastUtils2.showToast(getString(R.string.bluetooth_pair_fail));
                    } else {
                        ToastUtils2.showToast(getString(R.string.bluetooth_pair_timeout));
                    }

                    refreshDeviceLists();
                }
            });
        }
    };

    /**
     * Hands the device to BluetoothDeviceStorage.restoreDevice, then removes it from the scanned
     * list. List.remove matches by equals, so the row goes only if TsmDeviceInfoModel equality
     * matches the stored instance.
     */
    private void unbindDevice(TsmDeviceInfoModel device) {
        BluetoothDeviceStorage.restoreDevice(device, getContext());

        if (!CollectionUtils.isEmpty(unmatchedDevices)) {
            unmatchedDevices.remove(device);
        }

        refreshDeviceLists();
    }

    /**
     * 同步卡信息
     */
    private void syncDeviceInfo(TsmDeviceInfoModel connectingDevice) {
        // A null device does nothing. Otherwise the card number is fetched; a non-empty number
        // goes to the recharge service's syncBusCard with type "3", while an empty number or an
        // error disconnects and shows a toast.
        if (connectingDevice != null) {
            final String deviceName = connectingDevice.getDeviceName();
            ServiceProvider.getBusCardService().getCardNo()
                    .compose(this.<String>bindToLifecycle())
                    .compose(RxLoadings.<String>handleLoading(BluetoothDevicesListFragment.this))
                    .subscribe(new SimpleObserver<String>() {
                        @Override
                        public void onNext(@NonNull String cardNo) {
                            handleSyncResult(cardNo);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            onSyncFailed();
                        }

                        // Helper on the observer, called only from its own onNext.
                        public void handleSyncResult(@NonNull String cardNo) {
                            if (!TextUtils.isEmpty(cardNo)) {
                                // Two slices of the device name, cut by substringSafe with
                                // arguments (10, 2) and (12, 3), are passed as the serial and
                                // provider values.
                                String serial = CitizenCardUtil.substringSafe(deviceName, 10,2);
                                String provider = CitizenCardUtil.substringSafe(deviceName, 12, 3);
                                ServiceProvider.getCommonService().getRechargeService()
                                        .syncBusCard(getContext(), "3", serial, provider, cardNo, deviceName);
                            } else {
                                onSyncFailed();
                            }

                        }
                    });
        }
    }

    /**
     * Shared by the error path and the empty-card-number path: it disconnects, refreshes the lists
     * and shows the get-device-info failure toast.
     */
    private void onSyncFailed() {
        TsmManager.getInstance().disconnectDevice2();
        refreshDeviceLists();
        ToastUtils2.showToast(getString(R.string.bluetooth_get_device_info_failed));
    }

    /**
     * Called only from the success branch (case 0) of tsmPairCallback.
     */
    private void syncMatchedDevice(TsmDeviceInfoModel connectingDevice) {
        if (connectingDevice != null) {
            syncDeviceInfo(connectingDevice);
        }
    }

    /**
     * Both loading overloads post to the UI thread so callers on any thread can use them, and make
     * the view non-cancelable so a back press cannot hide it mid-operation.
     */
    @Override
    public void showLoadingView() {
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BluetoothDevicesListFragment.super.showLoadingView();
                setLoadingViewCancelable(false);
            }
        });
    }

    @Override
    public void showLoadingView(final String prompt) {
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BluetoothDevicesListFragment.super.showLoadingView(prompt);
                setLoadingViewCancelable(false);
            }
        });
    }

    @Override
    public void onCreateMenu() {
        super.onCreateMenu();
        // The refresh icon is created here. Until this runs, startScan skips the spinner because
        // refreshButton is still null.
        refreshButton = TitleBarUtil.getRightImageView(getContext(), R.drawable.scan_refresh);
        refreshButton.setOnClickListener(new RefreshClickListener(this));
        setRightTitleView(refreshButton);
    }

    /**
     * Built once. It turns the icon a full 360 degrees around its centre every 1000 ms at constant
     * speed and repeats until stopScan clears it.
     */
    private void startRefreshAnimation() {
        if (refreshAnimation == null) {
            refreshAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            refreshAnimation.setRepeatCount(Animation.INFINITE);
            refreshAnimation.setDuration(1000);
            refreshAnimation.setInterpolator(new LinearInterpolator());
        }
        refreshButton.startAnimation(refreshAnimation);
    }
}
