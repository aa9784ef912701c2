/*
 * Builds the request for the flash-sale recommendation endpoint and parses the result into
 * BrandFlashSaleResultModel. It adds the cached location plus the city and user ids taken from the
 * base request's getters. Unlike the coupon and hot-topic requests, it sends no platform token or
 * platform user id.
 */
package com.galvalio.brand.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.home.model.BrandFlashSaleResultModel;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BrandFlashSaleRequest extends ApiRequest<BrandFlashSaleResultModel>
{

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback)
    {
        // Forwards to withCallback, which calls super.setDataCallback directly so the override
        // does not recurse.
        return withCallback(callback);
    }
    
    public BrandFlashSaleRequest()
    {
        setMethod(0);
    }
    
    @Override
    public int getServerAPIVersion()
    {
        return ApiVersionProvider.getApiVersion();
    }


    @Override
    protected String getUrl()
    {
        return getServerApiUrl() + "/brand/v2/flashbuy/recommendGoods";
    }

    @Override
    protected Class<BrandFlashSaleResultModel> getResponseClass()
    {
        return BrandFlashSaleResultModel.class;
    }
    
    public BrandFlashSaleRequest withCallback(DataCallback<BrandFlashSaleResultModel> callback)
    {
        super.setDataCallback(callback);
        return this;
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params)
    {
        super.setParams(params);
        
        // Latitude and longitude are sent only when a cached location exists.
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null)
        {
            checkNullAndSet(params, "latitude", location.getLatitude());
            checkNullAndSet(params, "longitude", location.getLongitude());
        }
        
        // The city and uid come from the base class getters rather than from PlazaManager and the
        // account manager directly.
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "uid", getUid());
    }
}
