/*
 * Message center list item holding a title text view and an arrival time text view. Both are
 * looked up after inflation and handed out through getters for a binder to fill, and the item
 * returns itself as its provided view.
 */
package com.galvalio.o2o.business.profile.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 消息中心的列表项
 */
public class MessageActiveItemView extends LinearLayout implements ViewProvider {

    private TextView messageTitle;
    private TextView arriveTime;

    public MessageActiveItemView(Context context) {
        super(context);
    }

    public MessageActiveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookups are done inline in onFinishInflate; until it runs, both getters return null.
        messageTitle = (TextView) findViewById(R.id.tv_message_title);
        arriveTime = (TextView) findViewById(R.id.tv_message_arrive_time);
    }

    public TextView getTvMessageTitle() {
        return messageTitle;
    }

    public TextView getTvMessageArriveTime() {
        return arriveTime;
    }
}
