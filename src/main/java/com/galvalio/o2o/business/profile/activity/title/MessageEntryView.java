/*
 * Badge view for a message entry that binds an icon and a count label once it has been inflated
 * from its layout. After initView or register, it listens to MessageCountManager and shows the
 * new-message count, hiding the label when the count is zero or less. setMessageEntryImage swaps
 * the icon.
 */
package com.galvalio.o2o.business.profile.activity.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.push.MessageCountManager;
import com.galvalio.o2o.push.NewMessageCountListener;
import com.mirero.base.utils.ViewInflater;

public class MessageEntryView extends RelativeLayout implements NewMessageCountListener{

    private ImageView iconView;
    private TextView countView;
    public MessageEntryView(Context context) {
        super(context);
    }

    public MessageEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public static MessageEntryView inflate(Context context) {
        return (MessageEntryView)ViewInflater.inflate(context, R.layout.layout_message_entry_view);
    }
    
    /**
     * The child views exist only after layout inflation, so an instance built directly with a
     * constructor keeps both fields null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
    
    private void bindViews() {
        iconView = (ImageView) findViewById(R.id.image_icon_message_entry);
        countView = (TextView) findViewById(R.id.txt_new_message_count);
    }
    
    public static MessageEntryView newInstance(Context context) {
        return inflate(context);
    }

    /** Starts following the new-message count. */
    public void initView() {
        register();
    }

    public void register() {
        MessageCountManager.getInstance().addListener(this);
    }
    
    /**
     * Silently does nothing until bindViews has run.
     */
    public void setMessageEntryImage(int resId) {
        if (iconView != null) {
            iconView.setImageResource(resId);
        }
    }

    /**
     * Example: 3 shows the label reading 3, while 0 hides it but still sets its text to 0. Expects
     * countView to be bound already.
     */
    @Override
    public void onCountChanged(int count) {
        if (count > 0) {
            countView.setVisibility(View.VISIBLE);
        } else {
            countView.setVisibility(View.GONE);
        }
        countView.setText(String.valueOf(count));
       
        
    }
}
