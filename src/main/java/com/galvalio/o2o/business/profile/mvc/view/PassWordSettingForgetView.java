package com.galvalio.o2o.business.profile.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.countdown.CountDownButton;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 忘记支付密码: phone number, sms code with its count-down send button, and the next button.
 */
public class PassWordSettingForgetView extends LinearLayout implements ViewProvider {

    private EditText etPhoneNumber;
    private EditText etSmsCode;
    private CountDownButton countDownButton;
    private Button button;

    public PassWordSettingForgetView(Context context) {
        super(context);
    }

    public PassWordSettingForgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        etPhoneNumber = (EditText) findViewById(R.id.et_phone_number);
        etSmsCode = (EditText) findViewById(R.id.edit_sms_code);
        countDownButton = (CountDownButton) findViewById(R.id.btn_count_down);
        button = (Button) findViewById(R.id.btn_next);
    }

    public EditText getEtPhoneNumber() {
        return etPhoneNumber;
    }

    public EditText getEtSmsCode() {
        return etSmsCode;
    }

    public CountDownButton getCountDownButton() {
        return countDownButton;
    }

    public Button getButton() {
        return button;
    }

    @Override
    public View getView() {
        return this;
    }
}
