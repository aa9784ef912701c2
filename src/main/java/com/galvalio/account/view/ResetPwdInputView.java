/*
 * Compound password field for changing a password: after inflation it binds an EditText, a clear
 * button, an icon and a StrengthView from the layout. Typing shows the clear button only while
 * text is present and forwards each edit to an optional PasswordChangeListener. Strength is not
 * rated on typing; the caller calls setPasswordStrength, which passes the checker's result
 * straight to StrengthView. Every accessor needs onFinishInflate to have run, since the child
 * fields stay null until then.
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

import com.galvalio.account.R;
import com.galvalio.account.security.PasswordStrengthChecker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 修改密码时的输入View
 */
public class ResetPwdInputView extends RelativeLayout {
    private EditText passwordInput;
    private RelativeLayout clearButton;
    private PasswordChangeListener textChangedListener;
    private ImageView pwdTextIcon;
    private StrengthView strengthView;

    public interface PasswordChangeListener {
        public void onInputChanged(Editable editable);
    }
    
    public ResetPwdInputView(Context context) {
        super(context);
    }

    public ResetPwdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResetPwdInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once the layout is inflated, so lookups happen here rather than in
        // the constructors.
        initViews();
    }

    private void initViews() {
        passwordInput = (EditText)findViewById(R.id.widget_password_input);
        clearButton = (RelativeLayout)findViewById(R.id.rl_icon_clear);
        pwdTextIcon = (ImageView)findViewById(R.id.tv_pwd_text);
        strengthView = (StrengthView)findViewById(R.id.pwd_strength_info);
        clearButton.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	NBSEventTraceEngine.onClickEventEnter(v, this);
                passwordInput.requestFocus();
                // Setting empty text runs afterTextChanged, which already hides the button and
                // notifies the listener with empty input; the explicit GONE repeats that.
                passwordInput.setText("");
                clearButton.setVisibility(View.GONE);
            	NBSEventTraceEngine.onClickEventExit();
            }
        });
        
        passwordInput.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String content = s.toString();
				if(TextUtils.isEmpty(content)) {
					clearButton.setVisibility(View.GONE);
				} else {
					clearButton.setVisibility(View.VISIBLE);
				}
				
				// The listener is optional and can be replaced at any time. It sees every edit,
				// including programmatic ones such as the clear button's.
				if(textChangedListener != null) {
					textChangedListener.onInputChanged(s);
				}
			}
		});
    }
    
    public void setHint(String hint) {
    	passwordInput.setHint(hint);
    }
    
    public String getInput() {
    	return passwordInput.getText().toString();
    }
    
    public void setPwdIconBackground(int drawableId) {
    	pwdTextIcon.setBackgroundResource(drawableId);
    }
    
    public void setOnTextChangedListener(PasswordChangeListener listener) {
    	textChangedListener = listener;
    }
    
    public void setPasswordStrength(String content) {
    	// The level is passed through unchanged. StrengthView shows an icon only for its LEVEL_
    	// values; any other value leaves the icon visible with its previous image.
    	int checker = PasswordStrengthChecker.checkPasswordStrength(content);
    	updateStrengthView(checker);
    }
    
    private void updateStrengthView(int strengthLevel) {
    	strengthView.setStrength(strengthLevel);
    }
    
    
}
