/*
 * Runs a wallet-balance payment inside a dialog. Once the view is ready, it asks the server about
 * the pay password and, depending on the status, opens either the set-password screen (request
 * 1009) or the password-entry screen (request 1004). A password that comes back from entry is
 * stored in the shared requestParam and sent through the base class's presenter. When phone
 * verification is asked for, each code the user confirms is added to the request and the request
 * is sent again. The status and result callbacks decide when the verify dialog and this dialog
 * close, and retryCount caps the verification attempts.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.SetPayPasswordActivity;
import com.galvalio.pay.sub.main.dialog.FfpayVerifyPhoneDialog;
import com.galvalio.pay.sub.main.model.CheckIsSetPasswordModel;
import com.galvalio.pay.sub.main.model.PayResultModel;
import com.galvalio.pay.sub.main.request.CheckIsSetPasswordRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 钱包余额支付
 */
public class ExBalancePayDialogFragment extends ExBasePayDialogFragment {

    /**
     * Counts how many verification codes have been confirmed; once it reaches 4, showStatus closes
     * everything.
     */
    private int retryCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onViewReady() {
        // 检查是否设置过支付密码
        checkPasswordSet();
    }

    @Override
    protected boolean isFullScreenEnabled() {
        return false;
    }

    @Override
    protected void onContentCreated(View rootView, Bundle savedInstanceState) {
        super.onContentCreated(rootView, savedInstanceState);
    }

    @Override
    protected int getPaySort() {
        // The base class writes this sort code into requestParam; the cashier uses the same code
        // 1104 for its balance branch.
        return 1104;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_pay;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of password entry: a returned password is stored and paid with at once, and a
        // cancel closes the dialog. RESULT_OK with a null intent changes nothing and leaves the
        // dialog open.
        if (1004 == requestCode) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                String password = data.getStringExtra("extra_password");
                requestParam.setPayPwd(password);
                submitPayment();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                dismissAllowingStateLoss();
            }
        } else if (1009 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                openPasswordInput();
            } else {
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void showVerifyPhoneDialog() {
        // The verify dialog is shown under a fixed tag so findVerifyDialog can locate it later
        // through the fragment manager. The bill order number is passed to it as its pending
        // request key.
        FfpayVerifyPhoneDialog dialog = new FfpayVerifyPhoneDialog();
        dialog.show(getFragmentManager(), "FfpayVerifyPhoneDialog");
        dialog.setPendingRequestKey(requestParam.getBillOrderNo());
        // Closing the verify dialog also closes this payment dialog.
        dialog.setDialogDismissListener(new AbsDialogFragment.DialogDismissListener() {
            @Override
            public void onDismiss3() {
                dismissAllowingStateLoss();
            }
        });
        dialog.setConfirmListener(new FfpayVerifyPhoneDialog.PhoneConfirmListener() {
            @Override
            public void onConfirm(String verifyCode) {
                // Each confirmed code is stored, counted, and sent with the whole request again,
                // which still carries the password set earlier.
                requestParam.setValidateCode(verifyCode);
                retryCount++;
                submitPayment();
            }
        });
    }

    private Fragment findVerifyDialog() {
        return getFragmentManager().findFragmentByTag("FfpayVerifyPhoneDialog");
    }

    private boolean isVerifyDialogShowing() {
        return findVerifyDialog() != null;
    }

    private void dismissVerifyDialog() {
        // Does nothing when no fragment has the tag or the fragment found is not a DialogFragment.
        Fragment fragment = findVerifyDialog();
        if (fragment != null && fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }


    @Override
    public void showStatus(String status, String message) {
        super.showStatus(status, message);
        // This dialog stays open only while the verify dialog is on screen and fewer than 4 codes
        // have been tried. Example: the fourth confirm raises retryCount to 4, so the next status
        // closes both dialogs even if the verify dialog is still showing.
        if (!isVerifyDialogShowing() || retryCount >= 4) {
            dismissVerifyDialog();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void showResult(PayResultModel model) {
        // The verify dialog is removed first; the base class then reports success and finishes the
        // activity.
        dismissVerifyDialog();
        super.showResult(model);
    }

    /**
     * 检查支付密码
     */
    private void checkPasswordSet() {
        // Loading is made non-cancellable so the user cannot leave before the check answers.
        showLoading();
        setLoadingCancelable(false);
        CheckIsSetPasswordRequest request = new CheckIsSetPasswordRequest();
        request.setDataCallback(new DataCallback<CheckIsSetPasswordModel>() {
            @Override
            public void onDataCallback(CheckIsSetPasswordModel model) {
                handleResponse(model);
            }

            public void handleResponse(CheckIsSetPasswordModel model) {
                // The answer can arrive after the fragment has been removed; in that case it is
                // ignored.
                if(isAdded()) {
                    hideLoading();
                    // A null model closes the dialog, a success status opens set-password, status
                    // 2006 opens password entry, and any other status shows the server message and
                    // closes the dialog.
                    if (model == null) {
                        dismissAllowingStateLoss();
                    } else if (ResponseUtils.isSuccess(model.getStatus())) {
                        openSetPassword();
                    } else if (2006 == model.getStatus()) {
                        openPasswordInput();
                    } else {
                        ToastUtils2.show(model.getMessage());
                        dismissAllowingStateLoss();
                    }
                }
            }
        });
        request.build().start();
    }

    private void openSetPassword() {
        // Request code 1009 routes the result to the matching branch of onActivityResult.
        SetPayPasswordActivity.startForResult(this, 1009);
    }

}
