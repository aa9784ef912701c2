/*
 * Drives the forgot-payment-password screen. bindView caches the view's widgets and host activity,
 * prefills the phone field with the account's phone number, and wires the send-code button to
 * SendCodeClickListener and the next button to NextClickListener. Those listeners call back into
 * resendSmsCode and submitCode. submitCode checks the code locally before verifySmsCode sends it
 * with the phone number and platform login token. On success PayPasswordSettingActivity starts
 * with the code and this activity finishes shortly after. Every other method reads the fields that
 * bindView caches, so bindView must run first.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.galvalio.account.h.VerifyCodeRequest;
import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.commonUI.widget.countdown.CountDownButton;
import com.galvalio.basecore.commonUI.widget.countdown.CountDownEventHandler;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.activity.PayPasswordSettingActivity;
import com.galvalio.o2o.business.profile.mvc.view.PassWordSettingForgetView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.request.api.AuthCodeRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 忘记支付密码页面逻辑
 */
public class PassWordSettingForgetController extends BaseBinder<PassWordSettingForgetView, BaseModel> {

    /**
     * Cast from the view's context in bindView, so the view must be hosted by a BaseAsyncActivity
     * or the cast fails.
     */
    private BaseAsyncActivity activity;
    private CountDownButton countDownButton;
    private EditText smsCodeInput;
    private EditText phoneInput;
    private Button nextButton;

    @Override
    public void bindView(final PassWordSettingForgetView view, BaseModel data) {
        activity = (BaseAsyncActivity) view.getContext();
        countDownButton = view.getCountDownButton();
        smsCodeInput = view.getEtSmsCode();
        phoneInput = view.getEtPhoneNumber();
        nextButton = view.getButton();

        // Only a prefill: both requests read the field's text when they are built, so any edit
        // made by the user is the number that gets sent.
        phoneInput.setText(WandaAccountManager.getInstance().getUserPhone());

        // The listeners keep this controller and call its package-private methods, which is why
        // submitCode and resendSmsCode are not private.
        countDownButton.setOnClickListener(new SendCodeClickListener(this));
        countDownButton.setOnCountDownListener(new CountDownEventHandler(activity));

        nextButton.setOnClickListener(new NextClickListener(this));
    }

    /**
     * 提交并验证验证码
     */
    final void submitCode() {
        // Empty input and input whose length is not exactly 6 both get a field error and focus,
        // and no request is sent. For example "12345" shows the auth-code error.
        String smsCode = smsCodeInput.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            smsCodeInput.requestFocus();
            smsCodeInput.setError(activity.getResources().getString(R.string.find_verify_code_cant_null));
        } else if (smsCode.length() != 6) {
            smsCodeInput.requestFocus();
            smsCodeInput.setError(activity.getResources().getString(R.string.register_authcode_error));
        } else {
            verifySmsCode(smsCode);
        }
    }

    /**
     * 调用接口，验证验证码
     * @param smsCode 验证码
     */
    private void verifySmsCode(final String smsCode) {
        // The loading view is dismissed only in the callback, after the activity check passes.
        activity.showLoadingView();

        new VerifyCodeRequest()
                .setMobile(phoneInput.getText().toString())
                .setVerifyCode(smsCode)
                .setType(4).setPLoginToken(
                WandaAccountManager.getInstance().getPlatformLoginToken()).withCallback(new DataCallback() {

            @Override
            public void onDataCallback(Object data) {
                handleResult((BaseErrorModel) data);
            }

            public void handleResult(BaseErrorModel result) {
                // Results that arrive once the activity is gone or finishing are dropped without
                // touching the loading view.
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                activity.dissmissLoadingView();
                if (result == null) {
                    ToastUtils2.showToast(R.string.get_auth_code_failed);
                } else if (ResponseUtils.isSuccess(result.getStatus())) {

                    PayPasswordSettingActivity.start(activity,smsCode);
                    // The finish is posted 200 ms after starting the next screen rather than run
                    // at once.
                    ToastUtils2.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            activity.finish();
                        }
                    }, 200);
                } else {
                    ToastUtils2.showToast(result.getMessage());
                }
            }
        }).build().execute();
    }

    /**
     * 调用接口，再次发送验证码
     */
    final void resendSmsCode() {
        // Uses the same loading and callback pattern as verifySmsCode. Here success restarts the
        // countdown on the send button instead of leaving the screen.
        activity.showLoadingView();

        new AuthCodeRequest()
                .setMobile(phoneInput.getText().toString())
                .setPLoginToken(WandaAccountManager.getInstance().getPlatformLoginToken())
                .setType(4)
                .setTypedCallback(new DataCallback() {
                    @Override
                    public void onDataCallback(Object data) {
                        handleResult((BaseErrorModel) data);
                    }

                    public void handleResult(BaseErrorModel result) {
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }

                        activity.dissmissLoadingView();
                        if (result == null) {
                            ToastUtils2.showToast(R.string.get_auth_code_failed);
                        } else if (ResponseUtils.isSuccess(result.getStatus())) {
                            countDownButton.start();
                        } else {
                            ToastUtils2.showToast(result.getMessage());
                        }
                    }
                })
                .build().execute();
    }


}
