/*
 * Builds a home-list request whose results are parsed as FindGoodsItemModel. Because getUrl is not
 * overridden, the URL comes from HomeListRequest. setParams adds a city id and an optional
 * coordinate pair on top of the parent's parameters.
 */
package com.galvalio.o2o.business.plaza.request;

import android.text.TextUtils;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.home.model.FindGoodsItemModel;
import com.galvalio.o2o.business.home.request.HomeListRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class FindGoodsRequest extends HomeListRequest<FindGoodsItemModel> {

    private String latitude;
    private String longitude;
    private String cityId;

    @Override
    protected Class<FindGoodsItemModel> getResponseClass() {
        return FindGoodsItemModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        String GPSCityId = PlazaManager.getInstance().getGPSLocationCityId();

        // The GPS city id is put first and an explicitly set cityId is put afterwards under the
        // same key. When both exist, the set value is the last one written. When neither exists,
        // no "cityId" key is added here.
        if (!TextUtils.isEmpty(GPSCityId)) {
            params.put("cityId", GPSCityId);
        }

        if (cityId != null) {
            params.put("cityId", cityId);
        }
        // Coordinates are sent only as a pair. If either setter was skipped, neither latitude nor
        // longitude is added.
        if (latitude != null && longitude != null) {
            checkNullAndSet(params, "latitude", latitude);
            checkNullAndSet(params, "longitude", longitude);
        }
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
