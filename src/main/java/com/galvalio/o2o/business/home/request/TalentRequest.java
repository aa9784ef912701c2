/*
 * Paged request for the shopping news list with type 1, parsed into TalentListModel. setFrom and
 * setSize choose the page, the constructor reads the device's Android ID, and setParams sends
 * paging, type, city and device id. generalCacheKey builds its own parameter set without the
 * device id, so the cache key depends only on city, page and type.
 */
package com.galvalio.o2o.business.home.request;

import android.provider.Settings;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.TalentListModel;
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
 * 红人馆列表
 */
@NBSInstrumented
public class TalentRequest extends ApiRequest<TalentListModel> {

    private int from;

    private int size;

    private String deviceId;

    public TalentRequest() {
        super();
        setMethod(0);
        deviceId = Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/mall/v1/shopping/news";
    }

    @Override
    protected Class<TalentListModel> getResponseClass() {
        return TalentListModel.class;
    }

    /**
     * Puts the key parameters in a fresh Params, sorts the entries by key so the JSON does not
     * depend on map iteration order, serializes them with the shared Gson (through
     * NBSGsonInstrumentation.toJson when gson is a Gson instance) and hashes the URL plus that
     * JSON. The keys cityId, from, size, type are already in ascending order, so for example from
     * 0 and size 10 in the same city give the entries in that order and the same hash on every
     * call.
     */
    @Override
    protected String generalCacheKey() {
        String sortedParameters = "";
        // the cache key leaves out the device id
        GsonRequestBuilder.Params params = new GsonRequestBuilder.Params();
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "from", from);
        checkNullAndSet(params, "size", size);
        checkNullAndSet(params, "type", "1");
        ArrayList<Map.Entry<String, String>> grams = new ArrayList<Map.Entry<String, String>>(
                params.getParamMap().entrySet());
        Collections.sort(grams, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> lhs, Map.Entry<String, String> rhs) {
                // String.compareTo orders keys by UTF-16 code units, so the ordering is
                // case-sensitive.
                return lhs.getKey().toString().compareTo(rhs.getKey());
            }
        });
        Gson gson = GsonProvider.getGson();
        sortedParameters = !(gson instanceof Gson) ? gson.toJson(grams)
                : NBSGsonInstrumentation.toJson(gson, grams);
        return HashUtils.hash(getUrl() + sortedParameters);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "from", from);
        checkNullAndSet(params, "size", size);
        checkNullAndSet(params, "type", "1");
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "device_id", deviceId);
    }

    public TalentRequest setFrom(int from) {
        this.from = from;
        return this;
    }

    public TalentRequest setSize(int size) {
        this.size = size;
        return this;
    }
}
