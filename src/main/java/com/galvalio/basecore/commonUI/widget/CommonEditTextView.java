package com.galvalio.basecore.commonUI.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An input row: the text field with a clear button that shows while there is text, and below it
 * a warning line that stays hidden until showWarning.
 */
public class CommonEditTextView extends LinearLayout {

    private EditText editText;
    private ImageView clearButton;
    private TextView warningView;

    public CommonEditTextView(Context context) {
        super(context);
        init(context);
    }

    public CommonEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);

        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setBackgroundDrawable(null);
        inputRow.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        clearButton = new ImageView(context);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(new CommonEditTextView$1(this));
        inputRow.addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        warningView = new TextView(context);
        warningView.setVisibility(View.GONE);
        addView(warningView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText.addTextChangedListener(new ClearButtonWatcher());
    }

    public EditText getEditTextView() {
        return editText;
    }

    public String getInputText() {
        return editText.getText().toString();
    }

    /**
     * Sets the text and puts the cursor after it.
     */
    public void setInputText(String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    public void showWarning(int resId, int color) {
        warningView.setText(resId);
        warningView.setTextColor(color);
        warningView.setVisibility(View.VISIBLE);
    }

    public void hideWarning() {
        warningView.setVisibility(View.GONE);
    }

    private class ClearButtonWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            clearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }
    }
}
