/*
 * Screen section for entering an SMS verification code. After inflation it binds the tip text, the
 * code input, the countdown retry button and the next-step button, and exposes them through
 * getters. The class adds no listeners or logic of its own, so the caller wires up sending, the
 * countdown and submission.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.galvalio.pay.widget.CountDownButton;

/**
 * 发送验证码，填验证码界面
 * 
 */
public class SendVerifySmsCodeView extends RelativeLayout {
    
    /**
     * Unlike the other views here, this one does not implement ViewProvider and has no inflate
     * factory. It only works when declared in a layout; built in code, its fields stay null.
     */
    private TextView smsCodeTip;
    private EditText smsCodeInput;
    private CountDownButton countDownButton;
    private Button nextStepButton;
    
    public SendVerifySmsCodeView(Context context) {
        super(context);
    }

    public SendVerifySmsCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    private void initViews() {
        smsCodeTip = (TextView) findViewById(R.id.tv_pay_add_bank_card_input_sms_code_tip);
        countDownButton = (CountDownButton) findViewById(R.id.btn_retry);
        smsCodeInput = (EditText) findViewById(R.id.et_sms_verify_code);
        nextStepButton = (Button) findViewById(R.id.btn_next_step);
    }
    
    public TextView getTvSmsCode() {
        return smsCodeTip;
    }
    
    public CountDownButton getBtnCountDown() {
        return countDownButton;
    }
    
    public EditText getEtSmsCode() {
        return smsCodeInput;
    }
    
    public Button getBtnNextStep() {
        return nextStepButton;
    }
}
