/*
 * Wraps an inflated layout around one EditText for a verification code, and lets callers read the
 * code, clear it and show an error. The EditText is found in onFinishInflate, so these methods
 * work only after the view has been inflated from XML.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.galvalio.account.R;

public class AuthCodeView extends RelativeLayout  {

    private EditText authCodeInput;

    public AuthCodeView(Context context) {
        super(context);
    }

    public AuthCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        // The inflated layout needs a child with id edit_auth_code; if it is missing, this field
        // stays null.
        authCodeInput = (EditText) findViewById(R.id.edit_auth_code);
    }

    /**
     * 获取输入的验证码
     * @return String
     */
    public String getAuthCode() {
        return authCodeInput.getText().toString();
    }

    /**
     * 展示错误信息
     * @param errormsg
     */
    public void setAuthCodeError(String errormsg) {
        // Focus moves to the field first so the error popup appears on the code field.
        authCodeInput.requestFocus();
        authCodeInput.setError(errormsg);
    }

    /**
     * 清空输入的验证码
     */
    public void clearAuthCode(){
        authCodeInput.setText("");
    }
}
