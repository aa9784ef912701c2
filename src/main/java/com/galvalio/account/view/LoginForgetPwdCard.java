/*
 * Passive layout card for the forgotten-password step. After inflation it holds the phone number
 * input, SMS code input, next button, error text, divider and tips text, and hands them out
 * through getters so a controller can wire behaviour. Children are looked up in onFinishInflate,
 * so every getter returns null until the card has been inflated from XML.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.account.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;

/**
 * Marked for the trace engine, whose enter and exit calls bracket onClick.
 */
@NBSInstrumented
public class LoginForgetPwdCard extends RelativeLayout implements View.OnClickListener, ViewProvider{

    private PhoneNumberView phoneNumberView;
    private SmsCodeView smsCodeView;
    private Button nextBtn;
    private TextView errorMsg;
    private View numberViewDivider;

    /**
     * Tips text that initViews fills from an HTML string resource.
     */
    private TextView findPwdTips;

    public PhoneNumberView getPhoneNumberView() {
        return phoneNumberView;
    }

    public SmsCodeView getSmsCodeView() {
        return smsCodeView;
    }

    public Button getNextBtn() {
        return nextBtn;
    }

    public TextView getErrorMsg() {
        return errorMsg;
    }

    public View getNumberViewDivider() {
        return numberViewDivider;
    }

    public TextView getFindPwdTips() {
        return findPwdTips;
    }

    public LoginForgetPwdCard(Context context) {
        super(context);
    }

    public LoginForgetPwdCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginForgetPwdCard(Context context, AttributeSet attrs, int defStyleAttr) {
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
        phoneNumberView = (PhoneNumberView) findViewById(R.id.layout_input_number);
        nextBtn = (Button) findViewById(R.id.btn_next);
        errorMsg = (TextView) findViewById(R.id.tv_error_msg);
        numberViewDivider=findViewById(R.id.view_number_divider);
        smsCodeView = (SmsCodeView) findViewById(R.id.sms_code_view);
        findPwdTips=(TextView) findViewById(R.id.find_pwd_tips);
        // The resource holds HTML markup, so it is converted to styled text instead of being shown
        // as raw tags.
        findPwdTips.setText(Html.fromHtml(ResourceUtils.getString(R.string.forget_pwd_tips)));
    }

    @Override
    public View getView() {
        // The card is its own view, so the view provider returns this same instance.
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
