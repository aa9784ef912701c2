/*
 * Shows a header row with a more-topics text view whose clicks open the all-topics screen. inflate
 * builds the header from its layout. onFinishInflate then finds the text view and attaches a
 * TopicFollowListHeaderView$1 listener. getView returns the header itself to ViewProvider callers.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class TopicFollowListHeaderView extends RelativeLayout implements ViewProvider {

    private TextView moreTopicView;

    public TopicFollowListHeaderView(Context context) {
        super(context);
    }

    public TopicFollowListHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicFollowListHeaderView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static TopicFollowListHeaderView inflate(Context context) {
        return (TopicFollowListHeaderView) ViewInflater.inflate(context, R.layout.topic_follow_list_header_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // bindViews must run first because bindListeners dereferences moreTopicView. An instance
        // built with a constructor in code does not reach this hook, so it gets no listener.
        bindViews();
        bindListeners();
    }
    
    private void bindViews() {
        moreTopicView = (TextView) findViewById(R.id.tv_more_topic);
    }
    
    private void bindListeners() {
        moreTopicView.setOnClickListener(new TopicFollowListHeaderView$1(this));
    }

    @Override
    public View getView() {
        return this;
    }
}
