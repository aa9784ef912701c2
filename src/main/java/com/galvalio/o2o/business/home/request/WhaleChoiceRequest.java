/*
 * Requests the selective shopping endpoint and parses replies into WhaleChoiceResponseModel.
 * setSize, setSubSize and setTopicId fill the parameters, which are stored as strings; setParams
 * sends them with the city id, and generalCacheKey hashes the URL with a key-sorted JSON of the
 * same four values, so the cache key tracks what is sent apart from the base parameters.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.WhaleChoiceResponseModel;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.HashUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

@NBSInstrumented
public class WhaleChoiceRequest extends ApiRequest<WhaleChoiceResponseModel> {
    /**
     * Held as strings via String.valueOf, so an unset size or sub-size stays null rather than 0.
     */
    private String size;

    private String subSize;
    
    private String sizeKey = "size", subSizeKey = "size_sub";
    private String topicId;
    
    private String topicIdKey = "topicid";

    public WhaleChoiceRequest setSize(int size) {
        this.size = String.valueOf(size);
        return this;
    }

    public WhaleChoiceRequest setSubSize(int subSize) {
        this.subSize = String.valueOf(subSize);
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/mall/v2/shoppingnew/selective";
    }

    @Override
    protected Class<WhaleChoiceResponseModel> getResponseClass() {
        return WhaleChoiceResponseModel.class;
    }

    /**
     * Mirrors setParams: the same four keys go into a fresh Params, are sorted as cityId, size,
     * size_sub, topicid (size sorts before size_sub because it is a prefix of it), serialized with
     * the shared Gson and hashed together with the URL. Changing a key or value in setParams
     * without doing the same here would let different requests share a cache entry.
     */
    @Override
    protected String generalCacheKey() {
        String sortedParameters = "";
        GsonRequestBuilder.Params params = new GsonRequestBuilder.Params();
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, sizeKey, size);
        checkNullAndSet(params, subSizeKey, subSize);
        checkNullAndSet(params, topicIdKey, topicId);
        ArrayList<Map.Entry<String, String>> grams = new ArrayList<Map.Entry<String, String>>(
                params.getParamMap().entrySet());

        Collections.sort(grams, new Comparator<Map.Entry<String, String>>() {

            @Override
            public int compare(Map.Entry<String, String> lhs, Map.Entry<String, String> rhs) {
                return lhs.getKey().toString().compareTo(rhs.getKey());
            }
        });

        Gson gson = GsonProvider.getGson();
        sortedParameters = !(gson instanceof Gson) ? gson.toJson(grams)
                : NBSGsonInstrumentation.toJson(gson, grams);

        return HashUtils.hash(getUrl() + sortedParameters);
    }

    /**
     * Delegates unchanged; the override only types the callback for WhaleChoiceResponseModel.
     */
    @Override
    public GsonRequestBuilder setDataCallback(
            DataCallback<WhaleChoiceResponseModel> dataCallback) {
        return super.setDataCallback(dataCallback);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, sizeKey, size);
        checkNullAndSet(params, subSizeKey, subSize);
        checkNullAndSet(params, topicIdKey, topicId);
    }
    
    public WhaleChoiceRequest setTopicId(String topicId){
        this.topicId = topicId;
        return this;
    }
}
