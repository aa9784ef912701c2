/*
 * Builds the nearby food resources request: setParams sends city, paging, position and category,
 * and generalCacheKey hashes the URL together with a sorted subset of those params so equal
 * queries map to the same cache entry.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.FoodMapModel;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.HashUtils;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 搜附近列表
 */
@NBSInstrumented
public class FoodMapResourcesRequest extends ApiRequest<FoodMapModel> {
    private int from;
    private int size;
    private String latitude;
    private String longitude;
    private String category;

    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/cate/resources";
    }

    @Override
    protected Class<FoodMapModel> getResponseClass() {
        return FoodMapModel.class;
    }

    @Override
    protected String generalCacheKey() {
        // The cache key covers cityId, category, from and size only; latitude and longitude are
        // left out, so requests that differ only in position share a key.
        String url = getUrl();
        GsonRequestBuilder.Params params = new GsonRequestBuilder.Params();
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "category", category);
        checkNullAndSet(params, "from", from);
        checkNullAndSet(params, "size", size);
        List<Map.Entry<String, String>> entries = new ArrayList<Map.Entry<String, String>>(params.getParamMap().entrySet());
        // Entries are sorted by key so the JSON, and thus the hash, does not depend on map
        // iteration order; with all four present the order is category, cityId, from, size.
        Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
            public int compare(Map.Entry<String, String> lhs, Map.Entry<String, String> rhs) {
                return lhs.getKey().toString().compareTo(rhs.getKey());
            }
        });
        Gson gson = GsonProvider.getGson();
        // The URL is prefixed so the same params sent to another endpoint hash differently.
        return HashUtils.hash(url + (!(gson instanceof Gson) ? gson.toJson(entries)
                : NBSGsonInstrumentation.toJson(gson, entries)));
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "from", from);
        checkNullAndSet(params, "size", size);
        checkNullAndSet(params, "latitude", latitude);
        checkNullAndSet(params, "longitude", longitude);
        checkNullAndSet(params, "category", category);
    }
}
