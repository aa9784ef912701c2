/*
 * Passive layout card for SMS-code login. After inflation it holds the phone input, SMS code
 * input, login button, register link, error text, divider and a grid of third-party entries, and
 * exposes them through getters for a controller to wire. Children are bound in onFinishInflate, so
 * every getter returns null until the card is inflated. The card adds no listeners or text of its
 * own.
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
public class LoginQuickCard extends RelativeLayout implements View.OnClickListener, ViewProvider{

    private PhoneNumberView phoneNumberView;
    private SmsCodeView smsCodeView;
    private Button loginBtn;
    private TextView newUserRegister;
    private TextView errorMsg;
    private View numberViewDivider;

    /**
     * Grid of other login entries. The card sets no adapter on it, so filling it is up to the
     * caller.
     */
    private GridView gridThirdEntry;

    public PhoneNumberView getPhoneNumberView() {
        return phoneNumberView;
    }

    public SmsCodeView getSmsCodeView() {
        return smsCodeView;
    }

    public Button getLoginBtn() {
        return loginBtn;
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

    public LoginQuickCard(Context context) {
        super(context);
    }

    public LoginQuickCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginQuickCard(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // view of another class at that id fails the cast.
        phoneNumberView = (PhoneNumberView) findViewById(R.id.layout_input_number);
        smsCodeView = (SmsCodeView) findViewById(R.id.sms_code_view);
        loginBtn = (Button) findViewById(R.id.btn_login);
        newUserRegister = (TextView) findViewById(R.id.tv_new_user_register);
        errorMsg = (TextView) findViewById(R.id.tv_error_msg);
        numberViewDivider = findViewById(R.id.view_number_divider);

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
