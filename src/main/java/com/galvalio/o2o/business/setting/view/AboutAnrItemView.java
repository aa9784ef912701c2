/*
 * A debug list item whose click handler never returns, so tapping it freezes the UI thread until
 * the system reports the app as not responding. The listener is attached only once inflation
 * finishes, so the view must be built from XML for the tap to do anything.
 */
package com.galvalio.o2o.business.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class AboutAnrItemView extends LinearLayout {

    public AboutAnrItemView(Context context) {
        super(context);
    }

    public AboutAnrItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AboutAnrItemView(Context context, AttributeSet attrs, int defStyle) {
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
                // blocks the main thread on purpose to provoke an ANR
                while (true) {
                }
            }

        });
    }
}
