/*
 * Passive layout card for a registration step that takes an SMS code and a password. After
 * inflation it holds a sent-SMS notice, the phone number text, the SMS code input, the password
 * input and its divider, the error text and the register button, and exposes them through getters.
 * The card sets no text and no listeners itself. Children are bound in onFinishInflate, so getters
 * return null before inflation.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.account.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.ViewProvider;

/**
 * Marked for the trace engine, whose enter and exit calls bracket onClick.
 */
@NBSInstrumented
public class LoginRealRegisterCard extends RelativeLayout implements View.OnClickListener, ViewProvider{

    /**
     * Text view for the SMS-sent notice; its text is set by the caller.
     */
    private TextView msgSend;
    private TextView phoneNumber;
    private SmsCodeView smsCodeView;
    private PassWordInputView pwdInputView;
    private TextView errorMsg;
    private Button registerBtn;
    private View pwdDivider;

    public TextView getMsgSend() {
        return msgSend;
    }

    public TextView getPhoneNumber() {
        return phoneNumber;
    }

    public SmsCodeView getSmsCodeView() {
        return smsCodeView;
    }

    public PassWordInputView getPwdInputView() {
        return pwdInputView;
    }

    public TextView getErrorMsg() {
        return errorMsg;
    }

    public Button getRegisterBtn() {
        return registerBtn;
    }

    public View getPwdDivider() {
        return pwdDivider;
    }

    public LoginRealRegisterCard(Context context) {
        super(context);
    }

    public LoginRealRegisterCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginRealRegisterCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Each lookup searches only this card's subtree. A missing id leaves its field null, and a
        // view of the wrong class fails the cast.
        msgSend = (TextView) findViewById(R.id.tv_sms_send);
        phoneNumber = (TextView) findViewById(R.id.tv_phone_number);
        smsCodeView = (SmsCodeView) findViewById(R.id.sms_code_view);
        pwdInputView = (PassWordInputView) findViewById(R.id.pwd_input_view);
        errorMsg = (TextView) findViewById(R.id.tv_error_msg);
        registerBtn = (Button) findViewById(R.id.btn_register);
        pwdDivider = findViewById(R.id.divider_set_login_pwd);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {

            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
