/*
 * Loads the base data for the brand street home, parsed into BrandHomeBaseInfoResultModel. It has
 * no caller-set fields. setParams fills everything from shared state: the cached location when
 * present, the current city from PlazaManager, and the platform login token, platform user id and
 * user id from WandaAccountManager.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BrandHomeBaseInfoResultModel;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description:品牌街首页基础信息
 */
public class BrandHomeBaseInfoRequest extends ApiRequest<BrandHomeBaseInfoResultModel> {

    public BrandHomeBaseInfoRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v1/street/cbts";
    }

    @Override
    protected Class<BrandHomeBaseInfoResultModel> getResponseClass() {
        return BrandHomeBaseInfoResultModel.class;
    }


    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setResponseCallback(callback);
    }

    public BrandHomeBaseInfoRequest setResponseCallback(DataCallback<BrandHomeBaseInfoResultModel> listener) {
        super.setDataCallback(listener);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // The location comes from the cache. Without a cached location, the latitude and longitude
        // keys are simply omitted.
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            checkNullAndSet(params, "latitude", location.getLatitude());
            checkNullAndSet(params, "longitude", location.getLongitude());
        }

        // The city and account values are read fresh each time parameters are built.
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        checkNullAndSet(params, "pLoginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
        checkNullAndSet(params, "puid", WandaAccountManager.getInstance().getPlatformUserId());
        // Unlike the flash sale goods list, the uid is added without an isLogin check, so a
        // signed-out user sends whatever getUserId returns.
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
    }

}
