/*
 * Requests data, parsed as BrandHomePayCouponResultModel, from a street endpoint. It has no
 * caller-set fields. setParams adds coordinates from LocationManager2's cached location when one
 * exists and adds the city id from PlazaManager's current city.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BrandHomePayCouponResultModel;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BrandTertiaryConfigRequest extends ApiRequest<BrandHomePayCouponResultModel> {


    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        // Routes raw callbacks to the typed setter, which calls the superclass directly and so
        // does not recurse.
        return setCallback(callback);
    }

    public BrandTertiaryConfigRequest() {

        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        String url = getServerApiUrl();
        url += "/brand/v1/street/fpsc";
        return url;
    }

    @Override
    protected Class<BrandHomePayCouponResultModel> getResponseClass() {
        return BrandHomePayCouponResultModel.class;
    }

    public BrandTertiaryConfigRequest setCallback(DataCallback<BrandHomePayCouponResultModel> callback) {
        super.setDataCallback(callback);
        return this;

    }

    @Override
    protected void setParams(final GsonRequestBuilder.Params params) {
        super.setParams(params);

        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            // Unlike the store list request, latitude and longitude are passed as the location
            // object returns them, without String.valueOf.
            checkNullAndSet(params, "latitude", location.getLatitude());
            checkNullAndSet(params, "longitude", location.getLongitude());
        }
        // This call sits outside the location check, so the city is sent even when no location is
        // cached.
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
    }
}
