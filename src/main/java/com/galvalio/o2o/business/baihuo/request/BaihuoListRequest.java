/*
 * Requests the city's department store list from the v1 departmentStores endpoint, with the
 * response parsed into BaihuoListResponseModel. Its only parameter is cityId; when that is unset
 * or empty, setParams takes the current city from PlazaManager.
 */
package com.galvalio.o2o.business.baihuo.request;

import android.text.TextUtils;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.baihuo.model.BaihuoListResponseModel;

/**
 * 百货列表
 * 
 */
public class BaihuoListRequest extends ApiRequest<BaihuoListResponseModel> {

    private static String cityIdKey = "cityId";

    private String cityId;

    public BaihuoListRequest() {
        this.setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return com.galvalio.basecore.config.api.ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/city/departmentStores";
    }

    @Override
    protected Class<BaihuoListResponseModel> getResponseClass() {
        return BaihuoListResponseModel.class;
    }

    public BaihuoListRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    @Override
    protected void setParams(Params params){
        super.setParams(params);
        // The fallback is written back to the field, so a request built without a city keeps the
        // city found on its first setParams call.
        if (TextUtils.isEmpty(cityId)) cityId = PlazaManager.getInstance().getCurrentCityId();
        params.put(cityIdKey, cityId);
    }
}
