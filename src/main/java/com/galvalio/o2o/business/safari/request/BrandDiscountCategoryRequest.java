/*
 * Describes the request for brand discount categories. It uses method 0, targets the
 * activityCategory path under the configured base URL, and adds the current city ID to the base
 * parameters. The reply is parsed into BrandDiscountCategoryDataModel.
 */
package com.galvalio.o2o.business.safari.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.safari.model.BrandDiscountCategoryDataModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 品牌折扣分类请求
 */
public class BrandDiscountCategoryRequest extends ApiRequest<BrandDiscountCategoryDataModel> {

    public BrandDiscountCategoryRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getBaseUrl() + "/ffan/v1/brand/activityCategory";
    }

    @Override
    protected Class<BrandDiscountCategoryDataModel> getResponseClass() {

        return BrandDiscountCategoryDataModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        
        // Calling super first keeps the base parameters; the city ID is then added to them.
        params.put("cityId", PlazaManager.getInstance().getCurrentCityId());
    }

}
