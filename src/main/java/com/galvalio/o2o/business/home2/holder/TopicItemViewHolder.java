package com.galvalio.o2o.business.home2.holder;

import com.galvalio.o2o.business.home2.view.topic.TopicItemView;

public class TopicItemViewHolder extends ItemViewHolder<TopicItemView> {

    public TopicItemViewHolder(TopicItemView view) {
        super(view);
    }
}
