/*
 * Builds the hot-word lookup for the hotWord path and reads the reply as SearchEngineHotWordModel.
 * Callers chain setters for channel, word type and area. The base ApiRequest then calls setParams,
 * which adds the city id, and adds the plaza id only when the area is the plaza area.
 */
package com.galvalio.o2o.business.search.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.search.model.SearchEngineHotWordModel;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 热词
 */
public class HotWordRequest extends ApiRequest<SearchEngineHotWordModel> {

    /**
     * Starts as an empty string, not null, so an unset channel is still handed to checkNullAndSet
     * as a value.
     */
    private String channel = "";
    private String wordType = "";
    private SearchArea area;

    /**
     * Routes the untyped callback through setResultCallback, so both entry points register through
     * super.setDataCallback and return this request.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return setResultCallback(dataCallback);
    }

    public HotWordRequest() {
        setMethod(0);
        setNeedCache(true);     //默认缓存
        setCacheTime(3600000L); //缓存一小时后过期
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


    public HotWordRequest setResultCallback(DataCallback<SearchEngineHotWordModel> resultCallback) {
        super.setDataCallback(resultCallback);
        return this;
    }

    public HotWordRequest setArea(SearchArea area){
        this.area = area;
        return this;
    }

    public HotWordRequest setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public HotWordRequest setWordType(String wordType) {
        this.wordType = wordType;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params){
        super.setParams(params);
        checkNullAndSet(params, "cityId",getCityId());   // 城市id
        checkNullAndSet(params, "channel",channel);
        checkNullAndSet(params, "wordType",wordType);
        // A null or non-plaza area sends no plaza id at all. getPlazaId comes from the base class,
        // not from any setter here.
        if (area == SearchArea.PLAZA) {
            checkNullAndSet(params, "plazaId",getPlazaId());
        }
    }
}
