/*
 * Builder for the v1 forward search call. It sends the keyword, the current city from PlazaManager
 * and an isVoice flag, and parses a ForwardSearchModel. Caching and error toasts are switched off
 * in the constructor. Setters return this, so calls can be chained before the request is sent. It
 * matches ForwardRequest except for the v1 path and the setVoice setter.
 */
package com.galvalio.o2o.business.search.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.search.model.ForwardSearchModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 搜索框跳转的 request builder
 *
 */
public class ForwardSearchRequestBuilder extends ApiRequest<ForwardSearchModel> {

    private String path = "/search/v1/main/forwardSearch";
    private String keyword;
    private String keyParam = "keyword";
    private String cityKey = "cityId";
    private String voiceKey = "isVoice";
    /**
     * Stays "0" unless setVoice changes it.
     */
    private String isVoice = "0";

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        // Routes the untyped callback through withDataCallback so chaining returns this builder.
        return withDataCallback(dataCallback);
    }
    
    public ForwardSearchRequestBuilder() {
        super();
        setMethod(0);
        setNeedCache(false);
        setIsNeedToastError(false);
    }
    
    public ForwardSearchRequestBuilder setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * The string is sent as given, with no check that it is "0" or "1".
     */
    public ForwardSearchRequestBuilder setVoice(String isVoice) {
        this.isVoice = isVoice;
        return this;
    }
    
    public ForwardSearchRequestBuilder withDataCallback(DataCallback<ForwardSearchModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(final GsonRequestBuilder.Params params) {
        super.setParams(params);

        params.put(keyParam, keyword);
        // The city id is read from PlazaManager each time the parameters are built.
        params.put(cityKey, PlazaManager.getInstance().getCurrentCityId());
        params.put(voiceKey,isVoice);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + path;
    }

    @Override
    protected Class<ForwardSearchModel> getResponseClass() {
        return ForwardSearchModel.class;
    }

}
