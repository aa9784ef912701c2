/*
 * Base request for the city location-seek list, generic over the list model type it parses.
 * Chained setters, or applyFindParams in one call, fill the filter, sort and paging fields.
 * setParams turns those fields into request parameters, together with the city id and the cached
 * device location when one exists. Every value is handed to the inherited checkNullAndSet, and
 * entries from an extra-parameter map are added last.
 */
package com.galvalio.brand.food.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractHomeListRequest<T extends AbstractHomeListModel> extends ApiRequest<T> {
    
    /**
     * All string filter fields start as null and stay so until a setter or applyFindParams assigns
     * them.
     */
    private String distance;
    private String type;
    private String categoryId;
    private String busiDistrictId;

    private String sortType;

    /**
     * Paging fields are primitive ints, so they hold 0 until set.
     */
    private int offset;
    private int limit;
    private String storeType;

    private String brandId;


    private String filters;
    private String sortField;
    private String floor;
    private String icon;
    private String price;
    private String filmArea;
    private String filmDimen;
    private String filmTypes;
    private String types;
    private String tabType;
    private String plazaUtility;
    private String plazaType;
    private String countyId;

    /**
     * Free-form extra filters whose entries are sent under their own keys after all named
     * parameters, so a key that repeats a named one is put a second time.
     */
    private HashMap<String, String> extraParams;

    public AbstractHomeListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/city/locationSeek";
    }

    public AbstractHomeListRequest<T> setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public AbstractHomeListRequest<T> setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public AbstractHomeListRequest<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public AbstractHomeListRequest<T> setStoreType(String storeType) {
        this.storeType = storeType;
        return this;
    }

    public AbstractHomeListRequest<T> setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    public AbstractHomeListRequest<T> setBusiDistrictId(String busiDistrictId) {
        this.busiDistrictId = busiDistrictId;
        return this;
    }
    
    public AbstractHomeListRequest<T> setDistance(String distance) {
        this.distance = distance;
        return this;
    }
    
    public AbstractHomeListRequest<T> setFilmArea(String filmArea) {
        this.filmArea = filmArea;
        return this;
    }
    
    public AbstractHomeListRequest<T> setFilmDimen(String filmDimen) {
        this.filmDimen = filmDimen;
        return this;
    }
    
    public AbstractHomeListRequest<T> setFilmTypes(String filmTypes) {
        this.filmTypes = filmTypes;
        return this;
    }
    
    public AbstractHomeListRequest<T> setFilters(String filters) {
        this.filters = filters;
        return this;
    }
    
    public AbstractHomeListRequest<T> setFloor(String floor) {
        this.floor = floor;
        return this;
    }
    
    public AbstractHomeListRequest<T> setIcon(String icon) {
        this.icon = icon;
        return this;
    }
    
    public AbstractHomeListRequest<T> setPrice(String price) {
        this.price = price;
        return this;
    }

    public AbstractHomeListRequest<T> setSortField(String sortField) {
        this.sortField = sortField;
        return this;
    }

    public AbstractHomeListRequest<T> setSortType(String sortType) {
        this.sortType = sortType;
        return this;
    }

    public AbstractHomeListRequest<T> setType(String type) {
        this.type = type;
        return this;
    }
    
    public AbstractHomeListRequest<T> setTypes(String types) {
        this.types = types;
        return this;
    }

    public AbstractHomeListRequest<T> setTabType(String tabType) {
        this.tabType = tabType;
        return this;
    }
    
    public AbstractHomeListRequest<T> setPlazaUtility(String plazaUtility) {
        this.plazaUtility = plazaUtility;
        return this;
    }
    
    public AbstractHomeListRequest<T> setPlazaType(String plazaType) {
        this.plazaType = plazaType;
        return this;
    }
    
    public AbstractHomeListRequest<T> setCountyId(String countyId) {
        this.countyId = countyId;
        return this;
    }

    public AbstractHomeListRequest<T> setExtraParams(HashMap<String, String> extraParams) {
        this.extraParams = extraParams;
        return this;
    }

    public AbstractHomeListRequest<T> applyFindParams(FindParamsModel mFindParams) {
        // Copies the find model's values onto this request through the setters, replacing earlier
        // values even with null; a null model leaves everything as it was. Offset and limit are
        // not touched, and mFilterMap is kept by reference, so later changes to that map appear in
        // the next setParams.
        if (mFindParams != null)
            return setBusiDistrictId(mFindParams.mBusinessDis).
                    setDistance(mFindParams.mDistance).
                    setBrandId(mFindParams.mBrandId).
                    setCategoryId(mFindParams.mCategoryId).
                    setFilmArea(mFindParams.mFilmArea).
                    setFilmDimen(mFindParams.mFilmDimen).
                    setFilmTypes(mFindParams.mFilmTypes).
                    setFilters(mFindParams.mFilters).
                    setFloor(mFindParams.mFloor).
                    setIcon(mFindParams.mIcon).
                    setPrice(mFindParams.mPrice).
                    setSortField(mFindParams.mSortField).
                    setSortType(mFindParams.mSortType).
                    setStoreType(mFindParams.mStoreType)
                    .setTypes(mFindParams.mTypes).
                    setCountyId(mFindParams.mCountyId).
                    setTabType(mFindParams.mTabType).
                    setPlazaUtility(mFindParams.mPlazaUtility).
                    setPlazaType(mFindParams.mPlazaType).
                    setExtraParams(mFindParams.mFilterMap)
                    .setType(mFindParams.mType);
        else return this;

    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "distance", distance);
        checkNullAndSet(params, "type", type);
        checkNullAndSet(params, "busiDistrictId", busiDistrictId);
        checkNullAndSet(params, "sortType", sortType);

        // The location is read from the cache when parameters are built, not requested; with no
        // cached fix both coordinate keys are left out, and a longitude of 116.4 is sent as
        // "116.4".
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if(location != null) {
            checkNullAndSet(params, "longitude", String.valueOf(location.getLongitude()));
            checkNullAndSet(params, "latitude", String.valueOf(location.getLatitude()));
        }

        // Being ints, offset and limit reach checkNullAndSet as 0 when never set.
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "limit", limit);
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
        // A null map adds nothing; otherwise each entry goes through checkNullAndSet like the
        // named fields.
        if(extraParams != null){
            for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                checkNullAndSet(params,entry.getKey(),entry.getValue());
            }
        }
    }
}
