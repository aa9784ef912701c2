/*
 * Requests the shopping section: a BaseHomeRequest with its own path and HomeShoppingResponseModel
 * as the reply type, sending only the common device, location, city and user parameters.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.home2.model.HomeShoppingResponseModel;

/**
 * shop model request
 */
public class ShoppingRequest extends BaseHomeRequest<HomeShoppingResponseModel> {
    public ShoppingRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getPath() {
        return "/ffan/v1/pangu/shopping";
    }

    @Override
    protected Class<HomeShoppingResponseModel> getResponseClass() {
        return HomeShoppingResponseModel.class;
    }
}
