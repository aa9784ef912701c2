/*
 * Input row combining a text field, a clear button, a countdown button and a divider.
 * onFinishInflate binds them and wires the clear button. The setters pass text, listeners and a
 * start request straight through to the countdown button, so they may only be called after
 * inflation.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.countdown.CountDownButton;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 文件说明：公共栏目view(输入行，带输入框+清除按钮)
 */

public class BusCardBindCommonItemView extends LinearLayout {

    private CountDownButton countDownButton;
    private EditText editText;
    private ImageView btnClear;
    private ImageView divider;

    public BusCardBindCommonItemView(Context context) {
        super(context);
    }

    public BusCardBindCommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        divider = (ImageView) findViewById(R.id.divider);
        countDownButton = (CountDownButton) findViewById(R.id.btn_count_down);
        editText = (EditText) findViewById(R.id.edit_login_name);
        btnClear = (ImageView) findViewById(R.id.btn_image_clear);

        //输入框不需要检测输入，输入时才会有的X按钮
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to NBSEventTrace before acting on it.
                NBSEventTrace.onClickEvent(v);
                // Focus first so the field stays active after clearing; setText("") also fires any
                // TextWatcher on the field, so an owner watching it sees the empty value.
                editText.requestFocus();
                editText.setText("");
                // Nothing in this class shows the button again; the owner must set it VISIBLE, as
                // BusCardBindView does for the card-number row.
                btnClear.setVisibility(GONE);
            }
        });
    }

    public void setCountDownText(String text) {
        countDownButton.setText(text);
    }

    public void setCountDownClickListener(View.OnClickListener l) {
        countDownButton.setOnClickListener(l);
    }

    public void setCountDownListener(CountDownButton.OnCountDownListener l) {
        countDownButton.setOnCountDownListener(l);
    }

    /**
     * Starts the countdown at once with sec rather than only storing the value.
     */
    public void setCountDownSeconds(int sec) {
        countDownButton.startCountDown(sec);
    }

    public CountDownButton getBtnCountDown() {
        return countDownButton;
    }

    public EditText getEditText() {
        return editText;
    }

    public ImageView getBtnClear() {
        return btnClear;
    }

    public ImageView getDivider() {
        return divider;
    }
}
