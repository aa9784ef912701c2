/*
 * Category-selection response: data holds a long total and the FeelBack1LevelTypeModel categories.
 * Everything is read-only and null unless deserialized.
 */
package com.galvalio.o2o.business.setting.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class FeelbackTypeSelectResultModel extends BaseErrorModel implements BaseModel, Serializable {
    private FeelbackTypeSelectData data;

    public FeelbackTypeSelectData getData() {
        return data;
    }
    
    public class FeelbackTypeSelectData implements BaseModel, Serializable{
        /**
         * total is read separately from cates, and nothing ties it to cates.size().
         */
        private long  total;  
        private List<FeelBack1LevelTypeModel> cates;
        
        public List<FeelBack1LevelTypeModel> getCates() {
            return cates;
        }
        public long getTotal() {
            return total;
        }
        
    }
}
