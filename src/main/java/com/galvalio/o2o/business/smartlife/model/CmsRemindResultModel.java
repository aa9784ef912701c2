/*
 * Wraps a content update reminder response and exposes the reminder text through
 * getData().getRemind(). getData returns null when no data object was ever set.
 */
package com.galvalio.o2o.business.smartlife.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 智慧生活内容更新提示model
 */
public class CmsRemindResultModel extends BaseErrorModel implements BaseModel, Serializable {
    
    public class CmsRemindDataModel implements BaseModel, Serializable {
        private String remind;
        
        public String getRemind() {
            return remind;
        }
    }
    
    private CmsRemindDataModel data;
    
    public CmsRemindDataModel getData() {
        return data;
    }

}
