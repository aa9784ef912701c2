/*
 * Response wrapper that adds a result payload to the base error model; its convenience getters
 * delegate to that payload and return null when data is absent.
 */
package com.galvalio.basecore.commonUI.banner.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class AdvertiseResponseModel extends BaseErrorModel implements BaseModel, Serializable {

    private AdvertiseResultModel data;

    public AdvertiseResultModel getData() {
        return data;
    }
    
    public List<AdvertisePlanModel> getPlans() {
        return data == null ? null : data.getPlans();
    }
    
    public String getAliasName() {
        return data == null ? null : data.getAliasName();
    }
    
    /**
     * The value is already a String from the result model, the decimal form of a long id.
     */
    public String getResourceId() {
        return data == null ? null : data.getResourceId();
    }

}
