/*
 * Drives the wallet screen's actions for a host fragment: it loads wallet info, prompts for
 * identity or occupation details, and routes recharge and withdraw taps through pay-password and
 * bank-card setup before opening the target screen. Setup screens are started for a result with
 * request codes 1006, 1009 or 1024. The fragment must forward its onActivityResult here so that
 * each result continues the chain. Network calls show the fragment's loading view, and their
 * callbacks check isAdded before touching the fragment. The helper keeps only the fragment; wallet
 * data is passed in on each call.
 */
package com.galvalio.pay.sub.pocketmoney.flow;

import android.app.Activity;
import android.content.Intent;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.sub.bankcard.activity.SetPayPasswordActivity;
import com.galvalio.pay.sub.bankcard.type.FragmentItem;
import com.galvalio.pay.sub.identity.activity.AddOccupationInfoActivity;
import com.galvalio.pay.sub.identity.activity.KQIdentifyIDCardUpLoadActivity;
import com.galvalio.pay.sub.identity.activity.OccupationDialog;
import com.galvalio.pay.sub.identity.capture.IdentifyTipManager;
import com.galvalio.pay.sub.identity.model.IdentityIDCardStatusModel;
import com.galvalio.pay.sub.identity.request.IdCardStatusRequest;
import com.galvalio.pay.sub.main.model.CheckIsSetPasswordModel;
import com.galvalio.pay.sub.main.request.CheckIsSetPasswordRequest;
import com.galvalio.pay.sub.pocketmoney.activity.PocketWithdrawActivity;
import com.galvalio.pay.sub.pocketmoney.activity.RechargeActivity;
import com.galvalio.pay.sub.pocketmoney.model.PocketInfoModel;
import com.galvalio.pay.sub.pocketmoney.request.PocketInfoRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 钱包Fragment流程处理
 */
public class PocketMoneyFlowHelper {

    /**
     * Host fragment, set once in the constructor. It is used to launch screens, to show and hide
     * the loading view, and for the attached check.
     */
    FFBaseAsyncFragment fragment;

