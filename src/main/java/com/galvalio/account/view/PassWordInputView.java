/*
 * A password field combining an EditText, a show/hide toggle, a clear button and a strength
 * indicator. onFinishInflate binds the children and wires them. The toggle area flips the field's
 * input type, and the clear button empties the field. A text watcher shows the clear button only
 * while the field has text, then forwards each edit to the listener. updateStrength scores a
 * password with PasswordStrengthChecker and passes the level to the StrengthView.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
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

public class PassWordInputView extends RelativeLayout {

    public interface TextChangeListener{
        /**
         * The view calls only onTextChanged2. By default it forwards to onPasswordChanged, so a
         * listener may override either one; if it overrides onTextChanged2, onPasswordChanged is
         * not reached.
         */
        default void onTextChanged2(Editable editable) {
            onPasswordChanged(editable);
        }

        // Listeners implement one of the two names.
        default void onPasswordChanged(Editable editable) {
        }
    }

    //输入框
    private EditText inputEdit;
    //密码切换
    private ImageView visibilityToggle;
    //清除密码按钮
    private RelativeLayout clearButton;
    /**
     * This slot holds one listener and may stay null; the watcher checks it before each call.
     */
    private TextChangeListener textChangeListener;
    //密码切换区域
    private RelativeLayout showPwdLayout;
    //密码强度等级
    private StrengthView strengthView;

    public PassWordInputView(Context context) {
        super(context);
    }

    public PassWordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PassWordInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        inputEdit = (EditText) findViewById(R.id.widget_password_input);
        visibilityToggle = (ImageView) findViewById(R.id.image_pass_visibility_switch);
        showPwdLayout = (RelativeLayout) findViewById(R.id.rl_show_pwd);
        clearButton = (RelativeLayout) findViewById(R.id.rl_icon_clear);
        strengthView = (StrengthView) findViewById(R.id.pwd_strength_info);

        showPwdLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The toggle's selected state records whether the password is currently shown.
                // Each tap flips that state and the input type together so the two stay in step.
                if (visibilityToggle.isSelected()) {//需要隐藏密码
                    visibilityToggle.setSelected(false);
                    setPasswordVisible(false);
                } else {//需要显示密码
                    visibilityToggle.setSelected(true);
                    setPasswordVisible(true);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                inputEdit.requestFocus();
                // Clearing the text also runs the watcher, which hides the button and notifies the
                // listener with the now-empty text.
                inputEdit.setText("");
                clearButton.setVisibility(GONE);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including setText from clear() and the clear button.
                // The clear button thus tracks whether the field is empty.
                if(TextUtils.isEmpty(s.toString())){
                    clearButton.setVisibility(GONE);
                }else{
                    clearButton.setVisibility(VISIBLE);
                }
                if(textChangeListener != null){
                    textChangeListener.onTextChanged2(s);
                }
            }
        });
    }

    public void setHint(String hint){
        inputEdit.setHint(hint);
    }

    private void setPasswordVisible(boolean show){
        if (show){
            // The caret is moved to the end of the text after each input type change. That keeps
            // it at the end whichever mode is chosen.
            inputEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }else{
            inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        Editable etable = inputEdit.getText();
        Selection.setSelection(etable, etable.length());
    }

    public String getInput(){
        return inputEdit.getText().toString();
    }

    public void clear(){
        inputEdit.setText("");
    }

    /**
     * The field takes focus first so the error message shows on it.
     */
    public void setError(String tip){
        inputEdit.requestFocus();
        inputEdit.setError(tip);
    }

    public void setOnTextChangedListener(TextChangeListener textChangedListener){
        this.textChangeListener = textChangedListener;
    }

    public void updateStrength(String pass){
        // The level's range and meaning come from PasswordStrengthChecker; StrengthView only
        // displays it.
        int level = PasswordStrengthChecker.checkPasswordStrength(pass);
        setStrengthLevel(level);
    }

    private void setStrengthLevel(int level){
        strengthView.setStrength(level);
    }
}
