/*
 * Six-digit payment password entry. A SafeInputView with a custom keyboard, hidden content and a
 * length limit of six takes the input, while six ImageViews show one dot per position. Each text
 * change repaints the dot at the last filled position and the next empty one, then reports to the
 * PasswordEditListener. A delete key press empties the last dot before the text shrinks.
 */
package com.galvalio.pay.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galvalio.pay.R;
import com.galvalio.pay.framework.safeinput.SafeInputController;
import com.galvalio.pay.framework.safeinput.SafeInputView;

import java.util.ArrayList;
import java.util.List;

public class FfpaySecurityPasswordEditText extends FrameLayout implements TextWatcher, View.OnKeyListener {

    private PasswordEditListener listener;
    private SafeInputView inputView;
    private Drawable filledDrawable, emptyDrawable;
    private List<ImageView> dotViews;
    private String password = "";
    private InputMethodManager inputMethodManager;
    /**
     * Set through setInputStatus and handed back unchanged in both listener callbacks; it stays 0
     * until set.
     */
    private int inputStatus = 0;
    private SafeInputController secureKeyboard;

    public PasswordEditListener getOnEditTextListener () {
        return listener;
    }

    public void setOnEditTextListener (PasswordEditListener listener) {
        this.listener = listener;
    }

    public FfpaySecurityPasswordEditText (Context context) {
        super(context);
        initView(context, null, 0);
    }

    public FfpaySecurityPasswordEditText (Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public FfpaySecurityPasswordEditText (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);

    }

    private void initView (Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.ffpay_layout_edittext_password, this);
        inputView = (SafeInputView) findViewById(R.id.et_password_content);
        inputView.addTextChangedListener(this);
        inputView.setOnKeyListener(this);
        dotViews = new ArrayList<ImageView>();
        // List order is position order: index 0 is the dot for the first digit.
        dotViews.add((ImageView)findViewById(R.id.iv_pay_password1));
        dotViews.add((ImageView)findViewById(R.id.iv_pay_password2));
        dotViews.add((ImageView)findViewById(R.id.iv_pay_password3));
        dotViews.add((ImageView)findViewById(R.id.iv_pay_password4));
        dotViews.add((ImageView)findViewById(R.id.iv_pay_password5));
        dotViews.add((ImageView)findViewById(R.id.iv_pay_password6));
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SecurityPasswordEditText);
        // Either drawable is null when its attribute is absent.
        filledDrawable = array.getDrawable(R.styleable.SecurityPasswordEditText_passwordOnDrawable);
        emptyDrawable = array.getDrawable(R.styleable.SecurityPasswordEditText_passwordOffDrawable);
        array.recycle();
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        clearDots();
        secureKeyboard  = inputView.createInputController(null);
        // 设置输入框不显示密码
        inputView.setContentVisible(false);
        secureKeyboard.setUseCustomKeyboard(true);
        // 设置输入框最大长度
        secureKeyboard.setMaxLength(6);
    }

    public void setInputStatus (int status) {
        this.inputStatus = status;
    }

    @Override
    public void beforeTextChanged (CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged (CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged (Editable editable) {
        password = editable.toString();
        int count = password.length();
        // Fills the dot of the digit just entered; a null filledDrawable leaves that dot
        // unchanged. For example, typing the third digit gives count 3 and fills index 2.
        if (count >= 1 && count <= 6 && filledDrawable != null) {
            dotViews.get(count - 1).setImageDrawable(filledDrawable);
        }
        // Empties the dot just after the last digit, which also clears the dot left by a deletion:
        // going from 3 to 2 digits empties index 2. At count 6 there is no next dot.
        if (count >= 0 && count < 6){
            dotViews.get(count).setImageDrawable(emptyDrawable);
        }
        // Exactly six characters completes the entry and passes the SafeInputView content. Any
        // other length, including zero after clearing, goes to onChanged with the string from the
        // edit text.
        if (count == 6){
            if(listener != null) {
                listener.onComplete(inputStatus , inputView.getContent());
            }
        } else {
            if(listener != null) {
                listener.onChanged(inputStatus , password);
            }
        }
    }

    @Override
    public boolean onKey (View view, int i, KeyEvent keyEvent) {
        int count = inputView.getText().toString().length();
        // This runs before the view deletes the character, so count is still the old length and
        // count - 1 is the dot being removed. Returning false lets the input view still handle the
        // key.
        if ( KeyEvent.KEYCODE_DEL == i && count > 0 ){
            if ( keyEvent.getAction() == KeyEvent.ACTION_DOWN ) {
                dotViews.get(count - 1).setImageDrawable(emptyDrawable);
            }
        }
        return false;
    }

    public void showKeyboard () {
        // Clearing focus before requesting it again makes the view take focus anew even if it
        // already held it.
        inputView.clearFocus();
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard () {
        inputView.clearFocus();
        // Turning focusability off keeps a touch from refocusing the view until showKeyboard turns
        // it back on.
        inputView.setFocusable(false);
        inputView.setFocusableInTouchMode(false);
        inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public String getEditNumber() {
        return inputView.getContent();
    }

    /**
     * Resets all six dots to the empty drawable and empties the input; the constructor also calls
     * it during setup.
     */
    public void clearDots() {
        int size = dotViews.size();
        for ( int i = 0 ; i < size ; i++ ) {
            dotViews.get(i).setImageDrawable(emptyDrawable);
        }
        inputView.clearContent();
    }

    /**
     * onComplete fires when the length reaches six; onChanged fires at every other length.
     */
    public interface PasswordEditListener{
        void onComplete(int inputStatus , String number);  //输入完成回调
        void onChanged(int inputStatus , String partNumber);  //输入变化回调
    }

}
