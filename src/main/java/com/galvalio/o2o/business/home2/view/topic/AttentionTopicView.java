/*
 * Shows up to three followed topics under a clickable title row, and hides itself when given no
 * topics. At inflation it finds its child views, binds an adapter to a list it owns and registers
 * item callbacks that only report statistics. It then attaches a TopicTitleClickListener to the
 * title row. setData refills the owned list and passes it to the adapter. The title and
 * update-text views are exposed through getters so callers can configure them.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.AttentionTopicAdapter;
import com.galvalio.o2o.business.home2.model.TopicItemModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.WrapListView;
import com.galvalio.o2o.business.home2.videonote.TopicCallbacks;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 关注topic
 */
public class AttentionTopicView extends LinearLayout implements ViewProvider {

    private LinearLayout layoutTitle;
    private TextView tvUpdateTopic;
    private WrapListView topicList;
    private List<TopicItemModel> topics = new ArrayList<>();
    private AttentionTopicAdapter topicAdapter;
    public AttentionTopicView(Context context) {
        super(context);
    }

    public AttentionTopicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AttentionTopicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        bindListeners();
    }

    private void initViews()
    {
        layoutTitle = (LinearLayout) findViewById(R.id.ll_title);
        tvUpdateTopic = (TextView) findViewById(R.id.tv_update_topic);
        topicList = (WrapListView) findViewById(R.id.list_view);
        topicAdapter = new AttentionTopicAdapter();
        // Binding an item records a topic-switch statistic, clicking one records a click with its
        // topic id, and follow clicks are ignored here.
        topicAdapter.setItemListener(new TopicCallbacks.TopicActionListener() {
            @Override
            public void onItemBound(View convertView, String tid) {
                HomeStatTracker.trackMetabRecomTopicSwitch();
            }

            @Override
            public void onItemClick(View convertView, String tid) {
                HomeStatTracker.clickMetabRecomTopic(tid);
            }

            @Override
            public void onFollowClick(View convertView, String tid) {
            }
        });
        topicAdapter.setData(topics);
        topicList.setAdapter(topicAdapter);
    }

    private void bindListeners() {
        // Needs initViews to have run first, since layoutTitle is only set there.
        layoutTitle.setOnClickListener(new TopicTitleClickListener(this));
    }

    public LinearLayout getLayoutTitle() {
        return layoutTitle;
    }

    public TextView getTvUpdateTopic() {
        return tvUpdateTopic;
    }

    public void setData(List<TopicItemModel> topics) {
        // Null or empty input only hides the view and leaves the earlier topics in the list.
        if (topics == null || topics.isEmpty()) {
            getView().setVisibility(View.GONE);
        } else {
            this.topics.clear();
            if (!topics.isEmpty()) {
                //只显示3条数据
                if(topics.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        this.topics.add(topics.get(i));
                    }
                }
                else{
                    this.topics.addAll(topics);
                }
                topicAdapter.setData(this.topics);
            }
            getView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
