/*
 * Wraps a nested Data object that holds two lists, topics and feeds, on top of BaseErrorModel.
 * Both levels have getters only, and getData returns null on a new instance, so check it before
 * reading either list.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class MyShareModel_V2 extends BaseErrorModel implements Serializable{
    private Data  data;

    public Data getData() {
        return data;
    }

    public static class Data  implements Serializable{
        private List<TopicItemModel> topics;
        private List<ShareItem>  feeds;

        public List<TopicItemModel> getTopics() {
            return topics;
        }

        public List<ShareItem> getFeeds() {
            return feeds;
        }
    }
}
