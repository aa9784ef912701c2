/*
 * Paged list response: data holds a total and a list of FeelbackModel. setData and setFeelbackes
 * let code build or replace the result locally.
 */
package com.galvalio.o2o.business.setting.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class FeelbackResultModel extends BaseErrorModel implements BaseModel, Serializable {
    private FeelbackData data; 

    public FeelbackData getData() {
        return data;
    }

    public void setData(FeelbackData data) {
        this.data = data;
    }
    
    public class FeelbackData implements BaseModel, Serializable{
        /**
         * There is no accessor, so only code in FeelbackResultModel or reflection can read this
         * field. It is not compared with the list size.
         */
        private int  total;      
        private List<FeelbackModel> feedbackList;
        
        /**
         * The accessors say Feelbackes while the field is feedbackList, so field-based mapping
         * sees feedbackList.
         */
        public List<FeelbackModel> getFeelbackes() {
            return feedbackList;
        }
        public void setFeelbackes(List<FeelbackModel> feedbackList) {
            this.feedbackList = feedbackList;
        }
    }
}
