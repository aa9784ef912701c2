/*
 * Binds one topic search result row from the model's resultTopic. The row gets the topic type
 * label, title, content, member and follower counts and a cover image, and a
 * SearchTopicClickListener is attached that carries this controller's sourceId and the topic.
 */
package com.galvalio.o2o.business.home2.search;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.videonote.binding.ItemBinder;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.business.home2.view.search.SearchTopicItemView;
import com.mirero.base.utils.ResourceUtils;

/**
 * 搜索模块controller，里面才是对数据的处理
 */
public class SearchTopicItemController implements ItemBinder<SearchTopicItemView, SearchTopicItemModel> {

    /**
     * 来源id，随点击事件一起发出
     */
    String sourceId;
    /**
     * Stored as given and posted with every topic link clicked from rows this controller binds.
     */
    public SearchTopicItemController(String id){
        this.sourceId = id;
    }
    @Override
    public void bind(SearchTopicItemView itemView, SearchTopicItemModel model) {
        // When the view or the model is null, nothing is bound and no listener is set.
        if(itemView != null && model != null ){
            SearchTopicItemModel.TopicItem data = model.resultTopic;
            itemView.getTvType().setText(ResourceUtils.getString(R.string.text_topic));
            itemView.getTvName().setText(data.title);
            itemView.getTvContent().setText(data.content);
            // Counts go through format strings, so their wording comes from resources, not code.
            itemView.getTvJoinNum().setText(ResourceUtils.getString(R.string.text_all_topic_list_join_num, data.memberTotal));
            itemView.getTvFansNum().setText(ResourceUtils.getString(R.string.text_all_topic_list_fans_num, data.followTotal));
            // Any exception from reading cover.name or loading the image is printed and ignored,
            // so the listener below is still attached.
            try {
                itemView.getImageView().loadImage(data.cover.name);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Each bind attaches a fresh listener that holds the topic data from that bind.
            itemView.setOnClickListener(new SearchTopicClickListener(this, data));
        }

    }
}
