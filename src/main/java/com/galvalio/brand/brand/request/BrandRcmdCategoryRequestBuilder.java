/*
 * Requests the hot category tags for the selected brand topics ("品牌精选分类") in the current city,
 * parsed into BrandRcmdCategoryDataModel. It has no callback helpers, so callbacks are attached
 * through the inherited ApiRequest methods.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.brand.brand.model.BrandRcmdCategoryDataModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;

/**
 *
 * 品牌精选分类
 *
 */
public class BrandRcmdCategoryRequestBuilder extends ApiRequest<BrandRcmdCategoryDataModel> {

    public BrandRcmdCategoryRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // This URL is based on ApiVersionProvider.getServerUrl rather than the inherited
        // getServerApiUrl used by most builders here.
        return ApiVersionProvider.getServerUrl() + "/brand/v1/specialTopic/hotsTags";
    }

    @Override
    protected Class<BrandRcmdCategoryDataModel> getResponseClass() {
        return BrandRcmdCategoryDataModel.class;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // Uses put directly instead of checkNullAndSet, so the city id is handed over as returned.
        params.put("cityId", PlazaManager.getInstance().getCurrentCityId());
    }
}