    public PocketMoneyFlowHelper(FFBaseAsyncFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 根据具体业务需要,处理Activity的返回流程
     * @return 如果处理当前流程,返回true
     */
    public boolean onActivityResult(PocketInfoModel.Data data, int requestCode, int resultCode ,Intent data2){
        // Returns true for any of the five codes handled here, even when the result is not
        // RESULT_OK, so the caller treats the result as handled. Any other code returns false.
        if (1006 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Code 1006 comes from the bank-card screen opened for recharge. Passing false
                // skips the card check, so with non-null data the recharge screen opens.
                handleRecharge(data,false);
            }

        } else if (1009 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Code 1009 comes from the pay-password screen. The next step is adding a bank
                // card, whose result then arrives as 1006.
                openAddBankCardForRecharge();
            }
        }else if(1019 == requestCode){
            if(resultCode == Activity.RESULT_OK){
                // Turns the identity tip back on before opening recharge.
                IdentifyTipManager.getInstance().setTipEnabled(true);
                RechargeActivity.launch(fragment.getActivity());
            }
        }else if(1020 == requestCode){
            if(resultCode == Activity.RESULT_OK){
                RechargeActivity.launch(fragment.getActivity());
            }
        }else if(1024 == requestCode){
            if(resultCode == Activity.RESULT_OK){
                PocketWithdrawActivity.launch(fragment.getActivity());
            }
        }else{
            return false;
        }
        return true;
    }

    /**
     * Only sends the request, and the result reaches only the given callback. onPocketInfoLoaded
     * is a separate call.
     */
    public void loadPocketInfo(DataCallback<PocketInfoModel> callback){
        new PocketInfoRequest().setDataCallback(callback).build().execute();
    }

    /**
     * 获取身份证认证信息
     */
    public void onPocketInfoLoaded(final PocketInfoModel.Data data){
        if(data!=null){
            // Refreshes the account pwid before checkIdentityStatus reads shouldShowTip.
            IdentifyTipManager.getInstance().refreshAccountPwid();
            checkIdentityStatus(data);
        }
    }

    private void checkIdentityStatus(final PocketInfoModel.Data data){
        if(data==null){
            return;
        }

        //如果不需要弹出认证提示或者没有开通账户余额，不弹出认证框
        if(!IdentifyTipManager.getInstance().shouldShowTip() || !data.getHasKqAccount()){
            return;
        }

        // The loading view stays up until the callback below dismisses it.
        fragment.showLoadingView();
        IdCardStatusRequest idCardStatusRequest = new IdCardStatusRequest();
        idCardStatusRequest.setDataCallback(new DataCallback<IdentityIDCardStatusModel>() {
            @Override
            public void onDataCallback(IdentityIDCardStatusModel identityIDCardStatusModel) {
                handleIdCardStatus(identityIDCardStatusModel);
            }

            public void handleIdCardStatus(IdentityIDCardStatusModel identityIDCardStatusModel) {
                // If the fragment is detached, this returns before any UI call.
                if(!fragment.isAdded()){
                    return;
                }
                fragment.dismissLoadingView();
                if(identityIDCardStatusModel==null){
                    return;
                }
                // Only a success status that carries data leads on. A failed status shows the
                // server message, and a null model returns without a message.
                if(ResponseUtils.isSuccess(identityIDCardStatusModel.getStatus()) && identityIDCardStatusModel.getData()!=null){
                    handleIdentityStatus(data, identityIDCardStatusModel.getData());
                }else{
                    ToastUtils2.show(identityIDCardStatusModel.getMessage());
                }
            }
        }).build().execute();
    }

    private void handleIdentityStatus(PocketInfoModel.Data pocketInfo,IdentityIDCardStatusModel.Data identityStatusInfo){
        // The tip record is saved whenever a status arrives, even when no dialog follows.
        IdentifyTipManager.getInstance().saveTipRecord();
        int verifyStatus =identityStatusInfo.getOccupationStatus();
        IdentifyTipManager.getInstance().setVerifyStatus(verifyStatus);
        // A value of 0 in either status marks that step as needed. For example, occupationStatus 1
        // with idCardStatus 0 shows the dialog with only the ID-card upload flagged.
        boolean isNeedOccupation =(verifyStatus == 0);
        boolean isNeedUploadIdcard = (identityStatusInfo.getIdCardStatus() == 0);
        if(isNeedUploadIdcard || isNeedOccupation){
            showIdentityDialog(pocketInfo,isNeedOccupation,isNeedUploadIdcard);
        }
    }

    private void showIdentityDialog(PocketInfoModel.Data pocketInfo ,boolean isNeedOccupation,boolean isNeedUploadIdcard){
        final OccupationDialog dialog = new OccupationDialog(fragment.getActivity(),isNeedOccupation,isNeedUploadIdcard);
        dialog.setListener(new OccupationDialog.OccupationDialogListener() {

            @Override
            public void onOccupationClick() {
                // Both action buttons set the max count to 99 before launching their screen, while
                // cancel only dismisses the dialog.
                IdentifyTipManager.getInstance().setMaxCount(99);
                AddOccupationInfoActivity.launch(fragment.getActivity());
                dialog.dismiss();
            }

            @Override
            public void onUploadIdcardClick() {
                IdentifyTipManager.getInstance().setMaxCount(99);
                KQIdentifyIDCardUpLoadActivity.launch(fragment.getActivity());
                dialog.dismiss();
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 查看是否设置支付密码
     */
    private void checkPayPasswordStatus(){
        // Called only from handleRecharge, when no debit card is bound.
        fragment.showLoadingView();
        CheckIsSetPasswordRequest checkPayPasswordRequest = new CheckIsSetPasswordRequest();
        checkPayPasswordRequest.setDataCallback( new DataCallback<CheckIsSetPasswordModel>() {

            @Override
            public void onDataCallback(CheckIsSetPasswordModel checkIsSetPasswordModel) {
                handlePasswordStatus(checkIsSetPasswordModel);
            }

            public void handlePasswordStatus(CheckIsSetPasswordModel checkIsSetPasswordModel){
                // If the fragment is detached, nothing happens, and the loading view is not
                // dismissed either.
                if(fragment.isAdded()){
                    fragment.dismissLoadingView();
                    if (checkIsSetPasswordModel != null) {
                        if(ResponseUtils.isSuccess(checkIsSetPasswordModel.getStatus())) {
                            // A success status opens the pay-password screen with code 1009. Its
                            // OK result chains to adding a card and then to recharge.
                            openSetPayPassword();
                        } else {
                            // Status 2006 skips the password step and goes straight to adding a
                            // bank card for recharge, with code 1006.
                            if (2006 == checkIsSetPasswordModel.getStatus()) {
                                openAddBankCardForRecharge();
                            } else {
                                ToastUtils2.show(checkIsSetPasswordModel.getMessage());
                            }
                        }
                    } else {
                        // A null model is reported as a network error instead of a server message.
                        ToastUtils2.show(R.string.network_error);
                    }
                }
            }
        });
        checkPayPasswordRequest.build().execute();
    }

    public void onRechargeClick(PocketInfoModel.Data data) {
        handleRecharge(data,true);
    }

    /**
     * Null data does nothing. With isNeedCheckAccount true and getBindDebitCard() equal to 0, the
     * password check runs; otherwise recharge opens directly. For example, a tap when
     * getBindDebitCard() returns 1 opens recharge at once.
     */
    private void handleRecharge(PocketInfoModel.Data data , boolean isNeedCheckAccount){
        if(data!=null){
            if(isNeedCheckAccount && data.getBindDebitCard()== 0){
                checkPayPasswordStatus();
            }else{
                RechargeActivity.launch(fragment.getActivity());
            }
        }
    }

    public void onWithdrawClick(PocketInfoModel.Data data) {
        if(data!=null){
            // With no debit card bound, the user adds one first. Its OK result, code 1024, then
            // opens withdraw from onActivityResult.
            if(data.getBindDebitCard()== 0){
                openAddBankCard();
            }else{
                PocketWithdrawActivity.launch(fragment.getActivity());
            }
        }
    }

    /**
     * 跳转到设置支付密码页面
     */
    private void openSetPayPassword() {
        SetPayPasswordActivity.launchForResult(fragment, 1009);

    }

    private void openAddBankCard(){
        AddBankCardActivity.launchForResult(fragment, FragmentItem.INPUT_BANK_CARD_NUM, 1024);
    }

    /**
     * Public entry to the same add-card step. Its result comes back as code 1006 and leads to
     * recharge.
     */
    public void openAddBankCardForRecharge() {
        AddBankCardActivity.launchForResult(fragment, FragmentItem.INPUT_BANK_CARD_NUM, 1006);
    }
}
