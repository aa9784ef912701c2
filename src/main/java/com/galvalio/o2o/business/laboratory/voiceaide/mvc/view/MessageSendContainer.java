/*
 * Wraps a sent message, exposing the single text view that shows its content. create() inflates
 * the layout and onFinishInflate looks the text view up, so getSendText returns null on an
 * instance built directly with a constructor.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

public class MessageSendContainer extends RelativeLayout {
    private TextView sendText;

    public MessageSendContainer(Context context) {
        super(context);
    }

    public MessageSendContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageSendContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the layout's root element to be this class.
     */
    public static MessageSendContainer create(Context context) {
        return (MessageSendContainer) ViewInflater.inflate(context, R.layout.voiceaide_message_send);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        sendText = (TextView)findViewById(R.id.text_send);
    }

    public TextView getSendText() {
        return sendText;
    }
}
