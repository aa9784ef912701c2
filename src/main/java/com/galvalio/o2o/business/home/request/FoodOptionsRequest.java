/*
 * Builds the food options request: the size and sub-size setters store string values, setParams
 * sends them with the city id, and generalCacheKey hashes the URL with the same keys sorted by
 * name. Both methods read the same key fields, so a param added to one must be added to the other,
 * or different queries would share a cached reply.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.FoodOptModel;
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
import java.util.List;
import java.util.Map;

/**
 * 搜周边选项
 */
@NBSInstrumented
public class FoodOptionsRequest extends ApiRequest<FoodOptModel> {
    
    /**
     * Param names are kept in fields so setParams and generalCacheKey use identical keys.
     */
    private String sizeKey = "size";
    private String subSizeKey = "size_sub";
    private String topicIdKey = "topicid";

    /**
     * Values are stored as strings; one that was never set stays null.
     */
    private String sizeValue;
    private String subSizeValue;
    private String topicIdValue;

    public FoodOptionsRequest setSize(int size) {
        // String.valueOf turns the int into its decimal text, so setSize(10) stores "10".
        this.sizeValue = String.valueOf(size);
        return this;
    }

    public FoodOptionsRequest setSubSize(int subSize) {
        this.subSizeValue = String.valueOf(subSize);
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        // Unlike the other requests here that return 0, this one takes its version from
        // ApiVersionProvider.
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/cate/selective";
    }

    @Override
    protected Class<FoodOptModel> getResponseClass() {
        return FoodOptModel.class;
    }

    @Override
    protected String generalCacheKey() {
        String url = getUrl();
        GsonRequestBuilder.Params params = new GsonRequestBuilder.Params();
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, sizeKey, sizeValue);
        checkNullAndSet(params, subSizeKey, subSizeValue);
        checkNullAndSet(params, topicIdKey, topicIdValue);
        List<Map.Entry<String, String>> entries = new ArrayList<Map.Entry<String, String>>(params.getParamMap().entrySet());
        // Sorting fixes the JSON order for the hash; with city, size and sub-size set the order is
        // cityId, size, size_sub, since a key that is a prefix of another sorts first.
        Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
            public int compare(Map.Entry<String, String> lhs, Map.Entry<String, String> rhs) {
                return lhs.getKey().toString().compareTo(rhs.getKey());
            }
        });
        Gson gson = GsonProvider.getGson();
        return HashUtils.hash(url + (!(gson instanceof Gson) ? gson.toJson(entries)
                : NBSGsonInstrumentation.toJson(gson, entries)));
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<FoodOptModel> callback) {
        return super.setDataCallback(callback);
    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, sizeKey, sizeValue);
        checkNullAndSet(params, subSizeKey, subSizeValue);
        checkNullAndSet(params, topicIdKey, topicIdValue);
    }
}
