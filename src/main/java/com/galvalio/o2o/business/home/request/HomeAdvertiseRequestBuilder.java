/*
 * Fetches advertising materials from the advertise v3 materials path and parses them into
 * AdvertiseResponseModel. setParams requires a city id and falls back to getCityId when none is
 * held. It then adds either resourceId or aliasName, preferring resourceId.
 */
package com.galvalio.o2o.business.home.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.basecore.commonUI.banner.model.AdvertiseResponseModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class HomeAdvertiseRequestBuilder extends ApiRequest<AdvertiseResponseModel> {

    private String resourceId;

    private String cityId;

    private String aliasName;

    {
        // The instance initializer fixes the method and the toast setting before any constructor
        // body runs.
        setMethod(0);
        //隐藏不需要提示的Error信息
        setIsNeedToastError(false);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        String apiPath = "/advertise/v3/materials";
        return getServerApiUrl() + apiPath;
    }

    @Override
    protected Class<AdvertiseResponseModel> getResponseClass() {
        return AdvertiseResponseModel.class;
    }

    public HomeAdvertiseRequestBuilder setResponseCallback(DataCallback<AdvertiseResponseModel> response) {
        super.setDataCallback(response);
        return this;
    }

    public HomeAdvertiseRequestBuilder setAliasName(String aliasName) {
        this.aliasName = aliasName;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // The fallback is written back into the field, so later builds of the same instance reuse
        // this city instead of reading it again.
        if (TextUtils.isEmpty(cityId)) {
            cityId = getCityId();
        }

        if (!TextUtils.isEmpty(cityId)) {
            params.put("cityId", cityId);
        } else {
            // Reached when both the field and getCityId give null or empty. setParams then throws
            // and the request cannot be built.
            throw new IllegalArgumentException("/advertise/v3/materials must set cityId");
        }
        // When both values are present, only resourceId is sent. When both are empty, neither key
        // is added.
        if (!TextUtils.isEmpty(resourceId)) {
            params.put("resourceId", resourceId);
        } else if(!TextUtils.isEmpty(aliasName)) {
            params.put("aliasName", aliasName);
        }
    }

    @Override
    public HomeAdvertiseRequestBuilder setDataCallback(DataCallback<AdvertiseResponseModel> response) {
        return setResponseCallback(response);
    }
}
