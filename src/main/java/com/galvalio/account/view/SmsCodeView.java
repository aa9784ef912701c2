/*
 * Compound SMS verification-code field: an EditText with a clear button, a CountDownView for
 * requesting codes, and a label and an icon that showSmsIcon swaps. onFinishInflate binds all
 * children and enables the countdown button in color c6. Callers then attach a CountDownHelper,
 * start counting with setCountDownStyle and read the code with getSmsCode. They can also hide,
 * show, clear or flag the field. Edits toggle the clear button and go to an optional
 * SmsCodeTextListener.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.account.R;
import com.galvalio.account.g.CountDownHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 登录中所用到的短信验证码的View
 */
public class SmsCodeView extends RelativeLayout {

    private CountDownView countDownButton;
    private EditText smsCodeInput;
    private RelativeLayout clearButton;
    private SmsCodeTextListener textChangedListener;
    private TextView verifyCodeText;
    private ImageView smsIcon;

    public interface SmsCodeTextListener {
        public void onInputChanged(Editable editable);
    }

    public SmsCodeView(Context context) {
        super(context);
    }

    public SmsCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        countDownButton = (CountDownView)findViewById(R.id.btn_count_down);
        verifyCodeText = (TextView)findViewById(R.id.tv_verify_code);
        smsIcon = (ImageView)findViewById(R.id.iv_sms_icon);
        // The button starts enabled whatever the input. Unlike UserNameView, nothing in this view
        // disables it as the text changes.
        countDownButton.setEnabled(true);
        countDownButton.setTextColor(getResources().getColor(R.color.c6));
        smsCodeInput = (EditText)findViewById(R.id.edit_sms_code);
        clearButton = (RelativeLayout)findViewById(R.id.rl_icon_clear);
        clearButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            	NBSEventTraceEngine.onClickEventEnter(v, this);
                smsCodeInput.requestFocus();
                // setText("") also runs afterTextChanged, which hides the button and notifies the
                // listener with an empty Editable.
                smsCodeInput.setText("");
                clearButton.setVisibility(View.GONE);
            	NBSEventTraceEngine.onClickEventExit();
            }
        });

        smsCodeInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (TextUtils.isEmpty(content)) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
                // Runs for programmatic changes too, so clearSmsCode and the clear button reach
                // the listener as empty input.
                if (textChangedListener != null) {
                    textChangedListener.onInputChanged(s);
                }
            }
        });
        
    }

	@Deprecated
    public void setCountDownClickListener(android.view.View.OnClickListener onClickListener) {
        countDownButton.setOnClickListener(onClickListener);
    }

    public void setCountDownListener(CountDownHelper counter) {
        countDownButton.setOnCountDownListener(counter);
    }

    public void setCountDownStyle(int style) {
        // style is handed to CountDownView.start unchanged.
        countDownButton.start(style);
    }

    public String getSmsCode() {
        return smsCodeInput.getText().toString();
    }

    public CountDownView getBtnCountDown() {
        return countDownButton;
    }
    
    public void show() {
    	setVisibility(View.VISIBLE);
    }
    
    public void hide() {
    	setVisibility(View.GONE);
    }
    
    public void clearSmsCode() {
    	smsCodeInput.setText("");
    	// Matches what afterTextChanged already does for empty text.
    	clearButton.setVisibility(View.GONE);
    }

    public void showSmsIcon() {
        smsIcon.setVisibility(View.VISIBLE);
        // Swaps the text label for the icon; no method here swaps them back.
        verifyCodeText.setVisibility(View.GONE);
    }
    
    public void setError(String errorMsg) {
    	// Focus is requested first so the error shows on the field that now has focus.
    	smsCodeInput.requestFocus();
    	smsCodeInput.setError(errorMsg);
    }
    
    public void setOnTextChangedListener(SmsCodeTextListener listener) {
    	textChangedListener = listener;
    }
    
}
