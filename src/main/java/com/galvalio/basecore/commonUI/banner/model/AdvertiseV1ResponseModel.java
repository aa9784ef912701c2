/*
 * Response wrapper for the version-1 result payload; getPlans returns null when no data is
 * present.
 */
package com.galvalio.basecore.commonUI.banner.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class AdvertiseV1ResponseModel extends BaseErrorModel implements BaseModel, Serializable {

    private AdvertiseV1ResultModel data;

    public AdvertiseV1ResultModel getData() {
        return data;
    }

    public List<AdvertisePlanModel> getPlans() {
        return data == null ? null : data.getPlans();
    }
}
