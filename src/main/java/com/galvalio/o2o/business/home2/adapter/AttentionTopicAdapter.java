/*
 * List adapter for topic rows: each row is a TopicListItemView with fixed content padding, and
 * each position gets a new TopicCallbacks binder wired to the listener held in itemListener.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home2.model.TopicItemModel;
import com.galvalio.o2o.business.home2.videonote.TopicCallbacks;
import com.galvalio.o2o.business.home2.view.topic.TopicListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class AttentionTopicAdapter extends BaseListAdapter<TopicItemModel> {

    private TopicCallbacks.TopicActionListener itemListener;

    @Override
    protected ViewProvider createItemViewHolder(ViewGroup parent, int viewType) {
        TopicListItemView topicListItemView = TopicListItemView.inflate(parent);
        topicListItemView.setContentPadding(10, 14, 18, 0);
        return topicListItemView;
    }

    @Override
    protected BaseBinder createDetailAdapter(int position) {
        TopicCallbacks callback = new TopicCallbacks();
        // The listener is read when the binder is created, so setItemListener must be called
        // before rows are bound.
        callback.setActionListener(itemListener);

        return callback;
    }

    public void setItemListener(TopicCallbacks.TopicActionListener itemListener){
        this.itemListener = itemListener;
    }
}
