/*
 * Describes the request for the current city's shopping zones, filtered by type and position and
 * paged by offset and size. Callers chain the setters to fill the fields before the request is
 * built. setParams then copies the fields into the request parameters and reads the city ID from
 * PlazaManager at that moment rather than from a field. Unlike the other requests here, the URL
 * starts from ApiVersionProvider's base URL.
 */
package com.galvalio.o2o.business.sales.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.supermarket.model.ShoppingZoneListRemoteModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 卖场
 */
public class ShoppingZoneRequestBuilder extends ApiRequest<ShoppingZoneListRemoteModel> {

    /**
     * These parameter names are shared by every instance, and setParams uses them for the position
     * and paging values.
     */
    private static String offsetKey = "offset";
    private static String sizeKey = "size";
    private static String longitudeKey = "longitude";
    private static String latitudeKey = "latitude";

    private String type;
    /**
     * Primitive fields default to 0, so a value the caller never set still reaches checkNullAndSet
     * as 0, never as null.
     */
    private double longitude;
    private double latitude;
    private int size;
    private int offset;

    public ShoppingZoneRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getApiBaseUrl() + "/ffan/v4/city/shops";
    }

    @Override
    protected Class<ShoppingZoneListRemoteModel> getResponseClass() {
        return ShoppingZoneListRemoteModel.class;
    }

    public ShoppingZoneRequestBuilder setType(String type) {
        this.type = type;
        return this;
    }

    public ShoppingZoneRequestBuilder setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public ShoppingZoneRequestBuilder setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public ShoppingZoneRequestBuilder setSize(int size) {
        this.size = size;
        return this;
    }

    public ShoppingZoneRequestBuilder setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "type", type);
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        checkNullAndSet(params, longitudeKey, longitude);
        checkNullAndSet(params, latitudeKey, latitude);
        checkNullAndSet(params, offsetKey, offset);
        checkNullAndSet(params, sizeKey, size);
    }
}
