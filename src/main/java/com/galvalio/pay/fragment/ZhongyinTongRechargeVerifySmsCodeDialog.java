/*
 * Dialog that asks for a six-digit SMS code and passes it back through SmsCodeCallback. The caller
 * sets the phone number and callback before showing it, because init reads the phone to build the
 * masked tip and sends the first code request right away. Each send shows a spinner and restarts
 * the retry countdown on success. Confirm stays disabled until the trimmed input is exactly six
 * characters, and a non-empty code dismisses the dialog before the callback runs.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.request.ZhongyinTongSmsCodeRequest;
import com.galvalio.pay.widget.CountDownButton;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

public class ZhongyinTongRechargeVerifySmsCodeDialog extends AbsDialogFragment implements View.OnClickListener
{

    /**
     * Read in init, so it must be set through setPhoneNumber before the dialog is shown.
     */
    private String phoneNumber;
    private TextView confirmButton;
    private ImageView cancelButton;
    private Button retryButton;
    private EditText codeInput;
    private TextView tipText;
    private TextView errorText;
    /**
     * Bound to the same btn_retry view as retryButton: one field handles clicks and this one
     * drives the countdown.
     */
    private CountDownButton retryTimerButton;
    private View loadingView;
    private SmsCodeCallback callback;

    @Override
    protected int getLayout()
    {
        return R.layout.dialog_pay_sms_verify;
    }

    @Override
    protected void init(Bundle savedInstanceState, View mContentView)
    {
        confirmButton = (TextView) mContentView.findViewById(R.id.btn_confirm);
        cancelButton = (ImageView) mContentView.findViewById(R.id.btn_cancel);
        retryButton = (Button) mContentView.findViewById(R.id.btn_retry);
        errorText = (TextView) mContentView.findViewById(R.id.err_msg);
        loadingView = mContentView.findViewById(R.id.progress_loading_view);
        // Hidden at first. sendSmsCode shows it while a request is in flight and hides it again
        // when the response arrives.
        loadingView.setVisibility(View.GONE);
        tipText = (TextView) mContentView.findViewById(R.id.tv_pay_add_bank_card_input_sms_code_tip);
        codeInput = (EditText) mContentView.findViewById(R.id.et_sms_verify_code);
        codeInput.addTextChangedListener(codeWatcher);
        retryTimerButton = (CountDownButton) mContentView.findViewById(R.id.btn_retry);
        // The countdown starts before any response arrives, so the retry button is blocked while
        // the first code is being sent.
        retryTimerButton.startCountDown();
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Stays disabled until codeWatcher sees exactly six characters.
        confirmButton.setEnabled(false);
        retryButton.setOnClickListener(this);
        showMaskedPhoneTip(phoneNumber);
        //进入页面即发送验证码
        sendSmsCode();
    }

    private void showMaskedPhoneTip(String phone)
    {
        if (!TextUtils.isEmpty(phone))
        {
            // Shows only the last four characters, so the phone must have at least four. For
            // example, "5551234567" shows "4567".
            tipText.setText(getString(R.string.pay_add_bank_card_input_sms_code_tip, phone.substring(phone.length() - 4)));
        }
    }

    @Override
    protected String getDialogTag()
    {
        return this.getClass().getName();
    }

    @Override
    protected boolean getCanCancelOutSide()
    {
        return true;
    }

    protected boolean isFullScreen()
    {
        return false;
    }

    public boolean useAnimation()
    {
        return false;
    }

    @Override
    public boolean onKeyBack()
    {
        // Not consumed, so back closes the dialog as usual.
        return false;
    }

    @Override
    public void onClick(View v)
    {
        NBSEventTrace.onClickEvent(v);

        if (v.getId() == R.id.btn_cancel)
        {
            dismiss();
        } else if (v.getId() == R.id.btn_confirm)
        {
            String code = codeInput.getText().toString().trim();
            if (!TextUtils.isEmpty(code))
            {
                // Dismisses before invoking the callback, so the caller can start its own loading
                // UI on a closed dialog. An empty or blank code does nothing.
                dismiss();
                //返回验证码
                if (callback != null)
                {
                    callback.onCodeEntered(code);
                }
            }
        } else if (v.getId() == R.id.btn_retry)
        {
            //发送验证码
            sendSmsCode();
            //清除错误提示
            clearError();
        }
    }

    TextWatcher codeWatcher = new TextWatcher()
    {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Trims before counting, so " 123456 " enables confirm while "12345" or "1234567"
            // keeps it disabled.
            if (s.toString().trim().length() == 6)
            {
                confirmButton.setEnabled(true);
            } else
            {
                confirmButton.setEnabled(false);
            }
        }
    };

    private void clearError()
    {
        errorText.setText("");
    }

    private void sendSmsCode()
    {
        loadingView.setVisibility(View.VISIBLE);
        ZhongyinTongSmsCodeRequest request = new ZhongyinTongSmsCodeRequest();
        request.setDataCallback(new ResponseListener<BaseErrorModel>()
        {
            @Override
            public void onResponse(BaseErrorModel baseErrorModel)
            {
                // Skips view updates if the dialog was dismissed before the response arrived.
                if (isAdded())
                {
                    loadingView.setVisibility(View.GONE);
                    if (baseErrorModel != null)
                    {
                        if (ResponseUtils.isSuccess(baseErrorModel.getStatus()))
                        {
                            // The countdown restarts only on success. A failed send shows the
                            // server message and leaves the current timer state.
                            retryTimerButton.startCountDown();
                        } else
                        {
                            ToastUtils2.show(baseErrorModel.getMessage());
                        }
                    }
                }
            }
        }).build().start();
    }
    
    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }
    
    /**
     * Must be set before confirm is pressed, or the entered code is dropped silently.
     */
    public void setCallback(SmsCodeCallback callback)
    {
        this.callback = callback;
    }
    
    public interface SmsCodeCallback
    {
        void onCodeEntered(String code);
    }
}
