/*
 * Builds the request for the hot-topic endpoint and parses the result into
 * BrandHotTopicResultModel. Its parameters match BrandCouponRequest's: cached location, current
 * city, platform login token, platform user id and user id. It uses method code 0 and the app-wide
 * API version.
 */
package com.galvalio.brand.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.home.model.BrandHotTopicResultModel;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BrandHotTopicRequest extends ApiRequest<BrandHotTopicResultModel>
{

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback)
    {
        // Raw callbacks are routed through withCallback, which stores them on the base class.
        return withCallback(callback);
    }
    
    public BrandHotTopicRequest()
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
        return getServerApiUrl() + "/brand/v2/street/cbts";
    }

    @Override
    protected Class<BrandHotTopicResultModel> getResponseClass()
    {
        return BrandHotTopicResultModel.class;
    }
    
    public BrandHotTopicRequest withCallback(DataCallback<BrandHotTopicResultModel> callback)
    {
        // This goes to super because this class's setDataCallback calls withCallback again.
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params)
    {
        super.setParams(params);
        
        // Latitude and longitude are added only when a cached location is present. The request
        // still goes out without them.
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null)
        {
            checkNullAndSet(params, "latitude", location.getLatitude());
            checkNullAndSet(params, "longitude", location.getLongitude());
        }
        
        // The city comes from PlazaManager's current selection. The three identity values come
        // from the account manager at the moment the parameters are built.
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        checkNullAndSet(params, "pLoginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
        checkNullAndSet(params, "puid", WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
    }
}
