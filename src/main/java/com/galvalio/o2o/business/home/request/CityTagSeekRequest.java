/*
 * Requests the city tagSeek endpoint and parses replies into HomeIconsModel. The type defaults to
 * all and is written once at construction and again in setParams, together with the current city
 * id from PlazaManager, so a value given to setType after construction still reaches the request.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.HomeIconsModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CityTagSeekRequest extends ApiRequest<HomeIconsModel> {
    
    final String cityIdKey = "cityId";
    final String typeKey = "type";
    
    private String type = "all";
    
    public CityTagSeekRequest() {
        super();
        setMethod(0);
        getRequestParams().put(typeKey, type);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/mall/v1/city/tagSeek";
    }

    @Override
    protected Class<HomeIconsModel> getResponseClass() {
        return HomeIconsModel.class;
    }

    public CityTagSeekRequest setType(String type) {
        this.type = type;
        return this;
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Uses put directly rather than checkNullAndSet, and takes the city from PlazaManager
        // rather than from getCityId.
        params.put(cityIdKey, PlazaManager.getInstance().getCurrentCityId());
        params.put(typeKey, type);
    }
}
