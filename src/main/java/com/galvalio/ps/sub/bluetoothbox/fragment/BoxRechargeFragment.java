/*
 * Opens the Bluetooth box recharge screen for a device named in the arguments. onCreate reads the
 * name and records an entry event. onStartLoading asks the server whether the device supports
 * direct recharge, then queries the device, opens an H5 page and finishes, or shows an error
 * toast. onInflated attaches the device-code and scan listeners, and the scan listener reads
 * deviceName directly.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.bluetoothbox.helper.BtBoxHelper;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxSupportModel;
import com.galvalio.ps.sub.bluetoothbox.request.BtBoxSupportRequest;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;

import io.reactivex.annotations.NonNull;

public class BoxRechargeFragment extends FFBaseAsyncFragment{

    /**
     * Package-visible so the scan listener can report it. It is null when the arguments lack
     * DEVICE_NAME.
     */
    String deviceName;
    private LinearLayout scanLayout;
    private TextView inputDeviceCodeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            deviceName = bundle.getString("DEVICE_NAME");
        }
        // Sent on every creation, even when deviceName is null.
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel(
                "APP_PTC_BTBOX_CONNT_SW")
                .setBtboxDeviceName(deviceName)
                .setNodeId("APP_PTC_BTBOX_CONNT_SW"));
    }

    @Override
    protected void onStartLoading() {
        // 检查是否支持直接充值
        if (!TextUtils.isEmpty(deviceName)) {
            // Drops the first four characters when the name is longer than four. For example,
            // "BOXA1234" gives "1234", while a four-character name is sent unchanged.
            String deviceNo = deviceName.length() > 4 ? deviceName.substring(4) : deviceName;
            BtBoxSupportRequest request = new BtBoxSupportRequest();
            request.setDeviceNo(deviceNo);
            // The answer is handled in onNext. Every failure path, including onError, ends in the
            // same server-error toast.
            request.buildObservable().compose(bindToLifecycle()).subscribe(new SimpleObserver<BtBoxSupportModel>() {
                @Override
                public void onNext(@NonNull BtBoxSupportModel btBoxSupportModel) {
                    handleModel(btBoxSupportModel);
                }

                @Override
                public void onError(@NonNull Throwable throwable) {
                    throwable.printStackTrace();
                    BtBoxHelper.showToastRes(getActivity(), R.string.btbox_intercept_server_error, true);
                }

                // Checks success first, then data, then serviceAvailable. Only the exact string
                // "1" counts as supported, so a null value falls through to the H5 check.
                public void handleModel(@NonNull BtBoxSupportModel model) {
                    if (model.isSuccess()) {
                        if (model.getData() != null) {
                            // queryDevice receives this fragment and the full deviceName, not the
                            // shortened device number sent to the server.
                            if ("1".equals(model.getData().getServiceAvailable())) {
                                // 支持
                                BtBoxHelper.queryDevice(BoxRechargeFragment.this, deviceName, false);
                            } else if (!TextUtils.isEmpty(model.getData().getServiceH5())) {
                                // H5
                                ServiceProvider.getCommonService().newWebBuilder(getActivity())
                                        .setUrl(model.getData().getServiceH5()).launch();
                                // Of the branches here, only this one calls tryFinishActivity.
                                tryFinishActivity();
                            } else {
                                BtBoxHelper.showToastRes(getActivity(), R.string.btbox_intercept_server_error, true);
                            }
                        } else {
                            BtBoxHelper.showToastRes(getActivity(), R.string.btbox_intercept_server_error, true);
                        }
                    } else {
                        BtBoxHelper.showToastRes(getActivity(), R.string.btbox_intercept_server_error, true);
                    }
                }
            });
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        scanLayout = (LinearLayout) mContentView.findViewById(R.id.scan_btn_ll);
        inputDeviceCodeView = (TextView) mContentView.findViewById(R.id.input_device_code_tv);

        // Both listeners receive this fragment, and the scan listener reads deviceName from it.
        inputDeviceCodeView.setOnClickListener(new BoxRechargeFragment$2(this));
        scanLayout.setOnClickListener(new BoxRechargeFragment$3(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bluetoothbox_recharge_fragment;
    }
}
