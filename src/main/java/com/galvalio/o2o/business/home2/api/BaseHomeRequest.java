/*
 * Shared base for the home-page API requests. It fixes the API version and builds the URL as the
 * server URL plus the path a subclass returns from getPath. Before subclass parameters are added,
 * it fills each request with device, cached location, city and login parameters. Subclasses
 * override getPath and getResponseClass and call super.setParams first, so these common parameters
 * stay in place.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public abstract class BaseHomeRequest<T> extends ApiRequest<T> {

    protected int offset = 0;

    protected int pageSize = 20;

    protected int method = 0;

    protected int firstPage = 1;

    public BaseHomeRequest() {
        // Field initializers have already run here, so defaultMethod returns method's value 0
        // unless a subclass overrides it.
        setMethod(defaultMethod());
    }

    /**
     * 默认请求方式
     * @return
     */
    protected int defaultMethod() {
        return method;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        //追加必要参数
        params.put("deviceId", DeviceIdProvider.getDeviceId(AppContextHolder.getContext()));
        // Latitude and longitude are sent only when a cached location exists; no fresh location is
        // requested.
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if(null != location) {
            params.put("latitude", location.getLatitude());
            params.put("longitude", location.getLongitude());

        }
        params.put("cityId", getCityId());
        // userId is added only for a logged-in account; the other common parameters go in either
        // way.
        if (WandaAccountManager.getInstance().isLogin()) {
            params.put("userId", WandaAccountManager.getInstance().getUserId());
        }
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + getPath();
    }

    protected String getPath() {
        return "";
    }
}
