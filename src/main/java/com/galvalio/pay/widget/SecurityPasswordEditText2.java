/*
 * Six-digit password entry that also handles visibility when drawables are missing. A
 * SafeInputView with a custom keyboard, hidden content and a six-character limit takes the input,
 * while six ImageViews show the digits. With no empty-dot drawable set, unfilled dots are hidden
 * (GONE) instead of drawn, and each dot becomes visible as its digit is typed. Each text change
 * updates the dots and notifies the EditTextListener with the caller's inputStatus.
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

public class SecurityPasswordEditText2 extends FrameLayout implements TextWatcher, View.OnKeyListener {

    private EditTextListener listener;
    private SafeInputView inputView;
    private Drawable filledDrawable, emptyDrawable;
    /**
     * Position order: index i is the dot for digit i + 1.
     */
    private List<ImageView>dotViews;
    private String password = "";
    private InputMethodManager inputMethodManager;
    private int inputStatus = 0;
    private SafeInputController secureKeyboard;

    public EditTextListener getOnEditTextListener() {
        return listener;
    }

    public void setOnEditTextListener(EditTextListener listener) {
        this.listener = listener;
    }

    public SecurityPasswordEditText2(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public SecurityPasswordEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public SecurityPasswordEditText2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        LayoutInflater.from(getContext()).inflate(R.layout.layout_edittext_password2, this);
        inputView = (SafeInputView) findViewById(R.id.et_password_content);
        inputView.addTextChangedListener(this);
        inputView.setOnKeyListener(this);

        dotViews = new ArrayList<ImageView>();
        dotViews.add((ImageView) findViewById(R.id.iv_pay_password1));
        dotViews.add((ImageView) findViewById(R.id.iv_pay_password2));
        dotViews.add((ImageView) findViewById(R.id.iv_pay_password3));
        dotViews.add((ImageView) findViewById(R.id.iv_pay_password4));
        dotViews.add((ImageView) findViewById(R.id.iv_pay_password5));
        dotViews.add((ImageView) findViewById(R.id.iv_pay_password6));

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SecurityPasswordEditText);
        filledDrawable = array.getDrawable(R.styleable.SecurityPasswordEditText_passwordOnDrawable);
        emptyDrawable = array.getDrawable(R.styleable.SecurityPasswordEditText_passwordOffDrawable);
        array.recycle();
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        clearDots();
        secureKeyboard  = inputView.createInputController(null);
        inputView.setContentVisible(false);
        secureKeyboard.setUseCustomKeyboard(true);
        // Six must match the six dot views, because the dot index comes from the text length.
        secureKeyboard.setMaxLength(6);
    }

    public void setInputStatus(int status){
        this.inputStatus = status;
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        password = arg0.toString();
        int count = password.length();
        if (count >= 1 && count <= 6) {
            // The typed digit's dot is made visible whether or not filledDrawable is set; with no
            // filled drawable it shows the view's current image.
            dotViews.get(count-1).setVisibility(View.VISIBLE);
            if (null!=filledDrawable) {
                dotViews.get(count-1).setImageDrawable(filledDrawable);
            }
        }
        // Resets the dot after the last digit without changing its visibility, so a hidden dot
        // stays hidden. Going from 4 digits to 3 resets index 3.
        if (count >= 0 && count < 6){
            dotViews.get(count).setImageDrawable(emptyDrawable);
        }
        // Six characters call onComplete with the SafeInputView content. Every other length, zero
        // included, calls onChanged with the string from the edit text.
        if(count == 6){
            if(listener!=null){
                listener.onComplete(inputStatus, inputView.getContent());
            }
        }else{
            if(listener!=null){
                listener.onChanged(inputStatus, password);
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int count = inputView.getText().toString().length();
        // The key arrives before the character is removed, so count - 1 is the dot being deleted.
        // Returning false passes the key on so the deletion still happens.
        if (KeyEvent.KEYCODE_DEL == keyCode && count > 0) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (null!=emptyDrawable) {
                    dotViews.get(count - 1).setVisibility(View.VISIBLE);
                    dotViews.get(count - 1).setImageDrawable(emptyDrawable);
                }else{
                    // Without an empty drawable, the removed digit's dot is hidden instead of
                    // redrawn.
                    dotViews.get(count - 1).setVisibility(View.GONE);
                }
            }
        }
        return false;
    }

    public String getEditNumber(){
        return inputView.getContent();
    }

    /**
     * Also runs during construction, so with no empty drawable every dot starts hidden.
     */
    public void clearDots() {
        int size = dotViews.size();
        for(int i = 0; i < size; i++) {
            if (null!=emptyDrawable) {
                dotViews.get(i).setVisibility(View.VISIBLE);
                dotViews.get(i).setImageDrawable(emptyDrawable);
            }else{
                dotViews.get(i).setVisibility(View.GONE);
            }
        }

        inputView.clearContent();
    }

    /**
     * clearInput and clearPassword both just delegate to clearDots.
     */
    public void clearInput() {
        clearDots();
    }

    public void clearPassword() {
        clearDots();
    }

    /**
     * onComplete fires at six characters; onChanged fires at every other length.
     */
    public interface EditTextListener {
        public abstract void onComplete(int inputStatus, String password);
        public abstract void onChanged(int inputStatus, String password);
    }
}
