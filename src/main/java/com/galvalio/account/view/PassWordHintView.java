/*
 * A linear layout holding the password-format hint text. After inflation it looks up that text
 * view and keeps a reference to it in hintView.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.account.R;

public class PassWordHintView extends LinearLayout {

    private TextView hintView;

    public PassWordHintView(Context context) {
        super(context);
    }

    public PassWordHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PassWordHintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PassWordHintView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        hintView = (TextView) findViewById(R.id.txt_password_format_hint);
    }
}
