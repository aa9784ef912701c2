/*
 * Passive layout card for phone-and-password login. After inflation it holds the phone, password,
 * picture code and SMS code inputs, their dividers, the login button, the register and
 * forgot-password links, the error text and a grid of third-party login entries. It exposes each
 * of these through a getter so a controller can show, hide and wire them. It also stores the
 * picture code URL that a caller sets. Children are bound in onFinishInflate, so every getter
 * returns null before the card is inflated.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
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
public class LoginPwdCard extends RelativeLayout implements View.OnClickListener, ViewProvider {

    private PhoneNumberView phoneNumberView;
    private PassWordInputView passwordView;
    private PicVcodeView picVcodeView;
    private SmsCodeView smsCodeView;
    private Button loginPwdBtn;
    private TextView newUserRegister;
    private TextView forgotPassword;
    /**
     * Only set and read by callers through setVcodeUrl and getVcodeUrl; this card does not load
     * it.
     */
    private String vcodeUrl;
    private TextView errorMsg;
    private View numberViewDivider;
    private View vcodeDivider;
    private View smsCodeDivider;

    /**
     * Bound with the same id as numberViewDivider, so getPhoneDivider and getNumberViewDivider
     * return the same view.
     */
    private View phoneDivider;

    /**
     * Grid for extra login entries. The card sets no adapter on it, so filling it is up to the
     * caller.
     */
    private GridView gridThirdEntry;

    public View getVCodeDivider() {
        return vcodeDivider;
    }

    public View getSmsCodeDivider() {
        return smsCodeDivider;
    }

    public View getPhoneDivider() {
        return phoneDivider;
    }

    public PicVcodeView getPicVcodeView() {
        return picVcodeView;
    }

    public SmsCodeView getSmsCodeView() {
        return smsCodeView;
    }

    public TextView getForgotpassword() {
        return forgotPassword;
    }

    public void setVcodeUrl(String vcodeUrl) {
        this.vcodeUrl = vcodeUrl;
    }

    public String getVcodeUrl() {
        return vcodeUrl;
    }

    public PhoneNumberView getPhoneNumberView() {
        return phoneNumberView;
    }

    public PassWordInputView getPasswordView() {
        return passwordView;
    }

    public Button getLoginPwd() {
        return loginPwdBtn;
    }

    public TextView getNewUserRegister() {
        return newUserRegister;
    }

    public TextView getErrorMsg() {
        return errorMsg;
    }

    public GridView getGridThirdEntry() {
        return gridThirdEntry;
    }

    public View getNumberViewDivider() {
        return numberViewDivider;
    }

    public LoginPwdCard(Context context) {
        super(context);
    }

    public LoginPwdCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginPwdCard(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Each lookup searches only this card's subtree. An id missing from the layout leaves its
        // field null, and a view of another class at that id fails the cast.
        phoneNumberView = (PhoneNumberView) findViewById(R.id.layout_input_number);
        passwordView = (PassWordInputView) findViewById(R.id.pwd_input_view);
        loginPwdBtn = (Button) findViewById(R.id.btn_login);
        smsCodeView = (SmsCodeView) findViewById(R.id.sms_code_view);
        picVcodeView = (PicVcodeView) findViewById(R.id.layout_pic_vcode);
        newUserRegister = (TextView) findViewById(R.id.tv_new_user_register);
        forgotPassword = (TextView) findViewById(R.id.tv_forget_pwd);
        errorMsg = (TextView) findViewById(R.id.tv_error_msg);
        numberViewDivider = findViewById(R.id.view_number_divider);
        vcodeDivider = findViewById(R.id.view_vcode_divider);
        smsCodeDivider = findViewById(R.id.divider_sms_code);
        phoneDivider = findViewById(R.id.view_number_divider);
        gridThirdEntry = (GridView) findViewById(R.id.grid_other_third_entry);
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
