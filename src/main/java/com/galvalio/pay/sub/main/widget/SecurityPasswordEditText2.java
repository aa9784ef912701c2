/*
 * A six-digit password entry that pairs a hidden SafeInputView with a row of six ImageView dots.
 * Each text change arrives in afterTextChanged, which marks the dot for the newest digit and
 * resets the next one. It then reports to the OnEditTextListener either the partial text or, at
 * six characters, the controller's content. Deletion is handled in onKey, which resets the last
 * dot before the text shrinks. initView inflates the layout, loads the on/off drawables, resets
 * the dots and puts the controller in secure mode with a six-character limit.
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

public class SecurityPasswordEditText2 extends FrameLayout implements TextWatcher, View.OnKeyListener {

    /**
     * Latest text seen by afterTextChanged; starts empty until the first change.
     */
    private String passwordText = "";

    /**
     * Dot i stands for digit i+1; filled in layout order by initView and indexed by text length in
     * afterTextChanged and onKey.
     */
    private List<ImageView> passwordImages;

    private SafeInputView inputView;

    /**
     * Opaque value stored by setInputStatus and passed unchanged as the status argument of both
     * listener callbacks; 0 until set.
     */
    private int inputStatus = 0;

    private OnEditTextListener listener;

    public OnEditTextListener getOnEditTextListener() {
        return listener;
    }

    public void setOnEditTextListener(OnEditTextListener listener) {
        this.listener = listener;
    }

    private Drawable passwordOnDrawable;

    /**
     * May be null when the attribute is absent; a null off drawable makes empty dots GONE instead
     * of showing an empty image.
     */
    private Drawable passwordOffDrawable;

    private InputMethodManager inputMethodManager;

    private SafeInputController safeInputHandle;

    public SecurityPasswordEditText2(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public SecurityPasswordEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public SecurityPasswordEditText2(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(final Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_edittext_password2, this);

        inputView = (SafeInputView) findViewById(R.id.et_password_content);
        inputView.addTextChangedListener(this);
        inputView.setOnKeyListener(this);

        passwordImages = new ArrayList<ImageView>();

        passwordImages.add((ImageView) findViewById(R.id.iv_pay_password1));
        passwordImages.add((ImageView) findViewById(R.id.iv_pay_password2));
        passwordImages.add((ImageView) findViewById(R.id.iv_pay_password3));
        passwordImages.add((ImageView) findViewById(R.id.iv_pay_password4));
        passwordImages.add((ImageView) findViewById(R.id.iv_pay_password5));
        passwordImages.add((ImageView) findViewById(R.id.iv_pay_password6));

        TypedArray styleTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.SecurityPasswordEditText);

        passwordOnDrawable = styleTypedArray.getDrawable(R.styleable.SecurityPasswordEditText_passwordOnDrawable);
        passwordOffDrawable = styleTypedArray.getDrawable(R.styleable.SecurityPasswordEditText_passwordOffDrawable);

        styleTypedArray.recycle();

        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Must follow the drawable lookup, because resetView chooses between VISIBLE and GONE from
        // passwordOffDrawable.
        resetView();

        safeInputHandle = inputView.getController(null);
        inputView.setContentVisible(false);
        safeInputHandle.setSecureMode(true);

        // Keeps the controller's limit equal to the six dots that afterTextChanged and onKey index
        // into.
        safeInputHandle.setMaxLength(6);

    }

    public void setInputStatus(int inputStatus) {
        this.inputStatus = inputStatus;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        passwordText = s.toString();
        int size = passwordText.length();
        // For length 3, dot index 2 gets the on drawable; dot index 3 is then reset to off, which
        // clears a dot left lit before a deletion.
        if (size >= 1 && size <= 6) {
            passwordImages.get(size - 1).setVisibility(View.VISIBLE);
            if (passwordOnDrawable != null) {
                passwordImages.get(size - 1).setImageDrawable(passwordOnDrawable);
            }
        }
        if (size >= 0 && size < 6) {
            passwordImages.get(size).setImageDrawable(passwordOffDrawable);
        }

        // At six characters the callback gets the controller's content, not passwordText; every
        // other length, including 0, goes to onPasswordChanged.
        if (size == 6) {
            if (listener != null) {
                listener.onPasswordComplete(inputStatus, inputView.getContent());
            }
        } else {
            if (listener != null) {
                listener.onPasswordChanged(inputStatus, passwordText);
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Runs before the delete is applied, so this is the old length: with 4 characters, dot
        // index 3 is reset.
        int passwordSize = inputView.getText().toString().length();
        if (KeyEvent.KEYCODE_DEL == keyCode && passwordSize > 0) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (passwordOffDrawable != null) {
                    passwordImages.get(passwordSize - 1).setVisibility(View.VISIBLE);
                    passwordImages.get(passwordSize - 1).setImageDrawable(passwordOffDrawable);
                } else {
                    passwordImages.get(passwordSize - 1).setVisibility(View.GONE);
                }
            }
        }

        // Returning false lets the view still process the key, so the deletion happens and
        // afterTextChanged follows.
        return false;
    }

    public void resetView() {
        int passwordImagesSize = passwordImages.size();

        for (int i = 0; i < passwordImagesSize; i++) {
            if (passwordOffDrawable != null) {
                passwordImages.get(i).setVisibility(View.VISIBLE);
                passwordImages.get(i).setImageDrawable(passwordOffDrawable);
            } else {
                passwordImages.get(i).setVisibility(View.GONE);
            }
        }

        // Dots are reset first, then the secure content is cleared.
        inputView.clearContent();
    }

    public String getEditNumber() {
        return inputView.getContent();
    }

    public interface OnEditTextListener {
        public void onPasswordComplete(int status, String content);
        public void onPasswordChanged(int status, String content);
    }
}
