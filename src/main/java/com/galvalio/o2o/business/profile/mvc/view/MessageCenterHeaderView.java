/*
 * Header for the message center. It is inflated from message_center_header_view through the static
 * inflate and exposes its single text view through getMessageCenterHeader.
 */
package com.galvalio.o2o.business.profile.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MessageCenterHeaderView  extends LinearLayout implements ViewProvider{

    private  TextView messageText;

    public MessageCenterHeaderView(Context context) {
        super(context);
    }

    public MessageCenterHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MessageCenterHeaderView inflate(ViewGroup parent) {
        // The cast needs message_center_header_view to have this class as its root element, or it
        // throws ClassCastException.
        return (MessageCenterHeaderView) ViewInflater.inflate(parent, R.layout.message_center_header_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Found once inflation completes; before that, and if the id is absent, the getter returns
        // null.
        messageText = (TextView)findViewById(R.id.tv_message_center_header);
    }

    public  TextView getMessageCenterHeader(){
        return messageText;
    }


    @Override
    public View getView() {
        return this;
    }
}
