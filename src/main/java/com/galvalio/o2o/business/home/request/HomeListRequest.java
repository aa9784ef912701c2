/*
 * Abstract base for home-page list queries against /ffan/v1/city/locationSeek; subclasses fix the
 * response type. Filter, sort and paging values are stored in fields, either one setter at a time
 * or in bulk through applyFindParams from a FindParamsModel. setParams sends these values with the
 * city id and, when one is cached, the device location. generalCacheKey hashes the URL with the
 * same values and any extra params into a cache key. Fields stay on the object, so a reused
 * request keeps earlier filters until they are overwritten.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.HashUtils;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @描述 首页相关列表请求基类
 */
public abstract class HomeListRequest<T extends AbstractHomeListModel> extends ApiRequest<T>
{
    /**
     * String filters and sort options; each stays null until its setter or applyFindParams assigns
     * it.
     */
    private String 				busiDistrictId, distance, brandId, categoryId, storeType, types, sortField, sortType, mainFilter;
    /**
     * Public, so it can also be written directly; setParams and generalCacheKey both read the
     * field, so a direct write takes effect the same way as the setter.
     */
    public String navigationType;
    /**
     * Paging values start at 0 and are sent and keyed as set.
     */
    private int page, size;

    private String filmArea, filmDimen, filmTypes, floor, icon, price;

    private String type;

    private String filters;

    private String tabType;
    private String plazaType ,plazaUtility ,countyId;

	/**
	 * Free-form key/value pairs appended after the fixed parameters in both setParams and
	 * generalCacheKey; their keys are not checked against the fixed names.
	 */
	private HashMap<String, String> extraParams;

	private String isHavingStock;
	private String topDistance;
	private String isOurselvesUse;

