/*
 * Describes a request for the shopping zone list of the current city, sent with method code 0. It
 * targets a path on ApiVersionProvider.getBaseUrl rather than getServerApiUrl. Callers set type,
 * scope, coordinates and paging through chained setters. Callers do not set the city id; it is
 * read from PlazaManager each time the parameters are built.
 */
package com.galvalio.o2o.business.supermarket.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.supermarket.model.ShoppingZoneListRemoteModel;

/**
 * @description 购物专区列表请求
 */
public class ShoppingZoneListRequest extends ApiRequest<ShoppingZoneListRemoteModel>{
    
    private String type;
    private String scope;
    private double longitude; // 经度
    private double latitude; //纬度
    private int size;
    private int offset;
    private static String OFFSET_KEY = "offset";
    private static String SIZE_KEY = "size";
    private static String LONGITUDE_KEY = "longitude";// 经度
    private static String LATITUDE_KEY = "latitude";// 纬度
    private static String ALL_KEY = "all";
    
    public ShoppingZoneListRequest() {
        super();
        setMethod(0);
    }
   
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }
    
    @Override
    protected String getUrl() {
        return ApiVersionProvider.getBaseUrl() + "/ffan/v4/city/shops";
    }

    @Override
    protected Class<ShoppingZoneListRemoteModel> getResponseClass() {
        return ShoppingZoneListRemoteModel.class;
    }
    
    public ShoppingZoneListRequest setType(String type) {
        this.type = type;
        return this;
    }
    
    public ShoppingZoneListRequest setScope(String scope) {
        this.scope = scope;
        return this;
    }
    
    public ShoppingZoneListRequest setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }
    
    public ShoppingZoneListRequest setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }
    
    public ShoppingZoneListRequest setSize(int size) {
        this.size = size;
        return this;
    }
    
    public ShoppingZoneListRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }
    

    /** {inheritDoc} */ 
    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        
        checkNullAndSet(params, "type", type);
        // The scope value is sent under the key all, not scope.
        checkNullAndSet(params, ALL_KEY, scope);
        // Taken from PlazaManager when the parameters are built, so it follows the city that is
        // current at that moment.
        checkNullAndSet(params,"cityId",PlazaManager.getInstance().getCurrentCityId());
        // Coordinates are doubles and stay 0.0 if their setters are never called; offset and size
        // likewise stay 0.
        checkNullAndSet(params, LONGITUDE_KEY, longitude);
        checkNullAndSet(params, LATITUDE_KEY, latitude);
        checkNullAndSet(params, OFFSET_KEY, offset);
        checkNullAndSet(params, SIZE_KEY, size); 
    }

}
