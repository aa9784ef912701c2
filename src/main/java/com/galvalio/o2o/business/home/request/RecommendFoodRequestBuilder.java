/*
 * Requests recommended food goods from cate goods v2 into RecommendFoodResponseModel. Callers
 * chain setLatitude, setLongitude and setPage. setParams sends these together with the platform
 * user id and the current city from PlazaManager, both read at build time.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.RecommendFoodResponseModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 美食首页推荐好吃接口
 */
public class RecommendFoodRequestBuilder extends ApiRequest<RecommendFoodResponseModel> {

    private String latitude;
    private String longitude;
    private int page;

    {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion()
    {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        String apiPath = "/ffan/v2/cate/goods";
        return getServerApiUrl() + apiPath;
    }

    @Override
    protected Class<RecommendFoodResponseModel> getResponseClass() {
        return RecommendFoodResponseModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "puid", WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        // page is an int, so it is never null; if setPage was never called, 0 is sent.
        checkNullAndSet(params, "page", page);
        // Coordinates are strings passed through as given and are null until their setters are
        // called.
        checkNullAndSet(params, "latitude", latitude);
        checkNullAndSet(params, "longitude", longitude);
    }


    public RecommendFoodRequestBuilder setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public RecommendFoodRequestBuilder setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public RecommendFoodRequestBuilder setPage(int page) {
        this.page = page;
        return this;
    }
}
