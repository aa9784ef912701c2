/*
 * Fetches the food map message feed. It adds no parameters of its own, so only what the base
 * setParams supplies is sent, and the server API version is a fixed 0.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.FoodMapMessageResponseModel;

/**
 * 美食家-资讯流
 */
public class FoodMapMessageRequest  extends ApiRequest<FoodMapMessageResponseModel> {

    public FoodMapMessageRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/cate/message";
    }
    
    @Override
    protected Class<FoodMapMessageResponseModel> getResponseClass() {
    
        return FoodMapMessageResponseModel.class;
    }

}
