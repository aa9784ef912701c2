/*
 * Describes a category query on the feed discovery endpoint, parsed into CategoryModel; setParams
 * adds the category, city id and device id, plus the cached location when one is available.
 */
package com.galvalio.o2o.business.home2.social.discovery;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.classify.CategoryModel;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 分类数据请求
 */
public class CategoryRequest extends ApiRequest<CategoryModel> {
    private String category;
    private String subCategory;

    public CategoryRequest() {
        super();
        setMethod(0);
    }

    public CategoryRequest setCategory(String category) {
        this.category = category;
        return this;
    }

    public CategoryRequest setSubCategory(String subCategory) {
        this.subCategory = subCategory;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/feed/discovery/category";
    }

    @Override
    protected Class<CategoryModel> getResponseClass() {
        return CategoryModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "category", this.category);
        // The city id and device id are read when the parameters are built, not when the request
        // object is created.
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "deviceId", DeviceInfoProvider.getDeviceId());

        // Coordinates are optional: if there is no cached location, or if reading it throws, the
        // exception is printed and the request still goes out without latitude and longitude.
        try {
            GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
            if (location != null) {
                // Latitude and longitude are added together or not at all, since both come from
                // the same cached location object.
                params.put("latitude", location.getLatitude());
                params.put("longitude", location.getLongitude());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
