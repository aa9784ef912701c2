/*
 * Fetches a page of city news from newsList, selected by the from and size values, into
 * ShoppingNewsListModel. setParams sends the paging values, a type, the city and the Android ID
 * read in the constructor. The city is the one given to setCityId, or getCityId when that is
 * empty. generalCacheKey builds its key from a separate parameter set that it sorts, serializes
 * and hashes, so it does not depend on what setParams adds.
 */
package com.galvalio.o2o.business.home.request;

import android.provider.Settings;
import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.ShoppingNewsListModel;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.HashUtils;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

/**
 * 城市资讯列表
 */
@NBSInstrumented
public class ShoppingNewsListRequest extends ApiRequest<ShoppingNewsListModel> {

    private int from;
    private int size;
    private String deviceId;
    private String cityId;


    public ShoppingNewsListRequest() {
        setMethod(0);
        // The Android ID is read once at construction and stored, so every build of this instance
        // sends the same value.
        deviceId = Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(), "android_id");
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/city/newsList";
    }

    @Override
    protected Class<ShoppingNewsListModel> getResponseClass() {
        return ShoppingNewsListModel.class;
    }

    /**
     * The key covers the URL plus cityId, from, size and type, but not device_id. It uses the
     * same cityId that setParams sends. It also uses type "1", while setParams sends "cmsNews".
     */
    @Override
    protected String generalCacheKey() {
        String url = getUrl();
        GsonRequestBuilder.Params params = new GsonRequestBuilder.Params();

        // An empty or null cityId field falls back to getCityId; for example, after setCityId("")
        // the current city is still used.
        checkNullAndSet(params, "cityId", TextUtils.isEmpty(cityId) ? getCityId() : cityId);
        checkNullAndSet(params, "from", from);
        checkNullAndSet(params, "size", size);
        checkNullAndSet(params, "type", "1");

        // 按参数名排序，保证缓存键稳定
        ArrayList<Map.Entry<String, String>> list = new ArrayList<>(params.getParamMap().entrySet());
        // For example, the entries come out as cityId, from, size, type, whatever order the map
        // iterates in.
        Collections.sort(list, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> lhs, Map.Entry<String, String> rhs) {
                return lhs.getKey().toString().compareTo(rhs.getKey());
            }
        });
        Gson gson = GsonProvider.getGson();
        StringBuilder cacheKey = new StringBuilder().append(url);
        // The sorted entries are serialized to JSON and appended to the URL, and the whole string
        // is hashed to form the key.
        String jsonText = !(gson instanceof Gson) ? gson.toJson(list) : NBSGsonInstrumentation.toJson(gson, list);
        cacheKey.append(jsonText);

        return HashUtils.hash(cacheKey.toString());

    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // from and size are ints, so 0 is sent for each when its setter was never called.
        checkNullAndSet(params, "from", from);
        checkNullAndSet(params, "size", size);
        checkNullAndSet(params, "type", "cmsNews");
        // Uses the same fallback as generalCacheKey, so the cache key and the request refer to the
        // same city.
        checkNullAndSet(params, "cityId", TextUtils.isEmpty(cityId) ? getCityId() : cityId);
        checkNullAndSet(params, "device_id", deviceId);
    }

    public ShoppingNewsListRequest setFrom(int from) {
        this.from = from;
        return this;
    }

    public ShoppingNewsListRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public ShoppingNewsListRequest setSize(int size) {
        this.size = size;
        return this;
    }

}
