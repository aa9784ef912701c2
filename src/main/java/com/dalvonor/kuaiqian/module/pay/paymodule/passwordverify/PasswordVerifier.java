/*
 * Sends an entered payment password to the server for checking and maps the reply onto
 * PasswordVerifyCallback. The callback first gets showWaitLoading. After the request's data
 * callback fires, it gets hideLoading and then at most one outcome method, or a toast is shown
 * instead.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.passwordverify;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.model.CheckIsSetPasswordModel;
import com.galvalio.pay.sub.main.request.CheckIsSetPasswordRequest;
import com.galvalio.pay.sub.main.util.PasswordEncoder;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

public class PasswordVerifier {

    /**
     * Receives both the loading calls and the outcome of each verification; in this package it is
     * the PayPswFragment that creates the verifier.
     */
    private PasswordVerifyContract.PasswordVerifyCallback callback;

    public PasswordVerifier(PasswordVerifyContract.PasswordVerifyCallback callback) {
        this.callback = callback;
    }

    /**
     * 验证支付密码
     *
     * @param password 用户输入的密码
     */
    public void verifyPassword(final String password) {
        callback.showWaitLoading();
        CheckIsSetPasswordRequest request = new CheckIsSetPasswordRequest();
        // Error toasts are switched off on the request because handleResult decides what to show
        // for each status itself.
        request.setIsNeedToastError(false);
        // Only the encoded form goes into the request, while the raw password stays captured for
        // onPasswordSubmitted.
        request.setPayPwd(PasswordEncoder.encode(password));
        request.setDataCallback(new DataCallback<CheckIsSetPasswordModel>() {
            @Override
            public void onDataCallback(CheckIsSetPasswordModel data) {
                handleResult(data);
            }

            // hideLoading runs before any branch, so it happens once per reply, whatever the
            // outcome. A null reply shows the network-timeout toast. A success status hands back
            // the raw password. Status 2003 goes to onPasswordRequestSms and 2004 goes to
            // onPasswordError, each with the server message. Any other status toasts that message.
            public void handleResult(CheckIsSetPasswordModel data) {
                callback.hideLoading();
                if (data == null) {
                    ToastUtils2.show(R.string.overtime_network);
                    return;
                } else if (ResponseUtils.isSuccess(data.getStatus())) {
                    callback.onPasswordSubmitted(password);
                } else if (data.getStatus() == 2003) {
                    callback.onPasswordRequestSms(data.getMessage());
                } else if (data.getStatus() == 2004) {
                    callback.onPasswordError(data.getMessage());
                } else {
                    ToastUtils2.show(data.getMessage());
                }
            }

        });
        request.build().start();
    }

}
