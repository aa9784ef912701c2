/*
 * Raw blog collection response. Its data holds a nested object with the feed items and the
 * recommended topics. There are no setters, so nothing in this code assigns these fields.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * desc  : 博文集合原始数据
 */

public class BlogOriginalDataModel_V2 extends BaseErrorModel implements Serializable {

    private BlogOriginalModel_V2 data;

    public BlogOriginalModel_V2 getData() {
        return data;
    }

    /**
     * Static nested class, so an instance needs no outer BlogOriginalDataModel_V2 to exist.
     */
    public static class BlogOriginalModel_V2 implements Serializable {
        private List<HomeFeedsItemModel> feeds;
        private List<TopicItemModel> recommendTopic;

        public List<HomeFeedsItemModel> getFeeds() {
            return feeds;
        }

        public List<TopicItemModel> getRecommendTopic() {
            return recommendTopic;
        }
    }
}
