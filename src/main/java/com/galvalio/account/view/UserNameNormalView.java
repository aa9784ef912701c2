/*
 * Username field for password login: an EditText with a clear icon that appears only while text is
 * present. Every edit is forwarded to an optional UserNameChangeListener, whether typed or made by
 * setUserName or the clear icon. Children are bound in onFinishInflate, so every method needs
 * inflation to have finished first.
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
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 密码登录等需要的用户名输入View
 */
public class UserNameNormalView extends LinearLayout {
    private EditText loginNameInput;
    private ImageView clearIcon;
    private UserNameChangeListener textChangedListener;

    public UserNameNormalView(Context context) {
        super(context);
    }

    public UserNameNormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loginNameInput = (EditText)findViewById(R.id.edit_login_name);
        clearIcon = (ImageView)findViewById(R.id.btn_image_clear);
        clearIcon.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	NBSEventTraceEngine.onClickEventEnter(v, this);
                loginNameInput.requestFocus();
                // Clearing triggers afterTextChanged, which also hides the icon and notifies the
                // listener with empty input.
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
				if(TextUtils.isEmpty(content)) {
				    clearIcon.setVisibility(View.GONE);
				} else {
				    clearIcon.setVisibility(View.VISIBLE);
				}
				
				// The listener may be null. It runs after the clear icon's visibility is updated,
				// so it sees the view already in its new state.
				if(textChangedListener != null) {
					textChangedListener.onInputChanged(s);
				}
				
			}
		});
    }
    
    public void setUserName(String userName) {
    	// Null and empty both clear the field. Otherwise the cursor moves to the end; for example
    	// "abc" puts it at index 3.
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
    
    public void setError(String errorMsg) {
    	// Focus is requested first so the error shows on the field that now has focus.
    	loginNameInput.requestFocus();
    	loginNameInput.setError(errorMsg);
    }
    
    public interface UserNameChangeListener {
        public void onInputChanged(Editable editable);
    }
    
    public void setOnTextChangedListener(UserNameChangeListener listener) {
    	textChangedListener = listener;
    }
    
}
