/*
 * RecyclerView adapter for topic cards. Each holder wraps an inflated TopicItemView, and bindTopic
 * fills it from a TopicModel.Data with the cover image, prefixed title, join and fan counts,
 * follow icon, feeds and topic ID. Three listener objects are attached on every bind, for the
 * cover, the info layout and the follow button. Each holds this adapter and the bound data, so a
 * click acts on the topic shown at the last bind.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.home2.holder.TopicItemViewHolder;
import com.galvalio.o2o.business.home2.model.TopicModel;
import com.galvalio.o2o.business.home2.view.topic.TopicItemView;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class TopicAdapter extends BaseRecyclerAdapter {

    public TopicAdapter(List items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public ItemViewHolder<TopicItemView> createItemHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row gets the same TopicItemViewHolder.
        return new TopicItemViewHolder(TopicItemView.inflate(parent));
    }

    @SuppressWarnings("all")
    @Override
    public void bindItem(ItemViewHolder holder, final Object model) {
        // Unchecked casts: holders must come from createItemHolder and items must be
        // TopicModel.Data.
        bindTopic((ItemViewHolder<TopicItemView>) holder,(TopicModel.Data) model);
    }

    public void bindTopic(ItemViewHolder<TopicItemView> holder, final TopicModel.Data topicData) {
        // Null data or a holder without a view leaves the row as it was last bound.
        if (topicData == null) return;
        final TopicItemView itemView = holder.view;
        if (itemView == null) return;

        // Only the outer data was null-checked, so getTopic() and its cover are expected to be
        // non-null here.
        itemView.getCover().loadImage(topicData.getTopic().getCover().getName());
        // The title is the topic_tag string followed directly by the topic title, with nothing in
        // between.
        itemView.getTitle().setText(ResourceUtils.getString(R.string.topic_tag)+topicData.getTopic().getTitle());
        itemView.getJoinNum().setText(ResourceUtils.formatString(R.string.home2_topic_join_num, new Object[]{topicData.getTopic().getMemberTotal()}));
        itemView.getFansNum().setText(ResourceUtils.formatString(R.string.home2_topic_fans_num, new Object[]{topicData.getTopic().getFollowTotal()}));

        // Followed topics show the concern drawable, all others the follow drawable.
        if(topicData.getTopic().isFollow()){
            itemView.getAction().setImageResource(R.drawable.home2_concern);
        }else{
            itemView.getAction().setImageResource(R.drawable.home2_follow);
        }

        itemView.setData(topicData.getFeeds());
        itemView.setTopicId(topicData.getTopic().getID());
        // These new listeners replace any set by an earlier bind, so a recycled row acts on its
        // current topic.
        itemView.getCover().setOnClickListener(new TopicCoverClickListener(this, topicData));
        itemView.getLayoutInfo().setOnClickListener(new TopicLayoutClickListener(this, topicData));
        itemView.getAction().setOnClickListener(new TopicFollowClickListener(this, topicData));
    }

}
