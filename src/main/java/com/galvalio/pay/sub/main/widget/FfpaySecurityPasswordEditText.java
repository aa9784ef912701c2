/*
 * Six-digit password entry drawn as six dot images over a SafeInputView that holds the input. Each
 * text change reaches afterTextChanged, which lights the dot for the newest character and dims the
 * next one. It then reports to the listener: the text so far while there are fewer than six
 * characters, or at six the content read from the input view. The delete key dims the last lit dot
 * before the text shrinks. inputStatus is set by the caller and passed back untouched with every
 * report.
 */
package com.galvalio.pay.sub.main.widget;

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
import com.galvalio.pay.framework.safeinput.SafeInputView;
import com.galvalio.pay.framework.safeinput.SafeInputController;

import java.util.ArrayList;
import java.util.List;

public class FfpaySecurityPasswordEditText extends FrameLayout implements TextWatcher, View.OnKeyListener {
    private SafeInputView passwordInput;
    private List<ImageView> dotViews;
    private Drawable drawableOn;
    private Drawable drawableOff;
    private InputMethodManager inputMethodManager;
    private String text = "";
    private OnEditTextListener passwordListener;
    private SafeInputController safeInputController;
    /**
     * A tag chosen by the caller, 0 by default, echoed in each listener call.
     */
    private int inputStatus = 0;

    public FfpaySecurityPasswordEditText(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public FfpaySecurityPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public FfpaySecurityPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public OnEditTextListener getOnEditTextListener() {
        return passwordListener;
    }

    public void setOnEditTextListener(OnEditTextListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.ffpay_layout_edittext_password, this);
        passwordInput = (SafeInputView) findViewById(R.id.et_password_content);
        passwordInput.addTextChangedListener(this);
        passwordInput.setOnKeyListener(this);
        dotViews = new ArrayList<ImageView>();
        // Dot order matches character positions: the first image stands for the first character.
        dotViews.add((ImageView) findViewById(R.id.iv_pay_password1));
        dotViews.add((ImageView) findViewById(R.id.iv_pay_password2));
        dotViews.add((ImageView) findViewById(R.id.iv_pay_password3));
        dotViews.add((ImageView) findViewById(R.id.iv_pay_password4));
        dotViews.add((ImageView) findViewById(R.id.iv_pay_password5));
        dotViews.add((ImageView) findViewById(R.id.iv_pay_password6));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SecurityPasswordEditText);
        drawableOn = typedArray.getDrawable(R.styleable.SecurityPasswordEditText_passwordOnDrawable);
        drawableOff = typedArray.getDrawable(R.styleable.SecurityPasswordEditText_passwordOffDrawable);
        typedArray.recycle();
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Starts with every dot dimmed and the input cleared.
        resetDots();

        safeInputController = passwordInput.createController(null);
        passwordInput.setContentVisible(false);
        safeInputController.setSecureInput(true);
        // The six-character limit keeps the dot indexes used by afterTextChanged within the
        // six-entry list.
        safeInputController.setMaxLength(6);
    }

    public void setInputStatus(int inputStatus) {
        this.inputStatus = inputStatus;
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        text = s.toString();
        int size = text.length();
        // Example: typing the third character gives size 3, which lights dot index 2 and dims
        // index 3; deleting back to 2 lights index 1 and dims index 2. Without an on drawable,
        // dots are never lit.
        if (1 <= size && size <= 6 && drawableOn != null) {
            dotViews.get(size - 1).setImageDrawable(drawableOn);
        }
        if (0 <= size && size < 6) {
            dotViews.get(size).setImageDrawable(drawableOff);
        }
        // Completion reads the content from the input view rather than from the editable text
        // passed in.
        if (size == 6) {
            if (passwordListener != null) {
                passwordListener.onInputComplete(inputStatus, passwordInput.getContent());
            }
        } else if (passwordListener != null) {
            passwordListener.onInputChanged(inputStatus, text);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int size = passwordInput.getText().toString().length();
        // Acts only on key down, so one press dims one dot; returning false lets the input view
        // still handle the delete.
        if (KeyEvent.KEYCODE_DEL == keyCode && size > 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
            dotViews.get(size - 1).setImageDrawable(drawableOff);
        }
        return false;
    }

    public void showKeyboard() {
        // Clearing focus before requesting it makes the request a fresh focus gain even if the
        // input already had focus.
        passwordInput.clearFocus();
        passwordInput.setFocusable(true);
        passwordInput.setFocusableInTouchMode(true);
        passwordInput.requestFocus();
        inputMethodManager.hideSoftInputFromWindow(passwordInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void hideKeyboard() {
        passwordInput.clearFocus();
        // Making the input unfocusable keeps it from taking focus again until showKeyboard is
        // called.
        passwordInput.setFocusable(false);
        passwordInput.setFocusableInTouchMode(false);

        inputMethodManager.hideSoftInputFromWindow(passwordInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); // 隐藏
    }

    /**
     * Reads from the input view, not from the text field kept by afterTextChanged.
     */
    public String getEditNumber() {
        return passwordInput.getContent();
    }

    public void resetDots() {
        int size = dotViews.size();
        for (int i = 0; i < size; i++) {
            dotViews.get(i).setImageDrawable(drawableOff);
        }
        passwordInput.clearContent();
    }

    /**
     * onInputChanged fires below six characters, including zero; onInputComplete fires at exactly
     * six.
     */
    public interface OnEditTextListener {
        void onInputChanged(int inputStatus, String content);
        void onInputComplete(int inputStatus, String content);
    }
}