    public HomeListRequest()
    {
        // Subclass constructors run this, so every list request shares the same setMethod value.
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion()
    {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl()
    {
    	return getServerApiUrl() + "/ffan/v1/city/locationSeek";
    }

    public HomeListRequest<T> setCategoryId(String pCategoryId)
    {
    	categoryId = pCategoryId;
        return this;
    }

    public HomeListRequest<T> setPage(int pPage)
    {
        page = pPage;
        return this;
    }

    public HomeListRequest<T> setSize(int pSize)
    {
    	size = pSize;
        return this;
    }

    public HomeListRequest<T> setStoreType(String storeType) {
        this.storeType = storeType;
        return this;
    }

    public HomeListRequest<T> setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    public HomeListRequest<T> setBusiDistrictId(String busiDistrictId) {
        this.busiDistrictId = busiDistrictId;
        return this;
    }

    public HomeListRequest<T> setDistance(String distance) {
        this.distance = distance;
        return this;
    }

    public HomeListRequest<T> setFilmArea(String filmArea) {
        this.filmArea = filmArea;
        return this;
    }

    public HomeListRequest<T> setFilmDimen(String filmDimen) {
        this.filmDimen = filmDimen;
        return this;
    }

    public HomeListRequest<T> setFilmTypes(String filmTypes) {
        this.filmTypes = filmTypes;
        return this;
    }

    public HomeListRequest<T> setFilters(String filters) {
        this.filters = filters;
        return this;
    }

    public HomeListRequest<T> setFloor(String floor) {
        this.floor = floor;
        return this;
    }

    public HomeListRequest<T> setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public HomeListRequest<T> setPrice(String price) {
        this.price = price;
        return this;
    }

    public HomeListRequest<T> setSortField(String sortField) {
        this.sortField = sortField;
        return this;
    }

    public HomeListRequest<T> setSortType(String sortType) {
        this.sortType = sortType;
        return this;
    }

    public HomeListRequest<T> setType(String type) {
		this.type = type;
		return this;
	}

    public HomeListRequest<T> setTypes(String types) {
        this.types = types;
        return this;
    }

    public HomeListRequest<T> setTabType(String tabType) {
        this.tabType = tabType;
        return this;
    }

	public HomeListRequest<T> setPlazaUtility(String plazaUtility) {
		this.plazaUtility = plazaUtility;
		return this;
	}

	public HomeListRequest<T> setPlazaType(String plazaType) {
		this.plazaType = plazaType;
		return this;
	}

	public HomeListRequest<T> setCountyId(String countyId) {
		this.countyId = countyId;
		return this;
	}

	public HomeListRequest<T> setNavigationType(String navigationType)
	{
		this.navigationType = navigationType;
		return this;
	}

	/**
	 * Stores the caller's map reference itself, so later changes to that map show up in the next
	 * setParams or cache key.
	 */
	public HomeListRequest<T> setExtraParams(HashMap params)
	{
		extraParams = params;
		return this;
	}

	public HomeListRequest<T> setMainFilter(String filter)
	{
		mainFilter = filter;
		return this;
	}

	/**
	 * Returns the raw HomeListRequest type, so further chained calls lose the T parameter;
	 * applyFindParams does not rely on the chain's result for that reason.
	 */
	public HomeListRequest setIsHavingStock(String isHavingStock) {
		this.isHavingStock = isHavingStock;
		return this;
	}

	public HomeListRequest setTopDistance(String topDistance) {
		this.topDistance = topDistance;
		return this;
	}

	public HomeListRequest setIsOurselvesUse(String isOurselvesUse) {
		this.isOurselvesUse = isOurselvesUse;
		return this;
	}

	/**
	 * Same as applyFindParams; kept as a setter-style entry point.
	 */
	public HomeListRequest<T> setFindParams(FindParamsModel params) {
		return applyFindParams(params);
	}

	/**
	 * A null model leaves every field unchanged. Otherwise each setter below assigns the model's
	 * value, including null, so earlier values are replaced. mBusinessDis goes to busiDistrictId,
	 * mFilterMap to extraParams and mIsFamousBrand to isOurselvesUse.
	 */
	public HomeListRequest<T> applyFindParams(FindParamsModel params)
    {
        if(params != null)
        {
       		setBusiDistrictId(params.mBusinessDis).
       		setDistance(params.mDistance).
       		setBrandId(params.mBrandId).
       		setCategoryId(params.mCategoryId).
       		setFilmArea(params.mFilmArea).
       		setFilmDimen(params.mFilmDimen).
       		setFilmTypes(params.mFilmTypes).
       		setFilters(params.mFilters).
       		setFloor(params.mFloor).
       		setIcon(params.mIcon).
       		setPrice(params.mPrice).
       		setSortField(params.mSortField).
       		setSortType(params.mSortType).
       		setStoreType(params.mStoreType).

            setTypes(params.mTypes).
			setCountyId(params.mCountyId).
       		setNavigationType(params.mNavigationType).
                    setTabType(params.mTabType).
                    setPlazaUtility(params.mPlazaUtility).
                    setPlazaType(params.mPlazaType).

			setExtraParams(params.mFilterMap).
			setType(params.mType).
					setMainFilter(params.mainFilter)
					.setIsHavingStock(params.mIsHavingStock)
					.setIsOurselvesUse(params.mIsFamousBrand)
					.setTopDistance(params.mTopDistance)
       		;
        }
        // Returns this rather than the chain's result, so the caller keeps the HomeListRequest<T>
        // type.
        return this;
    }

    @Override
    protected String generalCacheKey() {
        // The key covers the URL and the request fields other than location. A parameter that
        // should keep results in separate cache entries must be added here as well as in setParams.
        String cacheKey = getUrl();
        // A separate Params object is filled only for the key, so changes here do not alter what
        // is sent.
        GsonRequestBuilder.Params params = new GsonRequestBuilder.Params();
        checkNullAndSet(params, "cityId", getCityId());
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
        checkNullAndSet(params, "isOurselvesUse", isOurselvesUse);
        // Extra pairs join the fixed keys before sorting, so their place in the JSON depends only
        // on their names.
        if (extraParams != null) {
            for (Map.Entry<String, String> extra : extraParams.entrySet()) {
                checkNullAndSet(params, extra.getKey(), extra.getValue());
            }
        }

        List<Map.Entry<String, String>> paramList = new ArrayList<Map.Entry<String, String>>(
        		params.getParamMap().entrySet());
        // Sorting by key name keeps the JSON independent of map iteration order. Here the order
        // follows the key names alphabetically.
        Collections.sort(paramList, new Comparator() {
            public int compare(Object o1, Object o2) {
                Map.Entry entry1 = (Map.Entry) o1;
                Map.Entry entry2 = (Map.Entry) o2;

                return entry1.getKey().toString()
                        .compareTo(entry2.getKey().toString());
            }
        });
        // The key is the URL followed by the JSON of the sorted entries, condensed by
        // HashUtils.hash.
        cacheKey += GsonProvider.getGson().toJson(paramList);
        cacheKey = HashUtils.hash(cacheKey);
        return cacheKey;
    }

    /**
     * The suppression covers the unchecked cast of raw iterator entries in the extraParams loop
     * below.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void setParams(GsonRequestBuilder.Params params)
    {
        super.setParams(params);
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "distance", distance);
        checkNullAndSet(params, "type", type);
        checkNullAndSet(params, "busiDistrictId", busiDistrictId);
        checkNullAndSet(params, "sortType", sortType);

        // Uses the last cached location, not a fresh fix; when none is cached, longitude and
        // latitude are not added.
        GalvalioLocation location = LocationManager2.getInstance()
                .readCachedLocation();

        if (location != null) {
            // Coordinates are sent as their String.valueOf text.
            checkNullAndSet(params, "longitude",
                    String.valueOf(location.getLongitude()));
            checkNullAndSet(params, "latitude",
                    String.valueOf(location.getLatitude()));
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
		checkNullAndSet(params, "navigationType",navigationType);
		checkNullAndSet(params, "mainFilter",mainFilter);
        checkNullAndSet(params, "isHavingStock", isHavingStock);
		checkNullAndSet(params, "topDistance", topDistance);
		checkNullAndSet(params, "isOurselvesUse", isOurselvesUse);

		// Extra pairs are added last, after every fixed key.
		if (extraParams != null) {
			Iterator iterator = extraParams.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> tmp = (Map.Entry<String, String>) iterator.next();
				checkNullAndSet(params, tmp.getKey(), tmp.getValue());
			}
		}
    }
}
