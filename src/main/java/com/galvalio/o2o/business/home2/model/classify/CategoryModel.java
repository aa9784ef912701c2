/*
 * Response for a category page that holds three item lists. Its static merge flattens them into
 * one display order.
 */
package com.galvalio.o2o.business.home2.model.classify;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryModel extends BaseErrorModel implements BaseModel ,Serializable{

    public Data getData() {
        return data;
    }

    public static class Data implements  BaseModel,Serializable{
        public ArrayList<CategoryItemModel> pageFeed;// Feed分页
        public ArrayList<CategoryItemModel> recommendFeed; //推荐Feed
        public ArrayList<CategoryItemModel> recommendTopic; //推荐话题
    }

    private Data data;

    /**
     * Appends recommendFeed, then recommendTopic, then pageFeed, skipping any list that
     * CollectionUtils reports as empty. A null model or null data gives an empty list, not null.
     * Topics are changed in place. Example: 2 feeds, 3 topics and 4 page items give 9 entries,
     * with topics at indexes 2 to 4 and only index 4 flagged last.
     */
    public static ArrayList<CategoryItemModel> mergeData(CategoryModel model){
        ArrayList<CategoryItemModel> result = new ArrayList<>();

        if(null!= model && null != model.getData()){

            ArrayList<CategoryItemModel> recommendFeed = model.getData().recommendFeed;
            if(!CollectionUtils.isEmpty(recommendFeed)){
                result.addAll(recommendFeed);
            }

            // 推荐话题的最后一项标记 isLastTopic
            ArrayList<CategoryItemModel> topics = model.getData().recommendTopic;
            if(!CollectionUtils.isEmpty(topics)){
                int size = topics.size();
                for(int index = 0 ;index < size; index++){
                    CategoryItemModel topic = topics.get(index);
                    topic.type = "topic";
                    result.add(topic);
                    // Both branches assign the flag, so a true left on a topic from an earlier
                    // merge is cleared.
                    if(index == size -1){
                        topic.isLastTopic = true;
                    }else{
                        topic.isLastTopic = false;
                    }
                }
            }

            ArrayList<CategoryItemModel> mPageFeed= model.getData().pageFeed;
            if(!CollectionUtils.isEmpty(mPageFeed)){
                result.addAll(mPageFeed);
            }
        }
        return result;
    }
}
