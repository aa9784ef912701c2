/*
 * Wraps a list of FeelbackBusinessModel one level down, under data.list. With getters only, both
 * levels stay null unless deserialization fills them.
 */
package com.galvalio.o2o.business.setting.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class FeelbackBusinessListResultModel extends BaseErrorModel implements BaseModel, Serializable {
    private FeelbackBusinessData data;

    public FeelbackBusinessData getData() {
        return data;
    }

    /**
     * This is a non-static inner class, so each instance needs an outer instance and holds a
     * hidden reference to it. Java serialization also writes that outer object.
     */
    public class FeelbackBusinessData implements BaseModel, Serializable {
        private List<FeelbackBusinessModel> list;

        public List<FeelbackBusinessModel> getList() {
            return list;
        }
    }
}
