/*
 * Handles the phone path for issuing a card or recharging on top of AirOrRechargeDealFragment.
 * startLoadingFlow stops with a dialog if NFC is off or the SDK version is unsupported. Only for
 * card category "4" does it show a loading view and connect a tsmManager. A successful connection
 * checks that the current seid still equals deviceModel before calling startProcess, and a failed
 * one finishes the activity. startNormalFlow queries the card by aid and either reports that it is
 * already issued or calls downloadApplets.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.text.TextUtils;

import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.framework.util.NfcUtils;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.framework.provider.CardResult;
import com.galvalio.ps.sub.tsmwrapper.MeizuTsmManager;
import com.mirero.base.utils.ResourceUtils;

import io.reactivex.annotations.NonNull;

/**
 * 手机充值或开卡
 */
public class PhoneAirOrRechargeDealFragment extends AirOrRechargeDealFragment {

    /**
     * This is created only on the category "4" path and kept so that onDestroy can disconnect it.
     */
    private MeizuTsmManager tsmManager;

    @Override
    protected void startLoadingFlow() {
        // 检测NFC开关状态
        if (!NfcUtils.isEnabled(getActivity())) {
            // Each failed precondition shows one dialog and returns, so later checks and the
            // connection never run.
            showMessage(R.string.sure_to_nfc);
            return;
        }

        // 检测SDK版本是否符合要求
        if (!isSdkVersionSupported()) {
            showMessage(R.string.sdk_version_fail);
            return;
        }
        // Other categories return here without any further step in this method.
        if ("4".equals(rechargeOrder.getCardCategory())) {
            showLoadingView();
            // Touches outside the loading view do not cancel it while the connection is pending.
            setLoadingViewCanceledOnTouchOutside(false);
            tsmManager = MeizuTsmManager.create();
            tsmManager.connect(getActivity(), new MeizuTsmManager.OperationListener() {

                @Override
                public void onSuccess() {
                    // The callback can arrive after the fragment is detached, so dialogs and the
                    // next step run only while it is still added.
                    if (isAdded()) {
                        dismissLoadingView();
                        tsmManager.disconnect();
                        // The seid read after connecting is compared with deviceModel. A different
                        // value shows the device-changed dialog instead of continuing.
                        if(!MeizuTsmManager.getSeid().equals(deviceModel)){
                            showMessage(R.string.phone_device_changed);
                        }else{
                            startProcess();
                        }
                    }
                }

                @Override
                public void onFailure() {
                    dismissLoadingView();
                    tsmManager.disconnect();
                    tryFinishActivity();
                }
            }, true);

            // This is read right after connect is called, not inside onSuccess, so it holds
            // whatever getSeid returns at that moment.
            deviceSn = MeizuTsmManager.getSeid();
        }

    }

    private void showMessage(int message) {
        CitizenCardDialogs.showDialog(getActivity(), message, true);
    }

    @Override
    protected void startNormalFlow() {
        //验证是否已经开卡
        ServiceProvider.getBusCardService()
                .queryCard(rechargeOrder.getAid())
                .compose(bindToLifecycle())
                .compose(RxLoadings.handleLoading(this))
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(@NonNull Object result) {
                        onCardResult((CardResult<BusCard>)result);
                    }
                    public void onCardResult(@NonNull CardResult<BusCard> result){
                        BusCard card = result.provide();
                        // Example: a card number "123" with activate flag "01" counts as issued
                        // and shows the tip. No card, an empty number, or flag "00" leads to
                        // downloadApplets.
                        if(card!=null && !TextUtils.isEmpty(card.getCardNo()) && !"00".equals(card.getActivateFlag())){
                            // The tip text is the order's apply name followed by the
                            // already-issued message.
                            String tips = rechargeOrder.getApplyName() + ResourceUtils.getString(R.string.already_issued_tips);
                            CitizenCardDialogs.showDialog(getActivity(), tips, true);
                        }else{
                            downloadApplets();
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }
                });
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tsmManager != null) {
            // This disconnects if the category "4" path created a manager, covering the case where
            // the fragment is destroyed after connecting.
            tsmManager.disconnect();
        }
    }
}
