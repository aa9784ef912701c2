/*
 * Loads the user's followed brands from /shopChannel/v2/myAttentionBand into
 * GouwuCollectResponseModel. The class has no fields or setters. setParams fills every value at
 * the moment it runs: platform user and user ids, the device id, the device fingerprint and the
 * current city.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.fingerprint.DeviceFingerprintManager;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.home.model.GouwuCollectResponseModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.udid.UDIDUtil;

public class GouwuCollectRequest extends ApiRequest<GouwuCollectResponseModel> {

    @Override
    public int getServerAPIVersion()
    {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl()
    {
        return getServerApiUrl()+"/shopChannel/v2/myAttentionBand";
    }

    @Override
    protected Class<GouwuCollectResponseModel> getResponseClass()
    {
        return GouwuCollectResponseModel.class;
    }

    /**
     * Only delegates; the override narrows the callback type to this response model.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<GouwuCollectResponseModel> callback)
    {
        return super.setDataCallback(callback);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params)
    {
        super.setParams(params);
        checkNullAndSet(params,"puid",getPlatformUserId());
        checkNullAndSet(params,"uid",getUid());
        checkNullAndSet(params,"ddId", UDIDUtil.getUdid(AppContextHolder.getContext()));
        checkNullAndSet(params,"siedc", DeviceFingerprintManager.getInstance(AppContextHolder.getContext()).getFingerPrint());
        // The city comes from PlazaManager's current city rather than from getCityId() as in the
        // other requests here, so the two sources can disagree.
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
    }
}
