/*
 * Reply-thread response: under data it holds the int id, a total count and the reply items.
 * Everything is read-only and null or 0 unless deserialized.
 */
package com.galvalio.o2o.business.setting.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class FeelbackReplyResultModel extends BaseErrorModel implements BaseModel, Serializable {
    private FeelbackReplyData data;

    public FeelbackReplyData getData() {
        return data;
    }
    
    /**
     * This is a non-static inner class, so it needs an outer instance. totalCount arrives
     * separately from items, and nothing checks it against items.size().
     */
    public class FeelbackReplyData implements BaseModel, Serializable{
        private int fbId;
        private int totalCount;
        private List<FeelbackReplyItemModel> items;
        
        public int getFbId() {
            return fbId;
        }
        public int getTotalCount() {
            return totalCount;
        }
        public List<FeelbackReplyItemModel> getItems() {
            return items;
        }
    }
}
