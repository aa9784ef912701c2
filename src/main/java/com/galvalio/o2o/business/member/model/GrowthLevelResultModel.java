/*
 * Wraps a list of top-level GrowthLevelModel bands, unlike GrowthLevelDataModel, whose list uses
 * its own inner class.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class GrowthLevelResultModel extends BaseErrorModel implements BaseModel, Serializable {


    private List<GrowthLevelModel> data;

    public List<GrowthLevelModel> getData() {
        return data;
    }
}
