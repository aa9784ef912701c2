/*
 * Shows the details and connection state of one Bluetooth card device, named by the "dest_device"
 * argument. On inflate it binds the item views with blank values, syncs the status label and
 * switch with TsmManager, and reports a screen event. Device info is loaded from the bus card
 * service only while that device is connected. The switch connects through BusCardConnectPresenter
 * or disconnects, and a TSM listener registered from onResume to onPause refreshes the state on
 * success. The title-bar delete button leads to showDeleteDialog, which removes the stored device,
 * disconnects, and waits for the disconnect before navigating back.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.o2o.common.view.CommonTextItemView;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.buscard.dialog.CitizenCardCommonDialog;
import com.galvalio.ps.sub.buscard.manager.BusCardConnectPresenter;
import com.galvalio.ps.sub.buscard.util.BluetoothDeviceStorage;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.galvalio.ps.sub.main.widget.BottomListMenu;
import com.galvalio.ps.sub.tsmwrapper.TsmDeviceInfoModel;
import com.galvalio.ps.sub.tsmwrapper.TsmManager;
import com.galvalio.ps.sub.tsmwrapper.TsmOperationCallback;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.widget.swithbutton.SwitchButton;

import io.reactivex.annotations.NonNull;

/**
 * 设备详情
 */
public class BluetoothDeviceDetailFragment extends FFBaseAsyncFragment {

    private CommonTextItemView deviceNameView;
    private CommonTextItemView deviceTypeView;
    private CommonTextItemView residueElectricityView;
    private CommonTextItemView residueSpaceView;
    private CommonTextItemView serialNumberView;
    private CommonTextItemView fixedVersionView;
    private CommonTextItemView macAddressView;
    private CommonTextItemView cosVersionView;
    private TextView connectStatusLabel;
    private SwitchButton switchButton;
    //设备信息实体类
    private TsmDeviceInfoModel deviceInfo;
    /**
     * Package-private so the menu click listener can dismiss it; it may be null.
     */
    BottomListMenu bottomMenu;
    //目的设备
    String destDevice;

    /**
     * Handles bottom menu items by their view tag: "bluetooth_delete" opens the delete dialog, and
     * the menu is dismissed after any item.
     */
    private final View.OnClickListener menuClickListener = new BluetoothDeviceMenuClickListener(this);

    // 观察者modle改变的广播
    private final TsmOperationCallback tsmListener = new TsmOperationCallback() {
        @Override
        public void onSuccess(int code, String msg, TsmDeviceInfoModel deviceInfo) {
            dismissLoadingView();
            refreshConnectState();
        }

        @Override
        public void onFailure(int code, String msg, TsmDeviceInfoModel deviceInfo) {

        }
    };


    /**
     * Stores the device under the "dest_device" key, which onCreate reads back.
     */
    public static Bundle newArguments( String destDevice ) {
        Bundle args = new Bundle();
        args.putString("dest_device", destDevice);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        // Without arguments destDevice stays null; connectDevice then does nothing, and the page
        // shows the device as disconnected.
        if (bundle != null) {
            destDevice = bundle.getString("dest_device");
        }
    }

    @Override
    protected void onStartLoading() {
        // When the device is not connected, the item views keep their blank values.
        if(TsmManager.getInstance().isConnectedTo(destDevice)){
            loadDeviceInfo();
        }
    }


