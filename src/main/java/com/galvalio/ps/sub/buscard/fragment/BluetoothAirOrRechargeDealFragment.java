/*
 * Runs a bus-card recharge or over-the-air issuance on a Bluetooth card device. startLoadingFlow
 * checks the order, the SDK version and the TSM connection, then either reads the serial of the
 * device that is already connected or connects first through BusCardConnectPresenter. openCard
 * asks the bus card service for the device serial and calls startProcess only when the serial
 * equals the order's mideId. When the order has a positive personalization time, loading is shown
 * in a countdown view built once and kept in activityHelper; otherwise the base loading view is
 * used.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.text.TextUtils;

import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.sub.buscard.manager.BusCardConnectPresenter;
import com.galvalio.ps.sub.buscard.view.LoadingViewBuilder;
import com.galvalio.ps.sub.tsmwrapper.TsmDeviceInfoModel;
import com.galvalio.ps.sub.tsmwrapper.TsmManager;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;

/**
 * 蓝牙卡充值／空发处理界面
 */
public class BluetoothAirOrRechargeDealFragment extends AirOrRechargeDealFragment{
    @Override
    protected void startLoadingFlow() {
        // Without both the order and the target device nothing can be checked or connected, so the
        // flow stops without any message.
        if(rechargeOrder == null || deviceModel == null){
            return ;
        }

        // Only card category "3" is handled here; any other category shows a toast and stops
        // before any Bluetooth work.
        if (!"3".equals(rechargeOrder.getCardCategory())) {
            ToastUtils2.showToast(getString(R.string.binding_device_no_bluetooth));
            return;
        }
        if(!isSdkVersionSupported()){
            CitizenCardDialogs.showDialog(getActivity(), R.string.sdk_version_fail, true);
            return;
        }
        // There are three cases: already connected to this device reads its serial, connected to a
        // different device shows a dialog and never switches, and no connection at all scans and
        // connects.
        if (TsmManager.getInstance().isConnectedTo(deviceModel)) {
            openCard();
        } else if (TsmManager.getInstance().isDeviceConnected()) {
            CitizenCardDialogs.showDialog(getActivity(), R.string.bluetooth_device_changed, true);
        } else {
            recharge();
        }
    }


    /**
     * 充值功能---扫描连接设备
     */
    private void recharge() {
        // onDeviceReady continues to openCard, onPairSuccess ends the activity, and a failed or
        // timed-out pairing dismisses the loading view and shows the same connection-failure
        // dialog.
        new BusCardConnectPresenter(this, new BusCardConnectPresenter.ConnectResultListener() {
            @Override
            public void onDeviceReady(TsmDeviceInfoModel model) {
                openCard();
            }

            @Override
            public void onPairSuccess() {
                tryFinishActivity();
            }

            @Override
            public void onPairFailed() {
                dismissLoadingView();
                CitizenCardDialogs.showDialog(getActivity(), R.string.bluetooth_connect_fail, true);
            }

            @Override
            public void onPairTimeout() {
                dismissLoadingView();
                CitizenCardDialogs.showDialog(getActivity(), R.string.bluetooth_connect_fail, true);
            }
        }).startConnect(deviceModel);
    }

    protected void openCard() {
        // bindToLifecycle ties the request to this fragment's lifecycle, and handleLoading shows
        // loading while the serial is fetched.
        ServiceProvider
                .getBusCardService()
                .getDeviceSn()
                .compose(bindToLifecycle())
                .compose(RxLoadings.<String>handleLoading(this))
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onNext(@NonNull String deviceSn) {
                        onDeviceSn(deviceSn);
                    }

                    public void onDeviceSn(@NonNull String deviceSn) {
                        // The serial is stored in the field before it is validated, so it is kept
                        // even when the checks below reject it.
                        BluetoothAirOrRechargeDealFragment.this.deviceSn = deviceSn;
                        // When the order's mideId or the serial is missing, transaction type "30"
                        // reports through showErrorMessage with an empty message, and any other
                        // type shows the recharge-failure dialog.
                        if(rechargeOrder == null || rechargeOrder.getMideId() == null || TextUtils.isEmpty(deviceSn)){
                            if ("30".equals(rechargeOrder.getTransType())) {
                                showErrorMessage("");
                            } else {
                                CitizenCardDialogs.showDialog(getActivity(), R.string.bluetooth_recharge_fail, true);
                            }
                            return;
                        }
                        // The order must belong to the connected device: a mideId "A1" with serial
                        // "A1" starts the process, while "A1" with "B2" shows the mismatch dialog.
                        if (rechargeOrder.getMideId().equals(deviceSn)) {
                            startProcess();
                        } else {
                            CitizenCardDialogs.showDialog(getActivity(), R.string.bluetooth_not_common_midetype, true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Any failure while reading the serial is shown as a connection failure.
                        CitizenCardDialogs.showDialog(getActivity(), R.string.bluetooth_connect_fail, true);

                    }
                });
    }

    @Override
    protected void startNormalFlow() {
        // An isDownload of "01" means already issued and shows a dialog with the apply name, "00"
        // downloads the applets, and any other value, null included, activates the card.
        if ("01".equals(rechargeOrder.getIsDownload())) { //是否已经下过
            CitizenCardDialogs.showDialog(getActivity(), rechargeOrder.getApplyName() + ResourceUtils.getString(R.string.already_issued_tips), true);
        } else if ("00".equals(rechargeOrder.getIsDownload())) { //未下载，下载
            downloadApplets();
        } else { //篇码中激活
            activateCard();
        }
    }

    @Override
    protected void showLoading(String tips) {
        // A persoTime of zero or less uses the base loading view; a positive value uses the
        // countdown view. hideLoading applies the same test, so the view that was shown is the one
        // that is hidden.
        if ( rechargeOrder.getPersoTime() <= 0 ) {
            super.showLoading( tips );
        } else { // 如果有篇码耗时，走倒计时view
            showPersonalizationProgress( tips );
        }
    }

    @Override
    protected void hideLoading() {
        if ( rechargeOrder.getPersoTime() <= 0 ) {
            super.hideLoading();
        }
        else { // 如果有篇码耗时，走倒计时view
            showAiringTitle();
        }
    }

    private void showPersonalizationProgress( String tips ) {
        // The countdown view is created on the first call with the persoTime of that moment and
        // reused afterwards.
        if ( activityHelper == null ) {
            activityHelper = LoadingViewBuilder.create( getActivity(), mContentView )
                    .createLoadingView( rechargeOrder.getPersoTime(), null );
        }
        if ( TextUtils.isEmpty( tips ) ) {
            activityHelper.showDefault();
        }
        else {
            activityHelper.showWithText( tips );
        }
    }

    private void showAiringTitle() {
        // A null check is needed because hideLoading can run before any countdown view was
        // created.
        if ( activityHelper != null ) {
            activityHelper.dismiss();
        }
    }

}
