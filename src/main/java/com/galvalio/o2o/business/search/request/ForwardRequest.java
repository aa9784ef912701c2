/*
 * Sends a search-box keyword to the v2 forward search endpoint, along with the current city and a
 * voice flag, and parses a ForwardSearchModel. The request is built with caching off and error
 * toasts off. There is no setter for the voice flag, so it is always sent as "0";
 * ForwardSearchRequestBuilder is the same call against the v1 path, with a voice setter.
 */
package com.galvalio.o2o.business.search.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.search.model.ForwardSearchModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 搜索框跳转的 request
 *
 */
public class ForwardRequest extends ApiRequest<ForwardSearchModel> {

    private String path = "/search/v2/main/forwardSearch";
    private String keyword;
    private String keyParam = "keyword";
    private String cityKey = "cityId";
    private String voiceKey = "isVoice";
    /**
     * No setter changes this field, so isVoice is "0" on every request.
     */
    private String isVoice = "0";

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        // Routes the untyped callback through withDataCallback and returns this request.
        return withDataCallback(dataCallback);
    }
    
    public ForwardRequest() {
        super();
        setMethod(0);
        setNeedCache(false);
        setIsNeedToastError(false);
    }
    
    public ForwardRequest setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
    
    public ForwardRequest withDataCallback(DataCallback<ForwardSearchModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(final GsonRequestBuilder.Params params) {
        super.setParams(params);

        // keyword is null if setKeyword was never called. put is used here, not checkNullAndSet.
        params.put(keyParam, keyword);
        // The city is read from PlazaManager when the parameters are built, not from the base
        // request's getCityId.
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
