/*
 * Requests the food channel feed. BaseHomeRequest supplies the URL from getPath and the common
 * device, location, city and user parameters, and this class adds a fixed appKey and parses the
 * reply as HomeFoodResponseModel.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.home2.model.HomeFoodResponseModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * food request
 */
public class FoodRequest extends BaseHomeRequest<HomeFoodResponseModel> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getPath() {
        return "/ffan/v1/feed/channel/food";
    }

    @Override
    protected Class<HomeFoodResponseModel> getResponseClass() {
        return HomeFoodResponseModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        params.put("appKey", "YOUR_APP_KEY");
    }
}
