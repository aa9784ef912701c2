/*
 * Builds the request for a city's brand data, parsed into BrandModel. In setParams the cityId
 * parameter is decided by overwriting: the app's selected city is written first, then the
 * GPS-located city if it is non-empty, then any id given through setCityId. Coordinates are added
 * only when both latitude and longitude were set.
 */
package com.galvalio.o2o.business.plaza.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.plaza.model.BrandModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BrandRequest extends ApiRequest {
    private String latitude;
    private String longitude;
    private String cityId;

    public BrandRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ffan/v1/city/brand";
    }

    @Override
    protected Class getResponseClass() {
        return BrandModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("type", "brands");
        //默认使用当前应用选中的城市id
        checkNullAndSet(params, "cityId", getCityId());
        // Fixed paging with size 3 and from 0; no setter changes either value.
        params.put("size", 3);
        params.put("from", 0);

        //优先使用定位城市的品牌数据
        String gpsLocationCityId = PlazaManager.getInstance().getGPSLocationCityId();
        if (!TextUtils.isEmpty(gpsLocationCityId)) {
            params.put("cityId", gpsLocationCityId);
        }
        //如果外层传递了cityId,则使用外层的cityId
        if (cityId != null) {
            params.put("cityId", cityId);
        }

        // Both coordinates must be non-null; if only one is set, neither is sent.
        if (latitude != null && longitude != null) {
            params.put("latitude", latitude);
            params.put("longitude", longitude);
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
