/*
 * Wraps the home send layout and exposes its send button so that callers can set text or a click
 * listener on it. inflate builds the view from home_send_view without a parent, and getSend
 * returns null until onFinishInflate has looked the button up.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class SendView extends LinearLayout {


    private TextView sendButton;

    public SendView(Context context) {
        super(context);
    }

    public SendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static SendView inflate(Context context) {
        return (SendView)ViewInflater.inflate(context, R.layout.home_send_view);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The cast needs btn_send_view to be a TextView or a subclass such as Button.
        sendButton = (TextView) findViewById(R.id.btn_send_view);

    }
    public TextView getSend() {
        return sendButton;
    }
}
