package com.galvalio.o2o.business.recommend.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Response of the award overview; the payload is the recommend summary shown in the list head.
 */
public class RecommendAwardOverviewResultModel extends BaseErrorModel implements BaseModel, Serializable {
    private RecommendPersonHeadModel data;

    public RecommendPersonHeadModel getData() {
        return data;
    }

    public void setData(RecommendPersonHeadModel data) {
        this.data = data;
    }
}
