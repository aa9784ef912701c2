/*
 * Verifies an SMS code as the step before setting a new pay password, inside
 * ResetPasswordActivity. The text watcher enables the next button only for a six-character trimmed
 * code. The resend button asks the server for a new code and starts its countdown on success,
 * while the next button sends the code for checking. Clicks pass through
 * EventDispatcher.aroundClick with a join point built from the static part prepared at class load,
 * and onClickBody routes them by view id. After a successful check, the same trimmed code is
 * handed to the new-password fragment.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.ResetPasswordActivity;
import com.galvalio.pay.sub.bankcard.request.SendSmsCodeRequest;
import com.galvalio.pay.sub.bankcard.request.SmsVerifyRequest;
import com.galvalio.pay.sub.bankcard.type.FragmentItem;
import com.galvalio.pay.sub.main.widget.CountDownButton;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class MyBankCardForgetPayPasswordFragment extends FFBaseAsyncFragment implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused for the join point of every click.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    private TextView tipText;
    private CountDownButton resendButton;
    private EditText smsCodeInput;
    private Button nextButton;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MyBankCardForgetPayPasswordFragment.java",
                MyBankCardForgetPayPasswordFragment.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.bankcard.fragment.MyBankCardForgetPayPasswordFragment",
                "android.view.View", "view", "", "void"), 84);
    }

    @Override
    protected void onStartLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Focuses the code field on every resume; smsCodeInput is bound in onInflated, which must
        // have run first.
        smsCodeInput.requestFocus();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        tipText = (TextView) mContentView.findViewById(R.id.tv_pay_add_bank_card_input_sms_code_tip);
        resendButton = (CountDownButton) mContentView.findViewById(R.id.btn_retry);
        resendButton.setOnClickListener(this);
        smsCodeInput = (EditText) mContentView.findViewById(R.id.et_sms_verify_code);
        smsCodeInput.addTextChangedListener(new SmsCodeWatcher());

        nextButton = (Button) mContentView.findViewById(R.id.btn_next_step);
        nextButton.setOnClickListener(this);
        // Starts disabled; SmsCodeWatcher enables it once a six-character code is present.
        nextButton.setEnabled(false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        showMaskedPhone();
    }

    /**
     * Shows only the last four characters of the account phone, and only when it is exactly 11
     * characters long. For 11 characters, substring(7) yields characters 8 to 11; otherwise the
     * layout's own tip text stays.
     */
    private void showMaskedPhone() {
        String phone = WandaAccountManager.getInstance().getUserPhone();
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            tipText.setText(getString(R.string.pay_add_bank_card_input_sms_code_tip, phone.substring(phone.length() - 4)));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_forget_password_verify_sms;
    }

    // Actual click handling, invoked through the click closure by the event dispatcher
    static final void onClickBody(MyBankCardForgetPayPasswordFragment fragment, View v, JoinPoint joinPoint) {
        int id = v.getId();
        // Both buttons share this fragment as their listener, so the view id picks the action; any
        // other id does nothing.
        if (id == R.id.btn_retry) {
            fragment.resendSmsCode();
        } else if (id == R.id.btn_next_step) {
            StatHelper.trackEvent("CARD_MYCARD_YZM");
            fragment.submitSmsCode();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new ForgetPayPasswordClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow always throws, so writing this as a throw marks the path as ending here.
            throw rethrow(throwable);
        }
    }


    private void submitSmsCode() {
        showLoadingView();

        // Sends the trimmed text, the same code handed on in goToResetPassword.
        SmsVerifyRequest request = new SmsVerifyRequest(smsCodeInput.getText().toString().trim());
        request.setDataCallback(new DataCallback<StatusModel>() {
            @Override
            public void onDataCallback(StatusModel model) {
                // Dismisses the loading view before the null and attachment checks, so it is
                // cleared whatever the response.
                dismissLoadingView();
                if (model == null || !isAdded()) return;
                if (ResponseUtils.isSuccess(model.getStatus()))
                    goToResetPassword();
                else
                    ToastUtils2.show(model.getMessage());
            }
        });
        request.build().execute();
    }

    private void goToResetPassword() {
        Bundle bundle = new Bundle();
        // The next fragment reads the code under the key smsVerifyCode; the cast below requires
        // the host activity to be ResetPasswordActivity.
        bundle.putString("smsVerifyCode", smsCodeInput.getText().toString().trim());
        ((ResetPasswordActivity) getActivity()).showFragment(FragmentItem.SET_NEW_PAY_PASSWORD_FRAGMENT, bundle, true);
    }


    private void resendSmsCode() {
        showLoadingView();

        SendSmsCodeRequest request = new SendSmsCodeRequest();
        request.setDataCallback(new DataCallback<StatusModel>() {
            @Override
            public void onDataCallback(StatusModel model) {
                dismissLoadingView();
                if (model == null || !isAdded()) return;
                // The countdown starts only after the server reports the code request succeeded; a
                // failure shows the server message instead.
                if (ResponseUtils.isSuccess(model.getStatus()))
                    resendButton.start();
                else
                    ToastUtils2.show(model.getMessage());
            }
        });
        request.build().execute();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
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
            String smsCode = smsCodeInput.getText().toString().trim();
            // Exactly six characters after trimming enable the button; five, seven, or only spaces
            // disable it.
            if (!TextUtils.isEmpty(smsCode) && smsCode.length() == 6) {
                nextButton.setEnabled(true);
            } else {
                nextButton.setEnabled(false);
            }
        }
    }
}
