/*
 * Pay settings screen that lists password and payment options. It fills itself from two network
 * requests started together in onStartLoading. The password-status response decides which entries
 * are visible. The scope response holds the small-amount no-password settings: its result is
 * stored for the limit-amount screen and summarised in that entry's minor text. Clicks open
 * screens that edit these settings. Two of them are started for a result, and onActivityResult
 * re-runs the matching request when one comes back with RESULT_OK.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.business.pay.widget.CommonItemView;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.GalvalioPayBankCardSetActivity;
import com.galvalio.pay.activity.MyBankCardChangePayPasswordActivity;
import com.galvalio.pay.activity.MyBankCardLimitAmountActivity;
import com.galvalio.pay.activity.ResetPasswordActivity;
import com.galvalio.pay.activity.SetPayPasswordActivity;
import com.galvalio.pay.config.ResetPasswordFragmentType;
import com.galvalio.pay.request.ScopeVosRequest;
import com.galvalio.pay.request.CheckPasswordSetRequest;
import com.galvalio.pay.model.CheckIsSetPasswordModel;
import com.galvalio.pay.model.PayScopeVosListResultModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

public class PaySettingFragment extends AsyncLoadFragment implements View.OnClickListener {

    private CommonItemView pwdSettingView;
    private CommonItemView changePwdView;
    private CommonItemView sequenceSetView;
    private CommonItemView smallMoneyNoPwdView;
    private CommonItemView findPwdView;

    /**
     * Last successful scope response. It is handed to the limit-amount screen and stays null until
     * loadScopeVos succeeds.
     */
    private PayScopeVosListResultModel scopeVosResult;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pay_setting;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews();
    }

    @Override
    protected void onStartLoading() {
        // Both requests are fired back to back, and each one shows the loading view. Each response
        // dismisses it independently.
        loadPasswordStatus();
        loadScopeVos();
    }

    /**
     * Load the status of the pay password.
     */
    private void loadPasswordStatus() {
        showLoadingView();
        // The password status decides which entries exist, so this load cannot be cancelled by the
        // user.
        setLoadingViewCancelable(false);
        CheckPasswordSetRequest checkRequest = new CheckPasswordSetRequest();
        checkRequest.setListener(new ResponseListener<CheckIsSetPasswordModel>() {
            @Override
            public void onResponse(
                    CheckIsSetPasswordModel response) {
                // isAdded guards against a response that arrives after the fragment has left its
                // activity. In that case the views are not touched and the loading view is not
                // dismissed.
                if (isAdded()) {
                    dismissLoadingView();
                    if (response != null) {
                        // A success status leaves only the set-password entry visible. Status 2006
                        // shows the change, find, small-amount and sequence entries and hides
                        // set-password. Any other status only shows the server message and leaves
                        // visibility as it was. A null response just dismisses the loader.
                        if (ResponseUtils.isSuccess(response.getStatus())) {
                            pwdSettingView.setVisibility(View.VISIBLE);
                            changePwdView.setVisibility(View.GONE);
                            findPwdView.setVisibility(View.GONE);
                            smallMoneyNoPwdView.setVisibility(View.GONE);
                            sequenceSetView.setVisibility(View.GONE);
                        } else if (2006 == response.getStatus()) {
                            changePwdView.setVisibility(View.VISIBLE);
                            findPwdView.setVisibility(View.VISIBLE);
                            smallMoneyNoPwdView.setVisibility(View.VISIBLE);
                            sequenceSetView.setVisibility(View.VISIBLE);
                            pwdSettingView.setVisibility(View.GONE);
                        } else {
                            ToastUtils2.showToast(response.getMessage());
                        }
                    }
                }
            }
        });
        checkRequest.createCall().execute();
    }

    private void loadScopeVos() {

        showLoadingView();
        ScopeVosRequest scopeRequest = new ScopeVosRequest();
        scopeRequest.setListener(new ResponseListener<PayScopeVosListResultModel>() {
            @Override
            public void onResponse(PayScopeVosListResultModel response) {
                if (isAdded()) {
                    dismissLoadingView();
                    if (response != null) {
                        if (ResponseUtils.isSuccess(response.getStatus())) {
                            // The stored result is what openLimitAmount passes on, so a failed or
                            // pending request means the limit screen receives null.
                            setScopeVos(response);
                            updateSmallMoneyText(response);
                        } else {
                            ToastUtils2.showToast(response.getMessage());
                        }
                    }
                }
            }
        });
        scopeRequest.createCall().execute();
    };

    private void updateSmallMoneyText(PayScopeVosListResultModel result) {

        // The caller has already checked the status, so this check repeats it. A no-password
        // status of 1 fills the limit into pay_free_limit_amount, for example a limit of 200
        // becomes String.valueOf(200) in the format. Any other status shows status_off.
        if (ResponseUtils.isSuccess(result.getStatus())) {
            if (result.getData().getNoPwdStatus() == 1) {
                smallMoneyNoPwdView.getMinorText().setText(
                        String.format(getString(R.string.pay_free_limit_amount),
                                String.valueOf(result.getData().getLimitAmount())));
            } else {
                smallMoneyNoPwdView.getMinorText().setText(getString(R.string.status_off));
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 小额免密修改返回
        if (requestCode == 1010) {
            // A cancelled or failed return from either screen leaves the displayed state
            // untouched.
            if (resultCode == Activity.RESULT_OK) {
                loadScopeVos();
            }
        } else if (requestCode == 1009) {
            if (resultCode == Activity.RESULT_OK) {
                loadPasswordStatus();
            }
        }
    }

    private void bindViews() {
        pwdSettingView = (CommonItemView) findView(R.id.pay_pwd_setting_view);
        pwdSettingView.setOnClickListener(this);
        changePwdView = (CommonItemView) findView(R.id.change_pay_pwd_view);
        changePwdView.setOnClickListener(this);
        findPwdView = (CommonItemView) findView(R.id.find_pay_pwd_view);
        findPwdView.setOnClickListener(this);
        smallMoneyNoPwdView = (CommonItemView) findView(R.id.small_money_no_pwd_pay_view);
        smallMoneyNoPwdView.setOnClickListener(this);
        sequenceSetView = (CommonItemView) findView(R.id.pay_sequence_set_view);
        // The sequence entry gets its own listener, so the id switch in onClick never handles it.
        sequenceSetView.setOnClickListener(bankCardSetClickListener);
    }

    private View findView(int id) {
        return mContentView.findViewById(id);
    }

    private View.OnClickListener bankCardSetClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            GalvalioPayBankCardSetActivity.start(getContext());

        }
    };

    public void setScopeVos(PayScopeVosListResultModel scopeVos) {
        this.scopeVosResult = scopeVos;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pay_pwd_setting_view) {
            // Request code 1009 is tied to the password-status reload in onActivityResult. It must
            // stay in step with that branch.
            SetPayPasswordActivity.startForResult(this, 1009);
        } else if (id == R.id.small_money_no_pwd_pay_view) {
            openLimitAmount();
        } else if (id == R.id.change_pay_pwd_view) {
            // This screen is started without a result, so a password change here does not trigger
            // any reload.
            MyBankCardChangePayPasswordActivity.start(getActivity());
        } else if (id == R.id.find_pay_pwd_view) {
            openResetPassword();
        }
    }

    /**
     * Open reset password page.
     */
    private void openResetPassword() {
        ResetPasswordActivity.startFromFragment(PaySettingFragment.this, ResetPasswordFragmentType.AUTO_SELECT);
    }

    private void openLimitAmount() {
        // Request code 1010 triggers a scope reload on RESULT_OK.
        MyBankCardLimitAmountActivity.startForResult(this, 1010, scopeVosResult);
    }

}
