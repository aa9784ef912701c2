/*
 * Requests brand flagship-page data from /ffan/v3/shopping3/bigBrandList into
 * GouwuBrandProductResponseModel, with the API version taken from ApiVersionProvider. Callers set
 * brand id, store id and type through chained setters. setParams adds these to the platform user,
 * user, city, device id and device fingerprint values read at the moment it runs. generalCacheKey
 * is not overridden here, so the inherited key logic applies.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.fingerprint.DeviceFingerprintManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.home.model.GouwuBrandProductResponseModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.udid.UDIDUtil;

/**
 * @描述  购物品牌旗舰页信息请求
 */
public class GouwuBrandProductRequest extends ApiRequest<GouwuBrandProductResponseModel> {
    private String brandId;
    private String storeId;
    private String type;

    /**
     * Setters return this for chaining.
     */
    public GouwuBrandProductRequest setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    public GouwuBrandProductRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public GouwuBrandProductRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public int getServerAPIVersion()
    {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl()
    {
        return getServerApiUrl()+"/ffan/v3/shopping3/bigBrandList";
    }

    @Override
    protected Class<GouwuBrandProductResponseModel> getResponseClass()
    {
        return GouwuBrandProductResponseModel.class;
    }

    /**
     * Only delegates to the base class; the override narrows the callback type to this response
     * model.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<GouwuBrandProductResponseModel> callback)
    {
        return super.setDataCallback(callback);
    }



    @Override
    protected void setParams(GsonRequestBuilder.Params params)
    {
        super.setParams(params);
        checkNullAndSet(params,"brandId",brandId);
        checkNullAndSet(params,"storeId",storeId);
        checkNullAndSet(params,"type",type);
        checkNullAndSet(params,"puid",getPlatformUserId());
        checkNullAndSet(params,"uid",getUid());
        checkNullAndSet(params,"cityId",getCityId());
        // The device id comes from UDIDUtil and the fingerprint from the DeviceFingerprintManager
        // instance, both using the context from AppContextHolder and both read again on each call.
        checkNullAndSet(params,"ddId", UDIDUtil.getUdid(AppContextHolder.getContext()));
        checkNullAndSet(params,"siedc", DeviceFingerprintManager.getInstance(AppContextHolder.getContext()).getFingerPrint());
    }
}
