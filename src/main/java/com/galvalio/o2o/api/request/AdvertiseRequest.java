package com.galvalio.o2o.api.request;

import android.text.TextUtils;

import com.galvalio.basecore.commonUI.banner.model.AdvertiseResponseModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads the advertise materials of one advertise position for the current city (and plaza when
 * one is known).
 */
public class AdvertiseRequest extends ApiRequest<AdvertiseResponseModel> {

    private String positionId;

    public AdvertiseRequest() {
        setMethod(0);
        setIsNeedToastError(false);
    }

    /**
     * The position is the resource alias of the advertise slot.
     */
    public AdvertiseRequest setPositionId(String positionId) {
        this.positionId = positionId;
        return this;
    }

    /**
     * Lets a cached answer serve the request.
     */
    public AdvertiseRequest setUseCache(boolean useCache) {
        setNeedCache(useCache);
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/advertise/v3/materials";
    }

    @Override
    protected Class<AdvertiseResponseModel> getResponseClass() {
        return AdvertiseResponseModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        String cityId = getCityId();
        if (TextUtils.isEmpty(cityId)) {
            throw new IllegalArgumentException("/advertise/v3/materials must set cityId");
        }
        params.put("cityId", cityId);
        checkNullAndSet(params, "aliasName", positionId);
        checkNullAndSet(params, "plazaId", getPlazaId());
    }
}