    @Override
    protected void onInflated( View contentView, Bundle savedInstanceState ) {
        // bindViews must run first because it assigns the view fields that bindItemValues and
        // refreshConnectState use.
        bindViews();
        bindItemValues();
        refreshConnectState();
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_BT_DEL_EQ_SW").setBluetoothDeviceName(destDevice).
                setNodeId("APP_PTC_BT_DEL_EQ_SW"));
    }

    @Override
    protected int getTitleResId() {
        return R.string.bluetooth_device_detail_txt_title;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bluetooth_device_detail;
    }

    private void bindViews() {
        deviceNameView = (CommonTextItemView) mContentView.findViewById(R.id.device_name);
        deviceTypeView = (CommonTextItemView) mContentView.findViewById(R.id.device_type);
        residueElectricityView = (CommonTextItemView) mContentView.findViewById(R.id.residue_electricity);
        residueSpaceView = (CommonTextItemView) mContentView.findViewById(R.id.residue_space);
        serialNumberView = (CommonTextItemView) mContentView.findViewById(R.id.serial_number);
        fixedVersionView = (CommonTextItemView) mContentView.findViewById(R.id.fixed_version);
        macAddressView = (CommonTextItemView) mContentView.findViewById(R.id.mac_address);
        cosVersionView = (CommonTextItemView) mContentView.findViewById(R.id.cos_version);
        connectStatusLabel = (TextView) mContentView.findViewById(R.id.connect_statue_label);
        switchButton = (SwitchButton) mContentView.findViewById(R.id.sb_common);
        // The initial state is set before the listener is attached, so opening the page never
        // starts a connect or a disconnect.
        switchButton.setChecked(TsmManager.getInstance().isConnectedTo(destDevice));
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    connectDevice();
                } else {
                    // Only the label needs updating because the user has already turned the switch
                    // off.
                    TsmManager.getInstance().disconnectDevice2();
                    ToastUtils2.showToast(R.string.bluetooth_card_device_disconnected);
                    connectStatusLabel.setText(getString(R.string.disconnected));
                }
            }
        });
    }

    private void bindItemValues() {
        // Each item starts with a single space as its value until loadDeviceInfo fills in the real
        // data.
        deviceNameView.bind(getString(R.string.bluetooth_card_device_name), " ", "", false, true);
        deviceTypeView.bind(getString(R.string.bluetooth_card_device_type), " ", "", false, true);
        residueElectricityView.bind(getString(R.string.bluetooth_card_residue_electricity), " ", "", false, true);
        residueSpaceView.bind(getString(R.string.bluetooth_card_residue_space), " ", "", false, true);
        serialNumberView.bind(getString(R.string.bluetooth_card_serial_number), " ", "", false, true);
        fixedVersionView.bind(getString(R.string.bluetooth_card_fixed_version), " ", "", false, true);
        macAddressView.bind(getString(R.string.bluetooth_card_mac_address), " ", "", false, true);
        cosVersionView.bind(getString(R.string.bluetooth_card_cos_version), " ", "", false, false);
    }

    /**
     * 刷新连接状态
     */
    private void refreshConnectState() {
        if (TsmManager.getInstance().isConnectedTo(destDevice)) {
            connectStatusLabel.setText(getString(R.string.connected));
            switchButton.setChecked(true);
        } else {
            connectStatusLabel.setText(getString(R.string.disconnected));
            switchButton.setChecked(false);
        }
    }

    /**
     * 开启扫描
     */
    private void connectDevice() {
        // A null target cannot be connected, so the switch stays on without any connection.
        if(destDevice == null){
            return;
        }
        // If already connected, only the details are loaded and no scan starts.
        if(TsmManager.getInstance().isConnectedTo(destDevice)){
            loadDeviceInfo();
        }else {
            showLoadingView(getString(R.string.bluetooth_trying_connect));
            // The connecting view cannot be cancelled; each callback below dismisses it.
            setLoadingViewCancelable(false);
            // onDeviceReady keeps the model for later deletion and loads details, onPairSuccess
            // resyncs the switch, and failure or timeout only shows a toast, leaving the switch
            // on.
            new BusCardConnectPresenter(this, new BusCardConnectPresenter.ConnectResultListener() {
                @Override
                public void onDeviceReady(TsmDeviceInfoModel model) {
                    deviceInfo = model;
                    dismissLoadingView();
                    loadDeviceInfo();
                }

                @Override
                public void onPairSuccess() {
                    dismissLoadingView();
                    refreshConnectState();
                }

                @Override
                public void onPairFailed() {
                    dismissLoadingView();
                    ToastUtils2.showToast(R.string.bluetooth_connect_timeout);
                }

                @Override
                public void onPairTimeout() {
                    dismissLoadingView();
                    ToastUtils2.showToast(R.string.bluetooth_connect_fail);
                }
            }).startConnect(destDevice);
        }
    }

    /**
     * 获取设备信息
     */
    private void loadDeviceInfo() {
        // Keeps the loading view that handleLoading shows from being cancelled while the info
        // loads.
        setLoadingViewCancelable(false);
        ServiceProvider
                .getBusCardService()
                .getDeviceInfo()
                .compose(bindToLifecycle())
                .compose(RxLoadings.handleLoading(this))
                .subscribe(new BaseObserver<TsmDeviceInfoModel>() {
                    @Override
                    public void onNext(@NonNull TsmDeviceInfoModel model) {
                        updateViews(model);
                    }
                    public void updateViews(@NonNull TsmDeviceInfoModel model) {
                        // Stored so that deleteDevice can remove this device from storage.
                        deviceInfo = model;
                        // Multiplies by 100, divides by 1024, then by 100.0f to keep two decimals:
                        // 2560 gives 256000 / 1024 = 250, then 2.5, shown as "2.5KB".
                        float residueSpace = ( model.getFreeSpace() * 100L ) / 1024L / 100.0f;
                        serialNumberView.getmText().setText(model.getDeviceId());
                        deviceNameView.getmText().setText(model.getDeviceName());
                        macAddressView.getmText().setText(model.getDeviceMac());
                        cosVersionView.getmText().setText(model.getDeviceCosVersion());
                        residueSpaceView.getmText().setText(residueSpace + "KB");
                        fixedVersionView.getmText().setText(model.getDeviceFirmwareVersion());
                        deviceTypeView.getmText().setText(model.getDeviceModel());
                        // The remaining battery level is shown with a percent sign.
                        residueElectricityView.getmText().setText(model.getDumpEnergy() + "%");
                    }
                });

    }

    /**
     * 设置右边button
     */
    @Override
    public void onCreateMenu() {
        setupDeleteButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is attached only while the page is resumed, and onPause removes it, so a
        // paused page gets no TSM callbacks.
        TsmManager.getInstance().addConnectionListener(tsmListener);
    }


    @Override
    public void onPause() {
        super.onPause();
        TsmManager.getInstance().removeConnectionListener(tsmListener);
    }
    /**
     * 设置右侧删除button
     */
    private void setupDeleteButton() {
        TextView rightTextView = TitleBarUtil.getRightTextView(getContext(), R.string.bluetooth_delete);
        // The click goes through BluetoothDeviceDeleteClickListener, which reports an event and
        // then calls showDeleteDialog.
        rightTextView.setOnClickListener(new BluetoothDeviceDeleteClickListener(this));
        setRightTitleView(rightTextView);
    }

    /**
     * 弹出确定删除对话框
     */
    final void showDeleteDialog() {
        CitizenCardCommonDialog citizenCardCommonDialog = new CitizenCardCommonDialog();
        citizenCardCommonDialog.setCancelable(false);
        citizenCardCommonDialog.setContent(getString(R.string.bluetooth_delete_tips));
        citizenCardCommonDialog.setLeftButtonText(getString(R.string.let_me_think));
        citizenCardCommonDialog.setRightButtonText(getString(R.string.sure_delete));
        citizenCardCommonDialog.setListener(new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog, int which) {
                // Only BUTTON_NEGATIVE deletes. The cancel event is reported and the dialog
                // dismissed for every button, including after a delete.
                if (DialogInterface.BUTTON_NEGATIVE == which) {
                    EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_BT_DEL_EQ_CONFIRM").setBluetoothDeviceName(destDevice).
                            setNodeId("APP_PTC_BT_DEL_EQ_CONFIRM"));
                    deleteDevice();
                }
                EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_BT_DEL_CANCEL").setBluetoothDeviceName(destDevice).
                        setNodeId("APP_PTC_BT_DEL_CANCEL"));
                dialog.dismiss();
            }
        });
        // Needs an attached activity for its fragment manager.
        citizenCardCommonDialog.show(getActivity().getSupportFragmentManager(), BluetoothDeviceDetailFragment.class.getName());
    }

    /**
     * 删除设备
     */
    private void deleteDevice() {
        // deviceInfo is set only by onDeviceReady or a loaded info result; if neither ran, it is
        // still null here.
        BluetoothDeviceStorage.deleteDevice(deviceInfo, getContext());
        TsmManager.getInstance().disconnectDevice2();
        // Leaving the page waits for the disconnect to complete.
        finishAfterDelete();
    }

    // Waits until the device is disconnected before leaving the page
    private void finishAfterDelete() {
        // The check is repeated every 200 ms until TsmManager reports no connected device, with no
        // limit on attempts; the success toast and back navigation happen once.
        if (!TsmManager.getInstance().isDeviceConnected()) {
            ToastUtils2.showToast(R.string.bluetooth_card_delete_success);
            ServiceProvider.getCommonService().getNavigator().navigateBack(getContext());
        } else {
            ToastUtils2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishAfterDelete();
                }
            }, 200L);
        }
    }
}
