/*
 * Requests the same /ffan/v1/cate/news path as the video list, but decodes into
 * FoodVideSubjectModel and carries no video id. Callers set page start, size and category through
 * chained setters. setParams sends these with the current city id. generalCacheKey hashes the URL
 * plus the sorted city, category, from and size values into a cache key.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.FoodVideSubjectModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.HashUtils;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class FoodVideoSubjectRequest extends ApiRequest<FoodVideSubjectModel> {

    /**
     * pageFrom 当前页第一条数据的位置
     */
    private int pageFrom;
    /**
     * Page size; it stays 0 until setPageSize is called.
     */
    private int pageSize;
    private String latitude;
    private String longitude;
    private String category;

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
    protected Class<FoodVideSubjectModel> getResponseClass()
    {
        return FoodVideSubjectModel.class;
    }

    @Override
    protected String generalCacheKey() {
        // The key holds no videoId because this request has none; after sorting, the order is
        // category, cityId, from, size.
        String cacheKey = getUrl();
        GsonRequestBuilder.Params params = new GsonRequestBuilder.Params();
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "category", category);
        checkNullAndSet(params, "from", pageFrom);
        checkNullAndSet(params, "size", pageSize);

        List<Map.Entry<String, String>> paramList = new ArrayList<Map.Entry<String, String>>(params.getParamMap().entrySet());
        // Sorting by key name keeps the JSON, and so the hash, independent of the map's iteration
        // order.
        Collections.sort(paramList, new Comparator() {
            public int compare(Object o1, Object o2) {
                Map.Entry entry1 = (Map.Entry) o1;
                Map.Entry entry2 = (Map.Entry) o2;

                return entry1.getKey().toString().compareTo(entry2.getKey().toString());
            }
        });
        // The URL plus the JSON array of entries is hashed, so the same URL with equal values
        // always maps to the same key.
        cacheKey += GsonProvider.getGson().toJson(paramList);
        cacheKey = HashUtils.hash(cacheKey);
        return cacheKey;
    }

    /**
     * Setters return this for chaining.
     */
    public FoodVideoSubjectRequest setPageFrom(int from){
        this.pageFrom = from;
        return this;
    }

    public FoodVideoSubjectRequest setPageSize(int size){
        this.pageSize = size;
        return this;
    }

    public FoodVideoSubjectRequest setCategory(String category){
        this.category = category;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params)
    {
        super.setParams(params);
        checkNullAndSet(params,"cityId",getCityId());
        checkNullAndSet(params,"from",pageFrom);
        checkNullAndSet(params,"size",pageSize);
        // Location is sent but not keyed, so two requests that differ only in latitude or
        // longitude share a cache entry.
        checkNullAndSet(params,"latitude",latitude);
        checkNullAndSet(params,"longitude",longitude);
        checkNullAndSet(params,"category",category);

    }
}
