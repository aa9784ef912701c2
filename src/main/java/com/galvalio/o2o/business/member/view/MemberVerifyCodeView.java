/*
 * Input row for a verification code, holding a text field, a clear button and a count-down button.
 * After inflation it attaches the clear listener and a TextWatcher. The watcher keeps three things
 * in step with whether the field holds text: the clear button is shown, the optional
 * OnEditTextListener is notified, and the count-down button is disabled and greyed. The remaining
 * public methods set or read the code, start the count-down, or show an error on the field.
 */
package com.galvalio.o2o.business.member.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.countdown.CountDownButton;
import com.galvalio.o2o.R;

public class MemberVerifyCodeView extends LinearLayout {

    private OnEditTextListener listener;
    private CountDownButton countDownButton;
    /**
     * codeEdit and clearButton are package-private so MemberVerifyCodeView$1 can clear the field
     * and hide the button.
     */
    EditText codeEdit;
    ImageView clearButton;

    public MemberVerifyCodeView(Context context) {
        super(context);
    }

    public MemberVerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        countDownButton = (CountDownButton) findViewById(R.id.btn_count_down);
        codeEdit = (EditText) findViewById(R.id.edit_code);

        clearButton = (ImageView) findViewById(R.id.btn_image_clear);
        clearButton.setOnClickListener(new MemberVerifyCodeView$1(this));
        
        // Registered after both views are found; if the callback ran earlier, it would use null
        // fields.
        codeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // When the field is empty, the count-down button is enabled with the blue
                // background. Any text disables it and switches it to grey. The listener may be
                // null, in which case no notification is sent.
                if (TextUtils.isEmpty(text)) {
                    clearButton.setVisibility(View.GONE);
                    if(listener!=null){
                        listener.onTextStateChanged(false);
                    }
                    
                    countDownButton.setBackgroundResource(R.drawable.selector_btn_common_blue);
                    countDownButton.setEnabled(true);
                    
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    if(listener!=null){
                        listener.onTextStateChanged(true);
                    }
                    
                    countDownButton.setBackgroundResource(R.drawable.selector_btn_common_grey);
                    countDownButton.setEnabled(false);
                }
            }
        });
    }
    
    /**
     * Setting the text runs the TextWatcher as well, so the listener and the count-down button
     * follow the new code.
     */
    public void setCode(String code) {
        codeEdit.requestFocus();
        if (TextUtils.isEmpty(code)) {
            codeEdit.setText("");
            clearButton.setVisibility(View.GONE);
        } else {
            codeEdit.setText(code);
            // Puts the cursor after the last character. For example, the code "4821" leaves the
            // cursor at position 4.
            codeEdit.setSelection(code.length());
            clearButton.setVisibility(View.VISIBLE);
        }
    }
    
    public void startCountDown(int time){
        countDownButton.startCountDown(time);
    }
    
    public String getCode() {
        // Returns an empty string, never null, when nothing has been entered.
        return codeEdit.getText().toString();
    }
    
    public CountDownButton getBtnCountDown(){
        return countDownButton;
    }
    
    public void setError(String error) {
        // Focus is requested before the error is set, so the error is attached to the field that
        // has focus.
        codeEdit.requestFocus();
        codeEdit.setError(error);
    }
    
    public void setOnEditTextListener(OnEditTextListener listener){
        this.listener=listener;
    }
    
    /**
     * Receives true whenever the field turns non-empty and false whenever it becomes empty, after
     * each text change.
     */
    public interface OnEditTextListener{
        public void onTextStateChanged(boolean isHasText);
    }
}
