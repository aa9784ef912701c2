/*
 * Adds a list of FeelBack2LevelTypeModel, named data, to BaseErrorModel. It is read-only and null
 * unless deserialized.
 */
package com.galvalio.o2o.business.setting.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class FeelbackLevel2TypeResultModel extends BaseErrorModel implements BaseModel, Serializable {
    private List<FeelBack2LevelTypeModel> data;

    public List<FeelBack2LevelTypeModel> getData() {
        return data;
    }
}
