/*
 * Wraps a GetGrowthValueForTodayModel payload in the shared BaseErrorModel envelope; getData
 * returns null when no payload was filled.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * description: 读取勤勉值
 */

public class GetGrowthValueForTodayResultModel extends BaseErrorModel implements BaseModel, Serializable {

    private GetGrowthValueForTodayModel data;

    public GetGrowthValueForTodayModel getData() {
        return this.data;
    }

}
