/*
 * Builds the discovery list request, picking the endpoint version from the tab and parsing a
 * FoundListResponseModel. setParams sends user, city, plaza, tab, page and coordinates. A user id
 * is always sent, falling back to a city-based value when there is no uid. tab and page start at
 * 1, and longitude and latitude start at 0.0, so unset values are still sent with those defaults.
 */
package com.galvalio.o2o.business.search.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.search.model.FoundListResponseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 发现列表
 *
 */
public class FoundListRequestBuilder extends ApiRequest<FoundListResponseModel> {
    
    /**
     * Also selects the endpoint: tab 4 uses the v2 path and every other value uses v1.
     */
    private int tab = 1;
    private int page = 1;
    /**
     * Defaults to 0.0 and is sent as 0.0 unless setLongitude or setLatitude is called.
     */
    private double longitude;
    private double latitude;

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return withDataCallback(dataCallback);
    }

    public FoundListRequestBuilder() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // For example, setTab(4) requests /ffan/v2/dig/dig, while the default tab 1 requests
        // /ffan/v1/dig/dig.
        if (tab == 4) {
            return getServerApiUrl() + "/ffan/v2/dig/dig";
        }
        return getServerApiUrl() + "/ffan/v1/dig/dig";
    }

    @Override
    protected Class<FoundListResponseModel> getResponseClass() {
        return FoundListResponseModel.class;
    }

    public FoundListRequestBuilder withDataCallback(DataCallback<FoundListResponseModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        
        // With no uid, the city id is prefixed instead; city id "110100" gives userId
        // "city110100".
        if (getUid() == null) {
            params.put("userId", "city" + getCityId());
        } else {
            params.put("userId", getUid());
        }
        
        params.put("cityId", getCityId());
        // plazaId comes from the base request, not from a setter on this builder.
        params.put("plazaId", getPlazaId());
        params.put("tab", tab);
        params.put("page", page);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
    }
    
    public FoundListRequestBuilder setTab(int tab) {
        this.tab = tab;
        return this;
    }
    
    public FoundListRequestBuilder setPage(int page) {
        this.page = page;
        return this;
    }
    
    public FoundListRequestBuilder setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }
    
    public FoundListRequestBuilder setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }
    
}
