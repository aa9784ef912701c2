/*
 * Shared base for plaza search requests to the plazaSeek endpoint; subclasses supply only the
 * response class. Filter, sort, paging and location-scope fields are set through chained setters
 * or all at once by applyModel from a PlazaParamsModel. setParams turns them into query parameters
 * along with the base request's city id and the cached location. Entries of filterMap are written
 * last, after all the named fields.
 */
package com.galvalio.o2o.business.plaza.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.plaza.model.PlazaParamsModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.HashMap;
import java.util.Map;

public abstract class PlazaSeekRequest<M> extends ApiRequest<M>{

    /**
     * The fields are protected so subclasses can read them. They are empty until a setter or
     * applyModel runs, and page and size start at 0.
     */
    protected String distance;
    protected String type;
    protected String busiDistrictId;
    protected String sortType;
    protected int page;
    protected int size;
    protected String storeType;
    protected String categoryId;
    protected String types;
    protected String brandId;
    protected String floor;
    protected String icon;
    protected String price;
    protected String sortField;
    protected String filters;
    protected String plazaUtility;
    protected String countyId;
    /**
     * Extra key/value pairs written into the parameters. setFilterMap accepts a raw HashMap, so
     * nothing checks that its keys and values are Strings.
     */
    protected HashMap<String, String> filterMap;
    /**
     * Private, unlike the other fields, so subclasses can change it only through setMainFilter.
     */
    private String mainFilter;
    protected String plazaId;

    public PlazaSeekRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/plazaSeek";
    }

    /**
     * The setters return the raw PlazaSeekRequest type. Chaining from a subclass therefore loses
     * the subclass type and the M parameter.
     */
    public PlazaSeekRequest setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public PlazaSeekRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public PlazaSeekRequest setSize(int size) {
        this.size = size;
        return this;
    }

    public PlazaSeekRequest setStoreType(String storeType) {
        this.storeType = storeType;
        return this;
    }

    public PlazaSeekRequest setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    public PlazaSeekRequest setBusiDistrictId(String busiDistrictId) {
        this.busiDistrictId = busiDistrictId;
        return this;
    }

    public PlazaSeekRequest setDistance(String distance) {
        this.distance = distance;
        return this;
    }

    public PlazaSeekRequest setFilters(String filters) {
        this.filters = filters;
        return this;
    }

    public PlazaSeekRequest setFloor(String floor) {
        this.floor = floor;
        return this;
    }

    public PlazaSeekRequest setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public PlazaSeekRequest setPrice(String price) {
        this.price = price;
        return this;
    }

    public PlazaSeekRequest setSortField(String sortField) {
        this.sortField = sortField;
        return this;
    }

    public PlazaSeekRequest setSortType(String sortType) {
        this.sortType = sortType;
        return this;
    }

    public PlazaSeekRequest setType(String type) {
        this.type = type;
        return this;
    }

    public PlazaSeekRequest setTypes(String types) {
        this.types = types;
        return this;
    }

    public PlazaSeekRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public PlazaSeekRequest setPlazaUtility(String plazaUtility) {
        this.plazaUtility = plazaUtility;
        return this;
    }

    public PlazaSeekRequest setCountyId(String countyId) {
        this.countyId = countyId;
        return this;
    }

    public PlazaSeekRequest setFilterMap(HashMap filterMap) {
        this.filterMap = filterMap;
        return this;
    }

    public PlazaSeekRequest setMainFilter(String mainFilter) {
        this.mainFilter = mainFilter;
        return this;
    }

    public PlazaSeekRequest applyModel(PlazaParamsModel model) {
        // A null model leaves every field unchanged. Otherwise each listed field is overwritten,
        // with null if the model holds null, so values set earlier are lost. page and size are not
        // taken from the model and keep their values.
        if (model != null) {
            return this.setBusiDistrictId(model.mBusinessDis)
                    .setDistance(model.mDistance)
                    .setBrandId(model.mBrandId)
                    .setCategoryId(model.mCategoryId)
                    .setPlazaId(model.mPlazaId)
                    .setFilters(model.mFilters)
                    .setFloor(model.mFloor)
                    .setIcon(model.mIcon)
                    .setPrice(model.mPrice)
                    .setSortField(model.mSortField)
                    .setSortType(model.mSortType)
                    .setStoreType(model.mStoreType)
                    .setTypes(model.mTypes)
                    .setCountyId(model.mCountyId)
                    .setPlazaId(model.mPlazaId)
                    .setPlazaUtility(model.mPlazaUtility)
                    .setFilterMap(model.mFilterMap)
                    .setType(model.mType)
                    .setMainFilter(model.mainFilter);
        } else {
            return this;
        }
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // cityId always comes from the base request; there is no setter for it in this class.
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "distance", distance);
        checkNullAndSet(params, "type", type);
        checkNullAndSet(params, "busiDistrictId", busiDistrictId);
        checkNullAndSet(params, "sortType", sortType);
        
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        // Coordinates are sent as strings via String.valueOf, and only when a cached location
        // exists.
        if(location != null ) {
            checkNullAndSet(params, "longitude", String.valueOf(location.getLongitude()));
            checkNullAndSet(params, "latitude", String.valueOf(location.getLatitude()));
        }

        // page and size are ints, so 0 is passed on whenever they were never set.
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
        checkNullAndSet(params, "filters", filters);
        checkNullAndSet(params, "plazaUtility", plazaUtility);
        checkNullAndSet(params, "plazaId", plazaId);
        checkNullAndSet(params, "countyId", countyId);
        checkNullAndSet(params, "mainFilter", mainFilter);

        // Skipped when the map is null. Example: {"floor":"F2"} with the floor field unset adds
        // floor=F2 after every named parameter.
        if (filterMap != null) {
            for (Map.Entry<String, String> entry : filterMap.entrySet()) {
                checkNullAndSet(params, entry.getKey(), entry.getValue());
            }
        }
    }
}
