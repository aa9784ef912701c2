/*
 * Username field for SMS login that also gates a CountDownButton, which is enabled only while the
 * text passes StringUtils.isMobileNumber. After inflation it binds the button, the EditText and a
 * clear icon. Callers set the button's text, click handler and countdown handler, then start
 * counting through setCountDownStyle. Unlike UserNameNormalView it has no change listener; the
 * text watcher drives only the icon and the button.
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
import android.widget.LinearLayout;

import com.galvalio.account.R;
import com.galvalio.basecore.commonUI.widget.countdown.CountDownButton;
import com.galvalio.basecore.commonUI.widget.countdown.CountDownEventHandler;
import com.galvalio.basecore.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 登录中所用到的用户名登录的View
 */
public class UserNameView extends LinearLayout {
    private CountDownButton countDownButton;
    private EditText loginNameInput;
    private ImageView clearIcon;

    public UserNameView(Context context) {
        super(context);
    }

    public UserNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        countDownButton = (CountDownButton)findViewById(R.id.btn_count_down);
        loginNameInput = (EditText)findViewById(R.id.edit_login_name);
        clearIcon = (ImageView)findViewById(R.id.btn_image_clear);
        clearIcon.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	NBSEventTraceEngine.onClickEventEnter(v, this);
                loginNameInput.requestFocus();
                // setText("") reruns afterTextChanged, which also greys out and disables the
                // countdown button.
                loginNameInput.setText("");
                clearIcon.setVisibility(View.GONE);
            	NBSEventTraceEngine.onClickEventExit();
            }
        });
        loginNameInput.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String content = s.toString();
				// Empty text hides the icon, greys the button and disables it. Non-empty text that
				// is not a mobile number shows the icon and still greys and disables the button. A
				// mobile number shows the icon and enables the button.
				if(TextUtils.isEmpty(content)) {
				    clearIcon.setVisibility(View.GONE);
				    countDownButton.setBackgroundResource(R.drawable.selector_btn_common_grey);
				    countDownButton.setEnabled(false);
				} else if (!StringUtils.isMobileNumber(s.toString())) {
				    clearIcon.setVisibility(View.VISIBLE);
				    countDownButton.setBackgroundResource(R.drawable.selector_btn_common_grey);
				    countDownButton.setEnabled(false);
				} else {
				    clearIcon.setVisibility(View.VISIBLE);
				    // The blue background is applied only when no countdown is running; the button
				    // is enabled either way.
				    if (!countDownButton.isCounting()) {
				        countDownButton.setBackgroundResource(R.drawable.selector_btn_common_blue);
                    }
				    countDownButton.setEnabled(true);
				}
			}
		});
    }
    
    public void setCountDownText(String text) {
        countDownButton.setText(text);
    }
    
    public void setCountDownClickListener(android.view.View.OnClickListener onClickListener) {
        countDownButton.setOnClickListener(onClickListener);
    }
    
    public void setCountDownListener(CountDownEventHandler counter) {
        countDownButton.setOnCountDownListener(counter);
    }
    
    public void setCountDownStyle(int style) {
        // style is handed to CountDownButton.startCountDown unchanged.
        countDownButton.startCountDown(style);
    }
    
    public void setUserName(String userName) {
    	// The text is set through the watcher, so a prefilled mobile number enables the button at
    	// once. The cursor then goes to the end; for example "abc" leaves it at 3.
    	if(TextUtils.isEmpty(userName)) {
    		loginNameInput.setText("");
    	} else {
    		loginNameInput.setText(userName);
    		loginNameInput.setSelection(userName.length());
    	}
    }
    
    public String getUserName() {
    	return loginNameInput.getText().toString();
    }
    
    public CountDownButton getBtnCountDown() {
        return countDownButton;
    }

    public void setError(String errorMsg) {
    	// Focus is requested first so the error shows on the field that now has focus.
    	loginNameInput.requestFocus();
    	loginNameInput.setError(errorMsg);
    }
    
}
