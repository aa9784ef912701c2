/*
 * Builds a paged, filterable location search against the city locationSeek endpoint. Callers fill
 * the filter fields through chained setters or all at once with applyFindParams. setParams then
 * sends those fields together with the cached device position. generalCacheKey derives a key from
 * the same fields, sorted by name and serialized to JSON, then hashed together with the URL. The
 * fields are plain mutable state read when parameters are built, so every setter must run before
 * the request is sent.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.HashUtils;
import com.mirero.base.utils.GsonProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * T is bounded by AbstractHomeListModel so each subclass only picks the response model; URL,
 * method and parameters are shared.
 */
@NBSInstrumented
public abstract class LocationSeekRequest<T extends AbstractHomeListModel> extends ApiRequest<T> {
    // cityId ， distance ，type， busiDistrictId， sortType， page，size，floor，
    // categoryId
    public String navigationType;
    /**
     * Filter fields stay null until a setter or applyFindParams assigns them; each is sent under a
     * key equal to its field name.
     */
    private String   countyId;  
    private String   tabType;
    private String   plazaType;
    private String   plazaUtility;
    private String   distance;
    private String   type;
    private String   busiDistrictId;
    private String   sortType;
    /**
     * page and size are ints, so when never set they are passed to checkNullAndSet as 0, unlike
     * the String fields, which start as null.
     */
    private int      page;
    private int      size;
    private String   floor;
    private String   categoryId;
    private String   types;
    private String   sortField;
    private String   icon;
    private String   price;
    private String   brandId;
    private String   filmDimen;
    private String   filmArea;
    private String   filmTypes;
    private String   storeType;
    private String   filters;
    private String   mainFilter;
    /**
     * Extra key-value pairs are appended after the fixed keys in both setParams and
     * generalCacheKey; their keys are used as they come from the map.
     */
    private HashMap<String, String>   extraParams;
    private String   isHavingStock;
    private String   topDistance;

