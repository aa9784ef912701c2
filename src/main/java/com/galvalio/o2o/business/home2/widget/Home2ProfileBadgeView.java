/*
 * Badge showing an unread-message count over a message entry icon, both found as children of its
 * inflated layout. The lookups happen in onFinishInflate, so the setters work only after the view
 * has been inflated from XML with those ids.
 */
package com.galvalio.o2o.business.home2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

/**
 * @description 个人主页 未读消息数Logo
 *
 */
public class Home2ProfileBadgeView extends RelativeLayout {

    private ImageView messageEntryView;

    private TextView messageCountView;


    public Home2ProfileBadgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public Home2ProfileBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Home2ProfileBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Home2ProfileBadgeView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }


    public void setTextViewColor(int color) {
       messageCountView.setTextColor(color);
    }

    private void initViews(){
        messageEntryView = (ImageView) findViewById(R.id.home2_profile_message_entry);
        messageCountView = (TextView) findViewById(R.id.home2_new_message_count);
    }

    /**
     * Hides the count for zero or negative values and otherwise shows the number, e.g. 12 as "12".
     */
    public void setMessageCount(int count){
        if(count <= 0){
            messageCountView.setVisibility(View.GONE);
        }else{
            messageCountView.setVisibility(View.VISIBLE);
            messageCountView.setText(String.valueOf(count));
        }
    }

    /**
     * Changes visibility only; the last count set stays as the text.
     */
    public void setMessageCountVisable(boolean isShow){
        messageCountView.setVisibility(isShow? View.VISIBLE : View.GONE);
    }
}
