/*
 * Sends a like/collect operation for a home page tab to the mylike tabOperate path and parses the
 * reply into BrandCollectDataModel. Callers set likeId, type and status with chained setters and
 * attach a callback. The ApiRequest base then uses getUrl, getResponseClass and setParams to build
 * the call. setParams adds the current account's platform user id and user id, and the current
 * city and plaza from PlazaManager.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.BrandCollectDataModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 首页收藏
 */
public class BrandCollectRequest extends ApiRequest<BrandCollectDataModel> {

    /**
     * 收藏ID
     */
    private String likeId;
    /**
     * 收藏类型
     */
    private String type;
    /**
     * 收藏状态
     */
    private String status;
    /**
     * 店铺ID
     */
    private String storeId;

    public BrandCollectRequest() {
        // Set in the constructor before any setter runs, so every instance starts with the same
        // request method.
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion()
    {
        // The version comes from the shared ApiVersionProvider, so it follows the app-wide setting
        // and is not set per request.
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        String apiPath = "/ffan/v1/mylike/tabOperate";
        // The fixed path is appended to the base server URL supplied by ApiRequest.
        return getServerApiUrl() + apiPath;
    }

    @Override
    protected Class<BrandCollectDataModel> getResponseClass() {
        return BrandCollectDataModel.class;
    }

    public BrandCollectRequest setResponseCallback(DataCallback<BrandCollectDataModel> response) {
        // The base class holds the callback; returning this lets the call chain with the field
        // setters.
        super.setDataCallback(response);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The base parameters go in first, and the keys below are added on top of them.
        super.setParams(params);
        checkNullAndSet(params, "likeId", likeId);
        checkNullAndSet(params, "type", type);
        checkNullAndSet(params, "status", status);
        // Account and location values are read from their managers each time setParams runs, so
        // they are not stored on the request.
        checkNullAndSet(params, "puid", WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        checkNullAndSet(params, "plazaId", PlazaManager.getInstance().getCurrentPlazaId());
        checkNullAndSet(params, "storeId", storeId);
    }

    @Override
    public BrandCollectRequest setDataCallback(DataCallback<BrandCollectDataModel> response) {
        return setResponseCallback(response);
    }

    public BrandCollectRequest setLikeId(String likeId) {
        this.likeId = likeId;
        return this;
    }

    public BrandCollectRequest setType(String type) {
        this.type = type;
        return this;
    }

    public BrandCollectRequest setStatus(String status) {
        this.status = status;
        return this;
    }

}
