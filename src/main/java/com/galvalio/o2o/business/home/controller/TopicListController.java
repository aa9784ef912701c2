/*
 * Binds a topic item to its view: picture, formatted title, subtitle and formatted read count. It
 * then attaches a click listener and records an exposure. A null item returns before anything is
 * touched.
 */
package com.galvalio.o2o.business.home.controller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.TopicListModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.TopicListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

public class TopicListController extends BaseBinder<TopicListItemView, TopicListModel.Data.TopicItem> {

    public TopicListController() {
    }

    @Override
    public void bindData(TopicListItemView v, final TopicListModel.Data.TopicItem m) {
        if (m == null) {
            return;
        }
        v.getPic().setImageUri(m.picName);
        // The title and the read-count text come from format resources filled with the item's
        // title and pv.
        v.getTitle().setText(ResourceUtils.getString(R.string.food_topic_list_title, m.title));
        v.getDes().setText(m.subtitle);
        v.getActor().setText(ResourceUtils.getString(R.string.food_topic_list_readed, m.pv));
        v.setOnClickListener(new TopicListClickListener(this, m));

        HomeTrackUtils.trackCateTopicListOutExposure(m.id,m.mIndex);
    }
}
