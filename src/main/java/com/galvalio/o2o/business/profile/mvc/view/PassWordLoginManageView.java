package com.galvalio.o2o.business.profile.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.account.view.PassWordHintView;
import com.galvalio.account.view.StrengthView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 修改登录密码表单: old, new and repeated new password, each with a clear button and a divider,
 * the strength meter, the hint, the error text and the submit button.
 */
public class PassWordLoginManageView extends LinearLayout implements ViewProvider {

    private EditText viewInputOldPwd;
    private EditText viewInputNewPwd;
    private EditText viewInputNewPwdAgain;
    private LinearLayout viewInputOldPwdClear;
    private LinearLayout viewInputNewPwdClear;
    private LinearLayout viewInputNewPwdAgainClear;
    private View dividerOldPwd;
    private View dividerNewPwd;
    private View dividerNewRePwd;
    private StrengthView viewPwdStrength;
    private PassWordHintView viewHint;
    private TextView viewErrorMsg;
    private Button button;

    public PassWordLoginManageView(Context context) {
        super(context);
    }

    public PassWordLoginManageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewInputOldPwd = (EditText) findViewById(R.id.input_old_login_pwd);
        viewInputNewPwd = (EditText) findViewById(R.id.input_new_login_pwd);
        viewInputNewPwdAgain = (EditText) findViewById(R.id.input_new_login_pwd_again);
        viewInputOldPwdClear = (LinearLayout) findViewById(R.id.layout_old_login_pwd_clear);
        viewInputNewPwdClear = (LinearLayout) findViewById(R.id.layout_new_login_pwd_clear);
        viewInputNewPwdAgainClear = (LinearLayout) findViewById(R.id.layout_new_login_pwd_again_clear);
        dividerOldPwd = findViewById(R.id.divider_old_login_pwd);
        dividerNewPwd = findViewById(R.id.divider_new_login_pwd);
        dividerNewRePwd = findViewById(R.id.divider_new_login_pwd_again);
        viewPwdStrength = (StrengthView) findViewById(R.id.login_pwd_strength_view);
        viewHint = (PassWordHintView) findViewById(R.id.login_pwd_hint_view);
        viewErrorMsg = (TextView) findViewById(R.id.tv_error_msg);
        button = (Button) findViewById(R.id.btn_modify_login_pwd);
    }

    public EditText getViewInputOldPwd() {
        return viewInputOldPwd;
    }

    public EditText getViewInputNewPwd() {
        return viewInputNewPwd;
    }

    public EditText getViewInputNewPwdAgain() {
        return viewInputNewPwdAgain;
    }

    public LinearLayout getViewInputOldPwdClear() {
        return viewInputOldPwdClear;
    }

    public LinearLayout getViewInputNewPwdClear() {
        return viewInputNewPwdClear;
    }

    public LinearLayout getViewInputNewPwdAgainClear() {
        return viewInputNewPwdAgainClear;
    }

    public View getDividerOldPwd() {
        return dividerOldPwd;
    }

    public View getDividerNewPwd() {
        return dividerNewPwd;
    }

    public View getDividerNewRePwd() {
        return dividerNewRePwd;
    }

    public StrengthView getViewPwdStrength() {
        return viewPwdStrength;
    }

    public PassWordHintView getViewHint() {
        return viewHint;
    }

    public TextView getViewErrorMsg() {
        return viewErrorMsg;
    }

    public Button getButton() {
        return button;
    }

    @Override
    public View getView() {
        return this;
    }
}
