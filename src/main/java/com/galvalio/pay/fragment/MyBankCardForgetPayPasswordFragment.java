/*
 * Drives the SMS-code step of a pay-password reset: it asks for a six-character code, checks it
 * with the server and then hands it to the next step. onInflated wires the views and shows the
 * last four digits of the user's phone in the tip. SmsCodeWatcher enables the next button only
 * while the trimmed input is exactly six characters. The next button sends VerifySmsCodeRequest2,
 * and on success the same trimmed code goes to the set-new-password fragment through the host
 * ResetPasswordActivity. The retry button resends the SMS and starts its countdown only when the
 * send succeeds.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.ResetPasswordActivity;
import com.galvalio.pay.sub.bankcard.request.SendSmsCodeRequest;
import com.galvalio.pay.request.VerifySmsCodeRequest2;
import com.galvalio.pay.type.FragmentItem;
import com.galvalio.pay.widget.CountDownButton;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.http.model.BaseErrorModel;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

public class MyBankCardForgetPayPasswordFragment extends AsyncLoadFragment implements View.OnClickListener {

    private CountDownButton retryButton;
    private TextView tipView;
    private EditText smsCodeInput;
    private Button nextButton;

    /**
     * Nothing is loaded asynchronously here; all setup happens in onInflated.
     */
    @Override
    protected void onStartLoading() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested on every resume so the keyboard, forced visible in onInflated, types
        // into the code field.
        smsCodeInput.requestFocus();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        tipView = (TextView) mContentView.findViewById(R.id.tv_pay_add_bank_card_input_sms_code_tip);
        retryButton = (CountDownButton) mContentView.findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(this);
        smsCodeInput = (EditText) mContentView.findViewById(R.id.et_sms_verify_code);
        smsCodeInput.addTextChangedListener(new SmsCodeWatcher());
        nextButton = (Button) mContentView.findViewById(R.id.btn_next_step);
        nextButton.setOnClickListener(this);
        // The button starts disabled and only SmsCodeWatcher turns it on.
        nextButton.setEnabled(false);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        showMaskedPhone();
    }

    private void showMaskedPhone() {
        String phone = GalvalioAccountManager.getInstance().getUserPhone();
        // Only 11-character numbers are masked. For example, a number ending in 1234 passes "1234"
        // into the format string; any other length leaves the tip text from the layout.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            String maskedNumber = getString(R.string.pay_add_bank_card_input_sms_code_tip, phone.substring(phone.length() - 4));
            tipView.setText(maskedNumber);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_forget_password_verify_sms;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        if (id == R.id.btn_retry) {
            resendSmsCode();
        } else if (id == R.id.btn_next_step) {
            // The stat event is recorded before verification, whatever the result.
            StatManager.onEvent("CARD_MYCARD_YZM");
            verifySmsCode();
        }
    }

    private void verifySmsCode() {
        showLoadingView();
        VerifySmsCodeRequest2 request = new VerifySmsCodeRequest2(smsCodeInput.getText().toString().trim());
        request.setDataCallback(new ResponseListener<BaseErrorModel>() {
            @Override
            public void onResponse(BaseErrorModel response) {
                // The loader is dismissed before the null and attach checks, so it never stays on
                // screen.
                dismissLoadingView();

                // The reply can arrive after the fragment is detached, and then views and the
                // activity are left alone.
                if (response == null || !isAdded()) {
                    return;
                }

                if (ResponseUtils.isSuccess(response.getStatus())) {
                    openSetNewPayPassword();
                } else {
                    // On failure the input stays as typed, so the user can correct it and press
                    // next again.
                    ToastUtils2.show(response.getMessage());
                }
            }
        });
        request.build().start();
    }

    /**
     * The host must be a ResetPasswordActivity because of the cast below; any other activity
     * throws ClassCastException.
     */
    private void openSetNewPayPassword() {
        Bundle bundle = new Bundle();
        // The code is trimmed here as it is for VerifySmsCodeRequest2, so surrounding spaces
        // reach neither the server nor the next screen.
        bundle.putString("smsVerifyCode", smsCodeInput.getText().toString().trim());
        ((ResetPasswordActivity)getActivity()).showFragmentWithArgs(FragmentItem.SET_NEW_PAY_PASSWORD_FRAGMENT, bundle, true);
    }

    private void resendSmsCode() {
        showLoadingView();
        SendSmsCodeRequest request = new SendSmsCodeRequest();
        request.setResponseListener(new ResponseListener<StatusModel>() {
            @Override
            public void onResponse(StatusModel response) {
                dismissLoadingView();

                if (response == null || !isAdded()) {
                    return;
                }

                if (ResponseUtils.isSuccess(response.getStatus())) {
                    // The countdown starts only on success, so after a failed send the button can
                    // be pressed again at once.
                    retryButton.startCountDown();
                } else {
                    ToastUtils2.show(response.getMessage());
                }
            }
        });
        request.build().start();
    }

    class SmsCodeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trims the field's text rather than using s. For example, "123456 " trims to 6
            // characters and enables next, while "12345" disables it.
            String input = smsCodeInput.getText().toString().trim();
            if (!TextUtils.isEmpty(input) && input.length() == 6) {
                nextButton.setEnabled(true);
            } else {
                nextButton.setEnabled(false);
            }
        }
    }

}
