/*
 * Builds the request for the brand coupon endpoint and parses the result into
 * BrandCouponResultModel. The query carries the cached location, the current city and three
 * account identifiers, including the platform login token. It uses method code 0 and the app-wide
 * API version.
 */
package com.galvalio.brand.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.home.model.BrandCouponResultModel;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BrandCouponRequest extends ApiRequest<BrandCouponResultModel>
{

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback)
    {
        // A raw callback passed in here is routed through withCallback, so both entry points store
        // it the same way.
        return withCallback(callback);
    }
    
    public BrandCouponRequest()
    {
        // Method code 0 is the same value used by every request in this package.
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
        return getServerApiUrl() + "/brand/v2/street/fpsc";
    }

    @Override
    protected Class<BrandCouponResultModel> getResponseClass()
    {
        return BrandCouponResultModel.class;
    }
    
    public BrandCouponRequest withCallback(DataCallback<BrandCouponResultModel> callback)
    {
        // This calls super rather than this, because this.setDataCallback forwards back to
        // withCallback and would loop forever.
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params)
    {
        // The base parameters are added first, then the endpoint-specific ones.
        super.setParams(params);
        
        // Reads the cached location instead of asking for a fresh fix. With no cached location,
        // latitude and longitude are left out.
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null)
        {
            checkNullAndSet(params, "latitude", location.getLatitude());
            checkNullAndSet(params, "longitude", location.getLongitude());
        }
        
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        // Each account value goes through checkNullAndSet, so a user who is not logged in is
        // handled by that helper and not here.
        checkNullAndSet(params, "pLoginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
        checkNullAndSet(params, "puid", WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
    }
}
