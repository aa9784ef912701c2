/*
 * Requests advertising materials for a city with GET, optionally narrowed to a resource or alias
 * name and to a plaza. Setters only store values; setParams turns them into query fields when the
 * request is built and falls back to getCityId() and getPlazaId() when a field is empty. The
 * callback setters are overridden so both the generic and the typed forms return this request.
 */
package com.galvalio.o2o.http.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.basecore.commonUI.banner.model.AdvertiseResponseModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.android.volley.Request;

public class AdvertiseMaterialsRequest extends ApiRequest<AdvertiseResponseModel> {
    private String cityId;
    private String resourceId;
    private String aliasName;
    /**
     * When false, a known plaza id is sent; when true, it is left out.
     */
    private boolean plazaDisabled = false;

    public AdvertiseMaterialsRequest setPlazaDisabled(boolean plazaDisabled) {
        this.plazaDisabled = plazaDisabled;
        return this;
    }

    /**
     * @return 接口版本号
     */
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    public AdvertiseMaterialsRequest() {
        setMethod(Request.Method.GET);
        // Errors from this request are not shown as toasts.
        setIsNeedToastError(false);
    }

    /**
     * @return 获取请求的路由地址
     */
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/advertise/v3/materials";
    }

    /**
     * 返回响应对应的实体
     */
    @Override
    protected Class<AdvertiseResponseModel> getResponseClass() {
        return AdvertiseResponseModel.class;
    }

    public AdvertiseMaterialsRequest setAdvertiseDataCallback(DataCallback<AdvertiseResponseModel> dataCallback) {
        // Calls super directly; calling this.setDataCallback would route back here and recurse
        // without end.
        super.setDataCallback(dataCallback);
        return this;
    }

    public AdvertiseMaterialsRequest setAdvertiseCacheCallback(DataCallback<AdvertiseResponseModel> cacheCallback) {
        super.setCacheCallback(cacheCallback);
        return this;
    }

    @Override
    public GsonRequestBuilder setCacheCallback(DataCallback cacheCallback) {
        // Sends the generic setter through the typed one, so both paths store the callback in the
        // same place.
        return setAdvertiseCacheCallback(cacheCallback);
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return setAdvertiseDataCallback(dataCallback);
    }

    public AdvertiseMaterialsRequest setAliasName(String aliasName) {
        this.aliasName = aliasName;
        return this;
    }

    /**
     * 设置请求参数
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The base parameters are added before this request's own fields.
        super.setParams(params);
        // The resolved value is written back to the field, so the fallback is looked up only while
        // the field is empty.
        cityId = TextUtils.isEmpty(cityId) ? getCityId() : cityId;
        if (!TextUtils.isEmpty(cityId)) {
            params.put("cityId", cityId);
        } else {
            // With no city id from either source, building the parameters throws, so this request
            // cannot be sent without one.
            throw new IllegalArgumentException("/advertise/v3/materials must set cityId");
        }
        // resourceId takes priority, so at most one of resourceId and aliasName is sent; if both
        // are empty, neither is.
        if (!TextUtils.isEmpty(resourceId)) {
            params.put("resourceId", resourceId);
        } else if (!TextUtils.isEmpty(aliasName)) {
            params.put("aliasName", aliasName);
        }

        // The plaza id is resolved even when plazaDisabled is true; only sending it is skipped.
        plazaId = TextUtils.isEmpty(plazaId) ? getPlazaId() : plazaId;
        if (!plazaDisabled && !TextUtils.isEmpty(plazaId)) {
            params.put("plazaId", plazaId);
        }
    }

    public AdvertiseMaterialsRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    private String plazaId;

    /**
     * Unlike the other setters this returns nothing, so it cannot be chained.
     */
    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }
}
