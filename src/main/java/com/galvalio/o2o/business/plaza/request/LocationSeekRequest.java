/*
 * Requests the store-square list from the city locationSeek endpoint, parsing the reply as
 * StoreSquareModel. Callers set optional coordinates and an optional city id. setParams adds them
 * after the parent's parameters, so the city id can fall back to the GPS-located city.
 */
package com.galvalio.o2o.business.plaza.request;

import android.text.TextUtils;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.request.HomeListRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class LocationSeekRequest extends HomeListRequest<StoreSquareModel> {

    private String latitude;
    private String longitude;
    private String cityId;

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Both coordinates must be set before either one is added. A request with only a latitude
        // sends no location at all.
        if (latitude != null && longitude != null) {
            checkNullAndSet(params, "latitude", latitude);
            checkNullAndSet(params, "longitude", longitude);
        }

        String GPSCityId = PlazaManager.getInstance().getGPSLocationCityId();

        if (!TextUtils.isEmpty(GPSCityId)) {
            params.put("cityId", GPSCityId);
        }

        // This put comes after the GPS city put under the same key. A caller-set city id is
        // therefore written last, and the GPS city is used only when setCityId was never called.
        if (cityId != null) {
            params.put("cityId", cityId);
        }

    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v7/city/locationSeek";
    }

    @Override
    protected Class<StoreSquareModel> getResponseClass() {
        return StoreSquareModel.class;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

}
