/*
 * Asks the weather endpoint for current conditions in the city the plaza manager reports, adding
 * the user id from the parent, and parses a VoiceAideResultModel.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideResultModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取天气
 */

public class CurrentWeatherRequest extends AccountRequest<VoiceAideResultModel> {

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        // Delegates to setCallback, which in turn uses super.setDataCallback so this override is
        // not re-entered.
        return setCallback(callback);
    }

    public CurrentWeatherRequest() {
        setIsNeedToastError(false);
        setMethod(0);
    }


    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/innovation/v1/weather/current";
    }

    @Override
    protected Class<VoiceAideResultModel> getResponseClass() {
        return VoiceAideResultModel.class;
    }

    public CurrentWeatherRequest setCallback(DataCallback<VoiceAideResultModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // City name and id are read at parameter-build time, so switching city between
        // construction and sending changes what is sent.
        checkNullAndSet(params, "cityName", PlazaManager.getInstance().getCurrentCityName());
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
    }
}
