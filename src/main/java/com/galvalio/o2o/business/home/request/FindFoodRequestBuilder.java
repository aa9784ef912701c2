/*
 * Fetches a page of food stores for a location from the v1 cate store endpoint, with an optional
 * scenesTagId. setParams combines the chained page, latitude, longitude and tag with the platform
 * user id from WandaAccountManager and the current city id from PlazaManager, both read at that
 * moment. The reply is parsed as FindFoodModel.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.findfood.FindFoodModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class FindFoodRequestBuilder extends ApiRequest<FindFoodModel> {
    /**
     * page defaults to 0; the coordinate strings and scenesTagId stay null unless set, and are
     * passed as they are.
     */
    private int page;
    private String latitude;
    private String longitude;
    private String scenesTagId;
    
    public FindFoodRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/cate/store";
    }

    @Override
    protected Class<FindFoodModel> getResponseClass() {
        return FindFoodModel.class;
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "puid", WandaAccountManager.getInstance().getPlatformUserId());
        // Uses PlazaManager's current city, as DishRequestBuilder does, rather than the base
        // request's getCityId.
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        checkNullAndSet(params, "page", page);
        checkNullAndSet(params, "latitude", latitude);
        checkNullAndSet(params, "longitude", longitude);
        checkNullAndSet(params, "scenesTagId", scenesTagId);
    }
    
    public FindFoodRequestBuilder setLatitude(String latitude) {
    	this.latitude = latitude;
    	return this;
	}
    
    public FindFoodRequestBuilder setLongitude(String longitude) {
    	this.longitude = longitude;
    	return this;
	}
    
    public FindFoodRequestBuilder setPage(int page) {
    	this.page = page;
    	return this;
	}
    
    public FindFoodRequestBuilder setScenesTagId(String scenesTagId) {
    	this.scenesTagId = scenesTagId;
    	return this;
	}
    

}
