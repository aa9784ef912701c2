package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.pay.sub.main.model.SearchEngineHotWordModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 热词: the search hot words of a channel, used as the search box hint.
 */
public class SearchHotWordRequest extends ApiRequest<SearchEngineHotWordModel> {

    private String channel = "";
    private String wordType = "";

    public SearchHotWordRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/seek/v1/hotWord";
    }

    @Override
    protected Class<SearchEngineHotWordModel> getResponseClass() {
        return SearchEngineHotWordModel.class;
    }

    public SearchHotWordRequest setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public SearchHotWordRequest setWordType(String wordType) {
        this.wordType = wordType;
        return this;
    }

    public SearchHotWordRequest setCallback(DataCallback<SearchEngineHotWordModel> callback) {
        setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "channel", channel);
        checkNullAndSet(params, "wordType", wordType);
    }
}
