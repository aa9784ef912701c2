/*
 * Queries the arParking endpoint for a plaza by city id, plaza id and a longitude/latitude pair,
 * and returns an ARPlazaInfoModel. Chainable setters fill the fields, and the setMallId, setX and
 * setY aliases forward to the plaza id, longitude and latitude setters. setParams sends all four
 * after the common parameters.
 */
package com.galvalio.o2o.business.arseekmonsters.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.arseekmonsters.model.ARPlazaInfoModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * AR停车场位置请求
 */
public class PlazaInfoRequest extends ArBaseRequest<ARPlazaInfoModel> {

    /**
     * cityId and plazaId stay null unless set; the coordinates default to 0.0.
     */
    private String cityId;
    private String plazaId;
    private double longitude;
    private double latitude;

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public PlazaInfoRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public PlazaInfoRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public PlazaInfoRequest setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public PlazaInfoRequest setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    /**
     * The mall id is sent as the plaza id.
     */
    public PlazaInfoRequest setMallId(String mallId) {
        return setPlazaId(mallId);
    }

    /**
     * x is the longitude.
     */
    public PlazaInfoRequest setX(double x) {
        return setLongitude(x);
    }

    /**
     * y is the latitude.
     */
    public PlazaInfoRequest setY(double y) {
        return setLatitude(y);
    }

    public PlazaInfoRequest(){

        this.setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl()  { return getServerApiUrl()+"/ffan/v1/arParking";
    }

    @Override
    protected Class<ARPlazaInfoModel> getResponseClass() {
        return ARPlazaInfoModel.class;
    }

    public PlazaInfoRequest setCallback(DataCallback<ARPlazaInfoModel> callback){
        // Typed setter that the setDataCallback override delegates to; it returns this request for
        // chaining.
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "city_id", cityId);
        checkNullAndSet(params, "plaza_id", plazaId);
        // Sent under the names longitude and latitude, whichever setter filled them.
        checkNullAndSet(params, "longitude", longitude);
        checkNullAndSet(params, "latitude", latitude);
    }
}
