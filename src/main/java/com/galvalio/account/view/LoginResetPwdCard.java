/*
 * Passive layout card for setting a new password. After inflation it holds two password inputs,
 * one for the new password and one to repeat it, each with its own divider, plus a confirm button
 * and error text, all exposed through getters. The card does not compare the two entries or handle
 * the button; a caller does that through the getters. Children are bound in onFinishInflate, so
 * getters return null before inflation.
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
public class LoginResetPwdCard extends RelativeLayout implements View.OnClickListener,ViewProvider{

    /**
     * Both inputs use the same view class and are told apart only by their layout ids.
     */
    private ResetPwdInputView inputPwd;
    private ResetPwdInputView inputPwdAgain;
    private View pwdDivider;
    private View pwdAgainDivider;
    private Button okBtn;
    private TextView errorMsg;

    public ResetPwdInputView getInputPwd() {
        return inputPwd;
    }

    public ResetPwdInputView getInputPwdAgain() {
        return inputPwdAgain;
    }

    public View getPwdDivider() {
        return pwdDivider;
    }

    public View getPwdAgainDivider() {
        return pwdAgainDivider;
    }

    public Button getOkBtn() {
        return okBtn;
    }

    public TextView getErrorMsg() {
        return errorMsg;
    }

    public LoginResetPwdCard(Context context) {
        super(context);
    }

    public LoginResetPwdCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginResetPwdCard(Context context, AttributeSet attrs, int defStyleAttr) {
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
        inputPwd = (ResetPwdInputView) findViewById(R.id.layout_input_pwd);
        inputPwdAgain = (ResetPwdInputView) findViewById(R.id.layout_input_pwd_again);
        pwdDivider= findViewById(R.id.view_pwd_divider);
        pwdAgainDivider= findViewById(R.id.view_pwd_again_divider);

        okBtn = (Button) findViewById(R.id.btn_ok);
        errorMsg = (TextView) findViewById(R.id.tv_error_msg);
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
