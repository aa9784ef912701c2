package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.base.utils.ScreenUtils;

/**
 * Six-digit pay password input: a hidden numeric field and six boxes that show a dot per digit.
 * Every change is reported with the digits so far and whether all six are entered.
 */
public class PassWordInputView extends LinearLayout {

    public static final int PASSWORD_LENGTH = 6;

    public interface InputCallback {
        void onInput(String password, boolean isComplete);
    }

    public interface InputChangeListener {
        void onInputChanged(String password, boolean isPasswordValid);
    }

    private EditText passwordEdit;
    private TextView[] digitViews;
    private InputCallback inputCallback;
    private InputChangeListener inputChangeListener;
    private boolean listenersAttached;

    public PassWordInputView(Context context) {
        super(context);
        init();
    }

    public PassWordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Builds the field and the boxes once; later calls do nothing.
     */
    public void init() {
        if (passwordEdit != null) {
            return;
        }
        Context context = getContext();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        passwordEdit = new EditText(context);
        passwordEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        passwordEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(PASSWORD_LENGTH) });
        passwordEdit.setCursorVisible(false);
        passwordEdit.setLongClickable(false);
        // Kept in the layout with no size, so it can hold focus and the keyboard.
        addView(passwordEdit, new LayoutParams(1, 1));

        int boxSize = ScreenUtils.dpToPx(context, 45);
        digitViews = new TextView[PASSWORD_LENGTH];
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView digit = new TextView(context);
            digit.setGravity(Gravity.CENTER);
            digit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            digit.setBackgroundResource(android.R.drawable.editbox_background);
            addView(digit, new LayoutParams(boxSize, boxSize));
            digitViews[i] = digit;
        }
        initListeners();
    }

    /**
     * Tapping the boxes raises the keyboard; typing updates the boxes and the listeners. Attached
     * once.
     */
    public void initListeners() {
        init();
        if (listenersAttached) {
            return;
        }
        listenersAttached = true;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard();
            }
        });
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s == null ? "" : s.toString();
                for (int i = 0; i < PASSWORD_LENGTH; i++) {
                    digitViews[i].setText(i < password.length() ? "\u25CF" : "");
                }
                boolean complete = password.length() == PASSWORD_LENGTH;
                if (inputCallback != null) {
                    inputCallback.onInput(password, complete);
                }
                if (inputChangeListener != null) {
                    inputChangeListener.onInputChanged(password, complete);
                }
            }
        });
    }

    public void setInputListener(InputCallback callback) {
        this.inputCallback = callback;
    }

    public void setInputChangeListener(InputChangeListener listener) {
        this.inputChangeListener = listener;
    }

    public EditText getEditText() {
        return passwordEdit;
    }

    public String getInput() {
        return passwordEdit.getText().toString();
    }

    public void clear() {
        passwordEdit.setText("");
    }

    public void showKeyboard() {
        passwordEdit.requestFocus();
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(passwordEdit, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
