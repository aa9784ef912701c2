/*
 * Builds an API request that sends a text and a type string to the sign-dish semantic endpoint and
 * parses the reply into SignDishResultModel. Error toasts are turned off. The fluent setters store
 * content and ntype, and setParams reads them together with the user id, current city, last known
 * location and app and device details. So setContent and setNtype must be called before the
 * parameters are collected.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.laboratory.aidedialog.model.SignDishResultModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.SystemUtil;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class SignDishRequest extends ApiRequest<SignDishResultModel> {

    private String content;

    private String ntype;

    
    
    /**
     * The raw overload goes through setCallback, which calls the superclass version directly;
     * calling this.setDataCallback there would recurse forever.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }
    
    public SignDishRequest() {
        // Failures are not shown to the user as toasts, so the callback must handle them.
        setIsNeedToastError(false);
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
        
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/innovation/v1/semantic/detect/signdish";
    }

    @Override
    protected Class<SignDishResultModel> getResponseClass() {
        return SignDishResultModel.class;
    }

    @SuppressWarnings("unchecked")
    public SignDishRequest setCallback(DataCallback<SignDishResultModel> callback) {
        super.setDataCallback(callback);
        return this;
    }
    
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        
        // The location is read once, so latitude and longitude come from the same fix.
        GalvalioLocation location = LocationManager2.getInstance().getLastLocation();

        // The values from setContent and setNtype are sent under these keys, after the parameters
        // added by the superclass.
        checkNullAndSet(params, "content", this.content);
        checkNullAndSet(params, "ntype", this.ntype);
        checkNullAndSet(params, "memberId", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, "cityName", PlazaManager.getInstance().getCurrentCityName());
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());

        // Both coordinates are null when no last location is known.
        checkNullAndSet(params, "latitude", (location == null ? null : location.getLatitude()));
        checkNullAndSet(params, "longitude", (location == null ? null : location.getLongitude()));
        
        checkNullAndSet(params, "appType", "Android");
        checkNullAndSet(params, "appBundleid", AppContextHolder.getContext().getPackageName());
        checkNullAndSet(params, "deviceId", DeviceIdProvider.getDeviceId(AppContextHolder.getContext()));
        // The version code is sent as a decimal string, not the version name.
        checkNullAndSet(params, "appVersion", String.valueOf(SystemUtil.getVersionCode(AppContextHolder.getContext())));
    }
    
    public SignDishRequest setContent(String content) {
        this.content = content;
        return this;
    }

    public SignDishRequest setNtype(String ntype) {
        this.ntype = ntype;
        return this;
    }

}