    /**
     * Method code 0 is fixed here; subclasses such as the food store request only choose the
     * response model.
     */
    public LocationSeekRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // The path is appended to getServerApiUrl(), and the same string is reused as the prefix
        // of the cache key.
        return getServerApiUrl() + "/ffan/v1/city/locationSeek";
    }

    public LocationSeekRequest<T> setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public LocationSeekRequest<T> setPage(int page) {
        this.page = page;
        return this;
    }
    

    public LocationSeekRequest<T> setSize(int size) {
        this.size = size;
        return this;
    }

    public LocationSeekRequest<T> setStoreType(String storeType) {
        this.storeType = storeType;
        return this;
    }
    
    public LocationSeekRequest<T> setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }
    
    public LocationSeekRequest<T> setBusiDistrictId(String busiDistrictId) {
        this.busiDistrictId = busiDistrictId;
        return this;
    }

    public LocationSeekRequest<T> setDistance(String distance) {
        this.distance = distance;
        return this;
    }

    public LocationSeekRequest<T> setFilmArea(String filmArea) {
        this.filmArea = filmArea;
        return this;
    }

    public LocationSeekRequest<T> setFilmDimen(String filmDimen) {
        this.filmDimen = filmDimen;
        return this;
    }

    public LocationSeekRequest<T> setFilmTypes(String filmTypes) {
        this.filmTypes = filmTypes;
        return this;
    }
    
    public LocationSeekRequest<T> setFilters(String filters) {
        this.filters = filters;
        return this;
    }

    public LocationSeekRequest<T> setFloor(String floor) {
        this.floor = floor;
        return this;
    }

    public LocationSeekRequest<T> setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public LocationSeekRequest<T> setPrice(String price) {
        this.price = price;
        return this;
    }
    
    public LocationSeekRequest<T> setSortField(String sortField) {
        this.sortField = sortField;
        return this;
    }

    public LocationSeekRequest<T> setSortType(String sortType) {
        this.sortType = sortType;
        return this;
    }

    public LocationSeekRequest<T> setType(String type) {
        this.type = type;
        return this;
    }

    public LocationSeekRequest<T> setTypes(String types) {
        this.types = types;
        return this;
    }

    public LocationSeekRequest<T> setTabType(String tabType) {
        this.tabType = tabType;
        return this;
    }

    public LocationSeekRequest<T> setPlazaUtility(String plazaUtility) {
        this.plazaUtility = plazaUtility;
        return this;
    }

    public LocationSeekRequest<T> setPlazaType(String plazaType) {
        this.plazaType = plazaType;
        return this;
    }
    
    public LocationSeekRequest<T> setCountyId(String countyId) {
        this.countyId = countyId;
        return this;
    }
    
    /**
     * navigationType is also a public field, so it can be assigned without this setter.
     */
    public LocationSeekRequest<T> setNavigationType(String navigationType) {
        this.navigationType = navigationType;
        return this;
    }
    
    /**
     * Stores the caller's map itself, not a copy, so later changes to it show up in the next
     * setParams or cache key.
     */
    public LocationSeekRequest<T> setExtraParams(HashMap extraParams) {
        this.extraParams = extraParams;
        return this;
    }

    public LocationSeekRequest<T> setMainFilter(String mainFilter) {
        this.mainFilter = mainFilter;
        return this;
    }

    public LocationSeekRequest setIsHavingStock(String isHavingStock) {
        this.isHavingStock = isHavingStock;
        return this;
    }

    public LocationSeekRequest setTopDistance(String topDistance) {
        this.topDistance = topDistance;
        return this;
    }

    /**
     * With a null model nothing changes; otherwise all twenty-five setters run, so any null field
     * in the model clears a value set earlier by a direct setter.
     */
    public LocationSeekRequest<T> applyFindParams(FindParamsModel params){
        if (params != null) {
            setBusiDistrictId(params.mBusinessDis);
            setDistance(params.mDistance);
            setBrandId(params.mBrandId);
            setCategoryId(params.mCategoryId);
            setFilmArea(params.mFilmArea);
            setFilmDimen(params.mFilmDimen);
            setFilmTypes(params.mFilmTypes);
            setFilters(params.mFilters);
            setFloor(params.mFloor);
            setIcon(params.mIcon);
            setPrice(params.mPrice);
            setSortField(params.mSortField);
            setSortType(params.mSortType);
            setStoreType(params.mStoreType);
            setTypes(params.mTypes);
            setCountyId(params.mCountyId);
            setNavigationType(params.mNavigationType);
            setTabType(params.mTabType);
            setPlazaUtility(params.mPlazaUtility);
            setPlazaType(params.mPlazaType);
            // mFilterMap becomes extraParams by reference, because setExtraParams keeps the map it
            // is given.
            setExtraParams(params.mFilterMap);
            setType(params.mType);
            setMainFilter(params.mainFilter);
            setIsHavingStock(params.mIsHavingStock);
            setTopDistance(params.mTopDistance);
        }
        return this;
    }
    
    /**
     * The cache key is built from the query fields that setParams sends, other than location, so
     * requests that differ in filters or sort get different keys.
     */
    @Override
    protected String generalCacheKey() {
        String url = getUrl();
        // A fresh Params is filled only for hashing; it is never sent, and it leaves out
        // longitude, latitude and whatever super.setParams adds.
        Params params = new Params();

        // Mirrors the keys setParams sends apart from the position, so a filter added to setParams
        // but not here would let requests differing only in that filter share a key.
        checkNullAndSet(params, "cityId", getCityId());
        // page and size go into the key, so each page of results is cached under its own key.
        checkNullAndSet(params, "page", page);
        checkNullAndSet(params, "size", size);
        checkNullAndSet(params, "distance", distance);
        checkNullAndSet(params, "type", type);
        checkNullAndSet(params, "busiDistrictId", busiDistrictId);
        checkNullAndSet(params, "sortType", sortType);
        checkNullAndSet(params, "storeType", storeType);
        checkNullAndSet(params, "categoryId", categoryId);
        checkNullAndSet(params, "types", types);
        checkNullAndSet(params, "sortField", sortField);
        checkNullAndSet(params, "brandId", brandId);
        checkNullAndSet(params, "floor", floor);
        checkNullAndSet(params, "icon", icon);
        checkNullAndSet(params, "price", price);
        checkNullAndSet(params, "filmArea", filmArea);
        checkNullAndSet(params, "filmDimen", filmDimen);
        checkNullAndSet(params, "filmTypes", filmTypes);
        checkNullAndSet(params, "filters", filters);
        checkNullAndSet(params, "plazaType", plazaType);
        checkNullAndSet(params, "plazaUtility", plazaUtility);
        checkNullAndSet(params, "tabType", tabType);
        checkNullAndSet(params, "countyId", countyId);
        checkNullAndSet(params, "navigationType", navigationType);
        checkNullAndSet(params, "mainFilter", mainFilter);
        checkNullAndSet(params, "isHavingStock", isHavingStock);
        checkNullAndSet(params, "topDistance", topDistance);
        if(extraParams!=null){
            for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                checkNullAndSet(params, entry.getKey(), entry.getValue());
            }
        }

        // Entries are copied into a list so they can be ordered by key, making the JSON
        // independent of the map's iteration order.
        ArrayList entryList = new ArrayList<>(params.getParamMap().entrySet());
        // The comparator receives raw entries and casts them to Map.Entry<String,String> before
        // comparing.
        Collections.sort(entryList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                 return compareEntries((Map.Entry<String,String> ) o1,(Map.Entry<String,String> ) o2);
            }
    
            public int compareEntries(Map.Entry<String, String> firstEntry, Map.Entry<String, String> secondEntry) {
                // Plain String ordering by key, so for example "brandId" sorts before "cityId" and
                // "page" before "size", whatever order they were inserted in.
                return firstEntry.getKey().toString().compareTo(secondEntry.getKey());
            }
        });
        // The key is the URL concatenated with the JSON of the sorted entries, passed through
        // HashUtils.toCacheKey; when gson is a Gson instance, serialization goes through
        // NBSGsonInstrumentation.toJson.
        Gson gson = GsonProvider.getGson();
        return HashUtils.toCacheKey(url + (!(gson instanceof Gson) ? gson.toJson(entryList)
                : NBSGsonInstrumentation.toJson(gson, entryList)));
    }

    @Override
    protected void setParams(Params params) {
        // The parent's parameters go in first; the position and filter keys follow.
        super.setParams(params);
        // cityId comes from getCityId() at build time rather than from a field, both here and in
        // the cache key.
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "distance", distance);
        checkNullAndSet(params, "type", type);
        checkNullAndSet(params, "busiDistrictId", busiDistrictId);
        checkNullAndSet(params, "sortType", sortType);
        // Position is read from the location manager's cached value; when none is cached,
        // longitude and latitude are omitted entirely.
        GalvalioLocation lastLocation = LocationManager2.getInstance().readCachedLocation();
        if (lastLocation != null) {
            // Coordinates are turned into strings with String.valueOf, so for example 116.4
            // becomes "116.4".
            checkNullAndSet(params,"longitude",String.valueOf(lastLocation.getLongitude()));
            checkNullAndSet(params,"latitude",String.valueOf(lastLocation.getLatitude()));
        }
        checkNullAndSet(params, "page", page);
        checkNullAndSet(params, "size", size);

        checkNullAndSet(params, "storeType", storeType);
        checkNullAndSet(params, "categoryId", categoryId);
        checkNullAndSet(params, "types", types);
        checkNullAndSet(params, "categoryId", categoryId);
        checkNullAndSet(params, "sortField", sortField);
        checkNullAndSet(params, "brandId", brandId);
        checkNullAndSet(params, "floor", floor);
        checkNullAndSet(params, "icon", icon);
        checkNullAndSet(params, "price", price);
        checkNullAndSet(params, "filmArea", filmArea);
        checkNullAndSet(params, "filmDimen", filmDimen);
        checkNullAndSet(params, "filmTypes", filmTypes);
        checkNullAndSet(params, "filters", filters);
        checkNullAndSet(params, "plazaType", plazaType);
        checkNullAndSet(params, "plazaUtility", plazaUtility);
        checkNullAndSet(params, "tabType", tabType);
        checkNullAndSet(params, "countyId", countyId);
        checkNullAndSet(params, "navigationType", navigationType);
        checkNullAndSet(params, "mainFilter", mainFilter);
        checkNullAndSet(params, "isHavingStock", isHavingStock);
        checkNullAndSet(params, "topDistance", topDistance);
        // Extra pairs go in last, after every fixed key, and the same loop adds them to the cache
        // key.
        if(extraParams!=null){
            for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                checkNullAndSet(params, entry.getKey(), entry.getValue());
            }
        }
    
    }
}
