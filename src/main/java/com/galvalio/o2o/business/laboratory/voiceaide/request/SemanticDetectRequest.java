/*
 * Sends a text message with its type, the current city, the device position and app and device
 * details to the semantic detect endpoint, and parses a VoiceAideResultModel. The parent adds uid
 * and memberId. setParams then adds the rest, reading city, location, device and account when
 * parameters are built, so setContent and setNtype must be called before sending.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideResultModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.SystemUtil;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 语音助理
 */

public class SemanticDetectRequest extends AccountRequest<VoiceAideResultModel> {

    private String ntype;
    /**
     * 消息内容
     */
    private String content;

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        // Delegates to the typed setCallback, which calls super.setDataCallback so this override
        // is not re-entered.
        return setCallback(callback);
    }

    public SemanticDetectRequest() {
        setIsNeedToastError(false);
        setMethod(0);
    }


    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/innovation/v1/semantic/detect";
    }

    @Override
    protected Class<VoiceAideResultModel> getResponseClass() {
        return VoiceAideResultModel.class;
    }

    public SemanticDetectRequest setCallback(DataCallback<VoiceAideResultModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);

        // Uses the location manager's last location, not the cached one that the location search
        // reads; when none is known, both coordinates are passed as null.
        GalvalioLocation config = LocationManager2.getInstance().getLastLocation();
        checkNullAndSet(params, "content", content);
        checkNullAndSet(params, "ntype", ntype);
        checkNullAndSet(params, "cityName", PlazaManager.getInstance().getCurrentCityName());
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        checkNullAndSet(params, "latitude", config == null ? null : config.getLatitude());
        checkNullAndSet(params, "longitude", config == null ? null : config.getLongitude());
        // appType and serverVersion are fixed strings; appBundleid is the application's package
        // name.
        checkNullAndSet(params, "appType", "Android");
        checkNullAndSet(params, "appBundleid", AppContextHolder.getContext().getPackageName());
        checkNullAndSet(params, "deviceId", DeviceIdProvider.getDeviceId(AppContextHolder.getContext()));
        // memberId is passed again, with the same account user id the parent already added.
        checkNullAndSet(params, "memberId", WandaAccountManager.getInstance().getUserId());
        // The app version from SystemUtil is turned into a string with String.valueOf before it is
        // added.
        checkNullAndSet(params, "appVersion", String.valueOf(SystemUtil.getAppVersion(AppContextHolder.getContext())));
        checkNullAndSet(params, "serverVersion", "v3");
    }


    /**
     * 消息内容
     */
    public SemanticDetectRequest setContent(String content) {
        this.content = content;
        return this;
    }

    public SemanticDetectRequest setNtype(String ntype) {
        this.ntype = ntype;
        return this;
    }
}
