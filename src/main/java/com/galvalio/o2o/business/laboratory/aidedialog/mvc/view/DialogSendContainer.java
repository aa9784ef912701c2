/*
 * Custom layout for a sent message, built the same way as the received-message layout but from its
 * own layout resource. inflate casts the inflated root to this class, and onFinishInflate finds
 * the single text view.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

public class DialogSendContainer extends RelativeLayout {
    private TextView sendText;

    public DialogSendContainer(Context context) {
        super(context);
    }

    public DialogSendContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogSendContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static DialogSendContainer inflate(Context context) {
        return (DialogSendContainer) ViewInflater.inflate(context, R.layout.aidedialog_message_send);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        sendText = (TextView) findViewById(R.id.text_send);
    }

    /**
     * Null until onFinishInflate has run; callers set the message text on the returned view.
     */
    public TextView getSendText() {
        return sendText;
    }
}
