/*
 * Starts a credit-line application by sending the user to the next unfinished step. The apply
 * button branches on the status derived from the base data: one status goes to the face-result
 * check, another straight to the application info screen, and any other starts with the account
 * check. Without an account, the user sets a pay password and adds a bank card, each screen
 * started for a result. onActivityResult chains these screens and then repeats the account check.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.activity.KuaiyihuaApplyInfoActivity;
import com.galvalio.pay.activity.SetPayPasswordActivity;
import com.galvalio.pay.api.CreditStageTryApi;
import com.galvalio.pay.model.CheckIsSetPasswordModel;
import com.galvalio.pay.model.KuaiyiHuaBaseDataModel;
import com.galvalio.pay.model.KuaiyiHuaBindAccountModel;
import com.galvalio.pay.model.KuaiyiHuaFaceDetectResultModel;
import com.galvalio.pay.type.FragmentItem;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

import java.io.Serializable;

/**
 * KuaiyiHuaApplyStartFragment
 * 快易花申请开通界面
 */

public class KuaiyiHuaApplyStartFragment extends AsyncLoadFragment implements View.OnClickListener {

    private TextView whatIsKyhView;
    private TextView applyView;
    /**
     * Taken from the "kuaiyihua_base_data" argument; it stays null when not given and is passed as
     * is to getApplyStatus.
     */
    private KuaiyiHuaBaseDataModel.KuaiyiHuaBaseData baseData;

    @Override
    protected void onStartLoading() {
        //nothing to do
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        whatIsKyhView = (TextView) contentView.findViewById(R.id.what_is_kyh);
        applyView = (TextView) contentView.findViewById(R.id.apply_start);
        whatIsKyhView.setOnClickListener(this);
        applyView.setOnClickListener(this);

        if (getArguments() != null) {
            Serializable dataModel = getArguments().getSerializable("kuaiyihua_base_data");
            if (dataModel != null) {
                baseData = (KuaiyiHuaBaseDataModel.KuaiyiHuaBaseData) dataModel;
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent( v );
        int id = v.getId();
        if (id == R.id.what_is_kyh) {
            CreditStageTryApi.showWhatIsKyh(getActivity(), getString(R.string.what_is_kyh));
        } else if (id == R.id.apply_start) {
            StatManager.onEvent("CARD_KYH_APPLY");
            handleApplyClick();
        }
    }

    private void handleApplyClick() {
        // Status "02" runs the face-result check and "03" opens the info screen and finishes;
        // every other value starts with the account check.
        switch (CreditStageTryApi.getApplyStatus(baseData)) {
            case "02":
                checkFaceResult();
                break;
            case "03":
                KuaiyihuaApplyInfoActivity.start(getActivity());
                // Finishing removes this screen, so going back from the info screen does not
                // return here.
                getActivity().finish();
                break;
            default:
                checkAccountBinding();
                break;
        }
    }

    /**
     * 如果快钱账户存在，判断人脸识别认证
     */
    private void checkAccountBinding() {
        showLoadingView();
        CreditStageTryApi.checkBindAccount(new ResponseListener<KuaiyiHuaBindAccountModel>() {
            @Override
            public void onResponse(KuaiyiHuaBindAccountModel response) {
                // Network callbacks can return after the fragment is gone, so each one exits
                // before touching views.
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                if (response == null) {
                    ToastUtils2.show(R.string.network_error);
                } else if (response.getData() == null || !ResponseUtils.isSuccess(response.getStatus())) {
                    // Missing data is reported with the server message even when the status is a
                    // success.
                    ToastUtils2.show(response.getMessage());
                } else if (response.getData().isHasKqAccount()) {
                    // An existing account skips password and card setup and goes straight to the
                    // face check.
                    checkFaceResult();
                } else {
                    checkPasswordSet();
                }
            }
        });
    }

    /**
     * 判断实人认证是否通过，如果没有通过认证，启动人脸识别
     */
    private void checkFaceResult() {
        showLoadingView();
        CreditStageTryApi.checkFaceResult(new ResponseListener<KuaiyiHuaFaceDetectResultModel>() {
            @Override
            public void onResponse(KuaiyiHuaFaceDetectResultModel response) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                if (response == null) {
                    ToastUtils2.show(R.string.network_error);
                } else if (!ResponseUtils.isSuccess(response.getStatus()) || response.getData() == null) {
                    ToastUtils2.show(response.getMessage());
                } else if ("1".equals(response.getData().getVerifyStatus())) {
                    // A verify status of "1" counts as passed and opens the info screen; any other
                    // value launches face verification with the returned data.
                    KuaiyihuaApplyInfoActivity.start(getActivity());
                    getActivity().finish();
                } else {
                    CreditStageTryApi.startFaceVerify(getActivity(), response.getData());
                }
            }
        });
    }

    /**
     * 判断是否设置了密码
     */
    private void checkPasswordSet() {
        // Unlike the other two checks, this one shows no loading view.
        CreditStageTryApi.queryPasswordSet(new ResponseListener<CheckIsSetPasswordModel>() {
            @Override
            public void onResponse(CheckIsSetPasswordModel response) {
                if (!isAdded()) {
                    return;
                }
                if (response == null) {
                    ToastUtils2.show(R.string.network_error);
                } else if (ResponseUtils.isSuccess(response.getStatus())) {
                    // A success status opens the set-password screen. Its OK result opens
                    // add-card, whose OK result reruns the account check.
                    openSetPassword();
                } else if (2006 == response.getStatus()) {// 没有绑卡
                    // Status 2006 skips the password step and opens the add-card screen directly.
                    openAddBankCard();
                } else {
                    ToastUtils2.show(response.getMessage());
                }
            }
        });
    }

    /**
     * 跳转到设置支付密码界面
     */
    private void openSetPassword() {
        SetPayPasswordActivity.startForResult(this, 1009);
    }

    /**
     * 如果没有绑卡，打开添加银行卡界面
    */
    private void openAddBankCard() {
        AddBankCardActivity.startForResult(this, FragmentItem.INPUT_BANK_CARD_NUM, 1006);
    }

    /**
     * Only OK results continue the chain; a cancel or any other result code leaves the user on
     * this screen to tap apply again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isAdded()) {
            return;
        }

        if (1006 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                checkAccountBinding();
            }
        } else if (1009 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                openAddBankCard();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuaiyihua_applystart;
    }
}
