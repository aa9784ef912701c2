/*
 * Describes a request for the supermarket list near a point in the current city, sent with method
 * code 0 to a path on ApiVersionProvider.getBaseUrl. Coordinates are floats here, and paging uses
 * a page number and page size rather than an offset. The city id comes from PlazaManager when the
 * parameters are built.
 */
package com.galvalio.o2o.business.supermarket.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.supermarket.model.SuperMarketListResultModel;

public class SuperMarketListRequest extends ApiRequest<SuperMarketListResultModel>{
    
    /**
     * float, not double, so these coordinates carry less precision than those in
     * ShoppingZoneListRequest.
     */
    private float longitude;
    private float latitude;
    private int pageSize;
    private int page;
    private static String LONGITUDE_KEY = "longitude";
    private static String LATITUDE_KEY = "latitude";
    private static String PAGE_KEY = "page";
    private static String PAGE_SIZE_KEY = "pageSize";
    
    public SuperMarketListRequest() {
        super();
        setMethod(0);
       
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getBaseUrl() + "/activity/v1/supermarket";
    }

    @Override
    protected Class<SuperMarketListResultModel> getResponseClass() {
        return SuperMarketListResultModel.class;
    }
    
    public SuperMarketListRequest setLongitude(float longitude) {
        this.longitude = longitude;
        return this;
    }
    
    public SuperMarketListRequest setLatitude(float latitude) {
        this.latitude = latitude;
        return this;
    }
    
    public SuperMarketListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
    
    public SuperMarketListRequest setPage(int page) {
        this.page = page;
        return this;
    }

    @Override
    protected void setParams(final Params params) {
        super.setParams(params);
        // cityId has no setter; it is read from PlazaManager each time setParams runs.
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        checkNullAndSet(params, LONGITUDE_KEY, longitude);
        checkNullAndSet(params, LATITUDE_KEY, latitude);
        // page and pageSize stay 0 if their setters are not called.
        checkNullAndSet(params, PAGE_KEY, page);
        checkNullAndSet(params, PAGE_SIZE_KEY, pageSize);
    }
}
