/*
 * A debug list item that crashes the app on tap so crash handling can be exercised. Its click
 * listener is attached in onFinishInflate and calls triggerCrash, whose integer division by zero
 * throws on the UI thread, uncaught by this view.
 */
package com.galvalio.o2o.business.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class AboutCrashItemView extends LinearLayout {

    public AboutCrashItemView(Context context) {
        super(context);
    }

    public AboutCrashItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AboutCrashItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupClickListener();
    }

    private void setupClickListener() {
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                triggerCrash();
            }

        });
    }

    // throws an ArithmeticException on purpose to simulate a crash
    final void triggerCrash() {
        int zero = 0;
        int result = 1 / zero;
    }

}
