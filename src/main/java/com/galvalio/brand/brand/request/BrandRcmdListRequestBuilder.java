/*
 * Requests a page of hot topics for one category in the current city, parsed into
 * BrandRcmdListDataModel. Callers chain setCategoryId, setOffset and setLimit. ApiRequest then
 * pulls the parameters through setParams.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.brand.brand.model.BrandRcmdListDataModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;

/**
 * 品牌列表
 */
public class BrandRcmdListRequestBuilder extends ApiRequest<BrandRcmdListDataModel> {

    private String categoryId;
    private static String offsetKey = "offset";
    private static String limitKey = "limit";
    /**
     * These are primitives, so when the setters are not called they default to 0.
     */
    private int offset, limit;

    public BrandRcmdListRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getServerUrl() + "/brand/v1/specialTopic/hotsTopics";
    }

    @Override
    protected Class<BrandRcmdListDataModel> getResponseClass() {
        return BrandRcmdListDataModel.class;
    }


    public BrandRcmdListRequestBuilder setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public BrandRcmdListRequestBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public BrandRcmdListRequestBuilder setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        checkNullAndSet(params, "categoryId", categoryId);
        // offset and limit go through put every time. For example, setOffset(20).setLimit(10)
        // sends offset=20 and limit=10, while an untouched builder sends 0 and 0.
        params.put(offsetKey, offset);
        params.put(limitKey, limit);
    }
}
