/*
 * Builds the request for a paged list of food-video news at /ffan/v1/cate/news, decoded into
 * FoodVideoModel. Callers chain the setters to fix page start, page size, category and video id.
 * setParams sends these values together with the current city id. generalCacheKey derives a hashed
 * cache key from mostly the same values. The key is rebuilt from the current field values on each
 * call, so changing a field after a response was cached sends later lookups to a different entry.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.FoodVideoModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.HashUtils;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class FoodVideoRequest extends ApiRequest<FoodVideoModel> {

    /**
     * pageFrom 当前页第一条数据的位置
     */
    private int pageFrom;
    /**
     * Page size; it stays 0 until setPageSize runs and is passed to checkNullAndSet like any other
     * value.
     */
    private int pageSize;
    private String latitude;
    private String longitude;
    private String category;
    /**
     * Optional video id; it is both sent and part of the cache key, so requests that differ only
     * here get separate cache entries.
     */
    private String videoId;

    @Override
    public int getServerAPIVersion()
    {
        return 0;
    }

    @Override
    protected String getUrl()
    {
        return getServerApiUrl() + "/ffan/v1/cate/news";
    }

    @Override
    protected Class<FoodVideoModel> getResponseClass()
    {
        return FoodVideoModel.class;
    }

    @Override
    protected String generalCacheKey() {
        // Key covers the URL, cityId, category, from, size and videoId, so a parameter that should
        // split cache entries has to be added here too.
        String cacheKey = getUrl();
        // This Params object is filled only to build the key and is separate from the one
        // setParams fills, so the two lists of keys have to be kept in step by hand.
        GsonRequestBuilder.Params params = new GsonRequestBuilder.Params();
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "category", category);
        checkNullAndSet(params, "from", pageFrom);
        checkNullAndSet(params, "size", pageSize);
        checkNullAndSet(params, "videoId", videoId);

        List<Map.Entry<String, String>> paramList = new ArrayList<Map.Entry<String, String>>(params.getParamMap().entrySet());
        // Sorted by key name so the JSON and the hash do not depend on map order: category,
        // cityId, from, size, videoId.
        Collections.sort(paramList, new Comparator() {
            // Keys are compared with String.compareTo, which is case-sensitive, so the order is by
            // character code rather than dictionary order.
            public int compare(Object o1, Object o2) {
                Map.Entry entry1 = (Map.Entry) o1;
                Map.Entry entry2 = (Map.Entry) o2;

                return entry1.getKey().toString().compareTo(entry2.getKey().toString());
            }
        });
        // The key text is the URL followed by the JSON array of sorted entries, and HashUtils.hash
        // then condenses it, so equal parameters on the same URL give the same key.
        cacheKey += GsonProvider.getGson().toJson(paramList);
        cacheKey = HashUtils.hash(cacheKey);
        return cacheKey;
    }

    /**
     * Each setter returns this so calls can be chained before the request is sent.
     */
    public FoodVideoRequest setPageFrom(int from){
        this.pageFrom = from;
        return this;
    }

    public FoodVideoRequest setPageSize(int size){
        this.pageSize = size;
        return this;
    }

    public FoodVideoRequest setCategory(String category){
        this.category = category;
        return this;
    }

    public FoodVideoRequest setVideoId(String videoId){
        this.videoId = videoId;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params)
    {
        super.setParams(params);
        // latitude and longitude are sent here but left out of the cache key, so requests that
        // differ only in location share one key.
        checkNullAndSet(params,"cityId",getCityId());
        checkNullAndSet(params,"from",pageFrom);
        checkNullAndSet(params,"size",pageSize);

        checkNullAndSet(params,"latitude",latitude);
        checkNullAndSet(params,"longitude",longitude);
        checkNullAndSet(params,"category",category);
        checkNullAndSet(params,"videoId",videoId);

    }
}
