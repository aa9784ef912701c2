/*
 * Paged request for the shopping3 big-brand list endpoint with type hotList, parsed into
 * TopShoppingListModel. setFrom and setSize choose the page; setParams sends paging, city and
 * type; generalCacheKey derives the cache key from the URL and a key-sorted JSON of city, from and
 * size.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.TopShoppingListModel;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.HashUtils;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

/**
 * 热门购物攻略
 */
@NBSInstrumented
public class TopShoppingRequest extends ApiRequest<TopShoppingListModel> {

    private int from;

    private int size;

    public TopShoppingRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/mall/v3/shopping3/bigBrandList";
    }

    @Override
    protected Class<TopShoppingListModel> getResponseClass() {
        return TopShoppingListModel.class;
    }

    /**
     * Builds a separate Params with cityId, from and size only, leaving out the constant hotList
     * type, so the key changes only with city and page. Entries are sorted by key (cityId, from,
     * size) before serialization so equal parameters always yield the same JSON, and the URL plus
     * JSON is hashed. For example, from 20 and size 10 in one city give one key, and from 30 with
     * size 10 gives another.
     */
    @Override
    protected String generalCacheKey() {
        String sortedParameters = "";
        GsonRequestBuilder.Params params = new GsonRequestBuilder.Params();
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "from", from);
        checkNullAndSet(params, "size", size);
        ArrayList<Map.Entry<String, String>> grams = new ArrayList<Map.Entry<String, String>>(
                params.getParamMap().entrySet());
        Collections.sort(grams, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> lhs, Map.Entry<String, String> rhs) {
                return lhs.getKey().toString().compareTo(rhs.getKey());
            }
        });
        Gson gson = GsonProvider.getGson();
        // Serializes through NBSGsonInstrumentation.toJson when gson is a Gson instance, otherwise
        // through gson.toJson.
        sortedParameters = !(gson instanceof Gson) ? gson.toJson(grams)
                : NBSGsonInstrumentation.toJson(gson, grams);
        return HashUtils.hash(getUrl() + sortedParameters);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "from", from);
        checkNullAndSet(params, "size", size);
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "type", "hotList");
    }

    public TopShoppingRequest setFrom(int from) {
        this.from = from;
        return this;
    }

    public TopShoppingRequest setSize(int size) {
        this.size = size;
        return this;
    }
}
