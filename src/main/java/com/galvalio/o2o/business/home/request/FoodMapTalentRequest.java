/*
 * Builds the talent list request: a fixed path on the API server, method code 0 set at
 * construction, one fixed parameter type=person on top of the base params, and replies parsed into
 * FoodMapTalentResponseModel.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.FoodMapTalentResponseModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 达人接口
 */
public class FoodMapTalentRequest extends ApiRequest<FoodMapTalentResponseModel> {

    public FoodMapTalentRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected String getUrl() {
        return  getServerApiUrl() + "/ffan/v1/cate/person";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "type", "person");
    }

    @Override
    protected Class<FoodMapTalentResponseModel> getResponseClass() {
        return FoodMapTalentResponseModel.class;
    }
}
