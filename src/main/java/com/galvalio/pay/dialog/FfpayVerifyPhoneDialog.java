/*
 * Dialog where the user enters an SMS code sent to the account phone. initView wires the views,
 * starts the resend countdown and shows the account phone in a tip. A trimmed code of exactly six
 * characters enables confirm, which passes the code to the OnVerifyCodeListener without checking
 * it here. Resend is throttled, sends a new SMS request with bizCode and restarts the countdown on
 * success. Callers set bizCode and the listener, and can drive the overlay loader with showLoading
 * and hideLoading while they verify.
 */
package com.galvalio.pay.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.common.ActionThrottle;
import com.galvalio.pay.config.PayConstants;
import com.galvalio.pay.sub.bankcard.request.SmsVerifyRequest;
import com.galvalio.pay.widget.CountDownButton;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

/**
 * 支付验证弹窗
 * 
 *
 */
public class FfpayVerifyPhoneDialog extends FfpayBaseDialogFragment implements
        View.OnClickListener {

    private ImageView closeButton;
    private CountDownButton resendButton;
    private TextView confirmButton;
    private ImageButton clearButton;
    private EditText codeInput;
    private TextView errorText;
    private TextView phoneTipText;
    private Button retryButton;
    private View loadingView;
    /**
     * Business code sent with each resend request; it stays null unless setBizCode is called.
     */
    private String bizCode;
    private InputMethodManager inputMethodManager;
    private OnVerifyCodeListener verifyCodeListener;
    private GalvalioLoadingView loadingDialogView;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ffpay_verify_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View v) {
        confirmButton = (TextView) v.findViewById(R.id.btn_confirm);
        clearButton = (ImageButton) v.findViewById(R.id.verify_sms_clear);
        retryButton = (Button) v.findViewById(R.id.btn_retry);
        closeButton = (ImageView) v.findViewById(R.id.verify_title_close);
        errorText = (TextView) v.findViewById(R.id.err_msg);

        loadingView = v.findViewById(R.id.progress_loading_view);
        // Inline spinner for the resend request, hidden until resendSmsCode shows it.
        loadingView.setVisibility(View.GONE);
        phoneTipText = (TextView) v
                .findViewById(R.id.tv_pay_add_bank_card_input_sms_code_tip);
        codeInput = (EditText) v.findViewById(R.id.et_sms_verify_code);
        codeInput.addTextChangedListener(codeWatcher);
        // Looks up the same view as retryButton (both use R.id.btn_retry), held again as a
        // CountDownButton so its countdown can be driven.
        resendButton = (CountDownButton) v.findViewById(R.id.btn_retry);
        resendButton.startCountDown();

        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // Stays disabled until codeWatcher sees exactly six characters.
        confirmButton.setEnabled(false);
        closeButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        // When the account phone is empty, no tip is set and the layout's own text stays.
        setPhoneTip(GalvalioAccountManager.getInstance().getUserPhone());

        inputMethodManager = (InputMethodManager) (getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        
        // The loader attaches to the dialog window's decor view, so it sits over the whole dialog,
        // and it is created with setCancelable(false).
        loadingDialogView = GalvalioLoadingView.create((ViewGroup)getDialog().getWindow().getDecorView());

        loadingDialogView.setCancelable(false);
        
    }

    private void setPhoneTip(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            phoneTipText.setText(getString(
                    R.string.pay_verify_phone_input_tip,
                    StringUtils.getMobileNumber(phone)));
        }
    }

    private void showErrorMessage(String message) {
        // An empty server message leaves the current error text as it is.
        if (!TextUtils.isEmpty(message)) {
            errorText.setText(message);
        }
    }

    @Override
    protected String getDialogTag() {
        return this.getClass().getName();
    }

    @Override
    protected boolean isCancelableOnBack() {
        return true;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.verify_title_close) {
            // dismissAllowingStateLoss avoids an IllegalStateException when the host's state has
            // already been saved.
            this.dismissAllowingStateLoss();
        } else if (v.getId() == R.id.btn_confirm) {
            String inputCode = codeInput.getText().toString().trim();
            // The listener gets the trimmed code, and an empty input does nothing.
            if (!TextUtils.isEmpty(inputCode)) {
                hideKeyboard();
                if (verifyCodeListener != null) {
                    verifyCodeListener.onCodeEntered(inputCode);
                }
            }
        } else if (v.getId() == R.id.btn_retry) {
            resendSmsCode();
        } else if (v.getId() == R.id.verify_sms_clear) {
            codeInput.setText("");
        }
    }

    private void resendSmsCode() {
        // ActionThrottle decides whether this tap may proceed; when it refuses, no request is sent
        // and nothing changes.
        if (ActionThrottle.isActionAllowed()) {
            loadingView.setVisibility(View.VISIBLE);
            SmsVerifyRequest request = new SmsVerifyRequest();
            request.setBizCode(bizCode);
            request.setPhone(GalvalioAccountManager.getInstance().getUserPhone());
            // Disabled while the request is in flight, so a second tap cannot send again.
            resendButton.setEnabled(false);
            request.setResponseListener(new ResponseListener<BaseErrorModel>() {

                @Override
                public void onResponse(BaseErrorModel obj) {
                    // isAdded stops the callback from touching views after the dialog has been
                    // removed while the request ran.
                    if (isAdded()) {
                        loadingView.setVisibility(View.GONE);
                        // A null model is treated as a network timeout: a toast is shown and
                        // resend is enabled again.
                        if (obj == null) {
                            ToastUtils2.show(R.string.overtime_network);
                            resendButton.setEnabled(true);
                        } else {
                            if (ResponseUtils.isSuccess(obj.getStatus())) {
                                // On success only the countdown restarts; on failure resend is
                                // enabled and the server message is shown.
                                resendButton.startCountDown();
                            } else {
                                resendButton.setEnabled(true);
                                showErrorMessage(obj.getMessage());
                            }
                        }
                    }
                }
            });
            request.buildRequest().execute();
        }
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    TextWatcher codeWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit clears a shown error, so a server message stays only until the user types.
            if (errorText != null
                    && !TextUtils.isEmpty(errorText.getText().toString().trim())) {
                errorText.setText("");
            }
            // The trimmed length must be exactly PAY_SMS_VERIFY_CODE_LENGTH (6): "12345" keeps
            // confirm off, "123456" turns it on, and a seventh character turns it off again.
            if (s.toString().trim().length() == PayConstants.PAY_SMS_VERIFY_CODE_LENGTH) {
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setEnabled(false);
            }

            // The clear button shows for any non-blank text; whitespace alone hides it.
            if (s.toString().trim().length() > 0) {
                clearButton.setVisibility(View.VISIBLE);
            } else {
                clearButton.setVisibility(View.GONE);
            }
        }
    };

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setVerifyCodeListener(OnVerifyCodeListener listener) {
        this.verifyCodeListener = listener;
    }

    public interface OnVerifyCodeListener {
        public void onCodeEntered(String code);
    }

    public void hideKeyboard() {
        // Uses the code field's window token; HIDE_NOT_ALWAYS leaves open a keyboard the user
        // showed explicitly.
        inputMethodManager.hideSoftInputFromWindow(codeInput.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
    
    public void showLoading() {
        // The isShown check stops a repeated call from showing the loader again; hideLoading
        // mirrors it.
        if (loadingDialogView != null && !loadingDialogView.isShown()) {
            loadingDialogView.show();
        }
    }

    public void hideLoading() {
        if (loadingDialogView != null && loadingDialogView.isShown()) {
            loadingDialogView.hide();
        }
    }



}
