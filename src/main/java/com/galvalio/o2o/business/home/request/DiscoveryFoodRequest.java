/*
 * Fetches food discovery listings. Callers chain setPage, setSize and setType (or setCategory)
 * before sending. setParams sends those three values together with the city id and platform login
 * token taken from the base request. The reply is parsed as DiscoveryFoodModel, and the server API
 * version comes from ApiVersionProvider.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.DiscoveryFoodModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class DiscoveryFoodRequest extends ApiRequest<DiscoveryFoodModel> {
    /**
     * page and size default to 0 when their setters are not called, and setParams then passes that
     * 0 as is.
     */
    private int page;
    private int size;
    private String type;
    
    public DiscoveryFoodRequest()
    {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/cate/topic";
    }

    @Override
    protected Class<DiscoveryFoodModel> getResponseClass() {
        return DiscoveryFoodModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        
        checkNullAndSet(params, "page", page);
        checkNullAndSet(params, "size", size);
        checkNullAndSet(params, "type", type);
        // The city id and login token are read each time setParams runs rather than stored on the
        // request, so they reflect the state at parameter-building time.
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "pLoginToken", getPlatformLoginToken());
    }

    public DiscoveryFoodRequest setType(String type)
    {
        this.type = type;
        return this;
    }
    /** The category ("store" or "topic") is sent as the type. */
    public DiscoveryFoodRequest setCategory(String category)
    {
        return setType(category);
    }
    public DiscoveryFoodRequest setPage(int page)
    {
        this.page = page;
        return this;
    }
    public DiscoveryFoodRequest setSize(int size)
    {
        this.size = size;
        return this;
    }
    
}
