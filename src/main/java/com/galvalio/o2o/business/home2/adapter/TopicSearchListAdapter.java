/*
 * RecyclerView adapter for topic search results that can cap the list at three rows through
 * setLimited. Each row is a TopicSearchListItemView filled with title, content, member and
 * follower counts and an optional cover image. Each row also gets a TopicSearchItemClickListener
 * that reads the limited flag and the holder position when tapped.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.home2.model.TopicItemModel;
import com.galvalio.o2o.business.home2.view.topic.TopicSearchListItemView;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class TopicSearchListAdapter extends BaseRecyclerAdapter{

    /**
     * Package-visible so TopicSearchItemClickListener can pick its statistic; setLimited only
     * stores it and does not notify the RecyclerView, so the row count changes on the next
     * refresh.
     */
    boolean limited = false;
    public TopicSearchListAdapter(List items) {
        super(items);
    }

    public void setLimited(boolean isLimited){
        limited = isLimited;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    // When limited, at most three items are shown
    @Override
    public int getItemCount() {
        int count = 0;
        int itemCount = super.getItemCount();
        if(limited) {
            // For example, 5 items give 3 when limited and 5 otherwise, while 2 items give 2
            // either way.
            count = itemCount < 3 ? itemCount : 3;
        } else{
            count = super.getItemCount();
        }
        return count;
    }

    @Override
    public ItemViewHolder<TopicSearchListItemView> createItemHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same item view.
        return new ItemViewHolder<>(TopicSearchListItemView.inflate(parent));
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object model) {
        // Every item must be a TopicItemModel, or the cast throws ClassCastException.
        bindTopicItem(holder, (TopicItemModel)model);
    }

    public void bindTopicItem(ItemViewHolder<TopicSearchListItemView> holder, final TopicItemModel model) {
        if (model == null) return;
        final TopicSearchListItemView listItemView = holder.view;
        if (listItemView == null) return;
        // Null or empty text is set to "" explicitly, so a recycled row drops the previous topic's
        // title and content.
        if(!TextUtils.isEmpty(model.title)) {
            listItemView.getTitle().setText(model.title);
        }else{
            listItemView.getTitle().setText("");
        }
        if(!TextUtils.isEmpty(model.content)) {
            listItemView.getContent().setText(model.content);
        }else{
            listItemView.getContent().setText("");
        }

        listItemView.getPeopleNum().setText(ResourceUtils.formatString(R.string.topic_party_total_num, new Object[]{model.memberTotal}));
        listItemView.getFansNum().setText(ResourceUtils.formatString(R.string.topic_fans_total_num, new Object[]{model.followTotal}));

        // With no cover or an empty name the load is skipped, and the image view is not cleared
        // here.
        if (model.cover != null && !model.cover.name.isEmpty()) {
            listItemView.getImgTopic().loadImage(model.cover.name);
        }

        // A new listener is created on every bind, capturing this model and holder for the click.
        listItemView.getView().setOnClickListener(new TopicSearchItemClickListener(this, model, holder));
    }

}
