/*
 * SMS verification step holding a tip text, a countdown resend button, the code input and a
 * next-step button. It only caches those children in onFinishInflate for a controller to wire up.
 * Unlike the list rows, it is not a ViewProvider and has no inflate helper.
 */
package com.galvalio.pay.sub.main.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.widget.CountDownButton;

public class SendVerifySmsCodeView extends RelativeLayout {

    private TextView smsCodeTip;
    private CountDownButton countDownButton;
    private EditText smsCodeEdit;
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
        bindViews();
    }

    private void bindViews() {
        smsCodeTip = (TextView) findViewById(R.id.tv_pay_add_bank_card_input_sms_code_tip);
        countDownButton = (CountDownButton) findViewById(R.id.btn_retry);
        smsCodeEdit = (EditText) findViewById(R.id.et_sms_verify_code);
        nextStepButton = (Button) findViewById(R.id.btn_next_step);
    }

    /**
     * Returns the tip text above the input, not the typed code, which comes from getEtSmsCode.
     */
    public TextView getTvSmsCode() {
        return smsCodeTip;
    }

    public CountDownButton getBtnCountDown() {
        return countDownButton;
    }

    public EditText getEtSmsCode() {
        return smsCodeEdit;
    }

    public Button getBtnNextStep() {
        return nextStepButton;
    }
}
